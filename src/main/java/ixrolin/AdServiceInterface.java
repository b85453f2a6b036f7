/*
 * Binder interface that adds no methods of its own to IInterface.
 */
package ixrolin;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
}
