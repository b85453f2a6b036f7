// Stand-in for a Google Mobile Ads internal callback (not served): one call on a listener.
package ixrolin;

import android.os.RemoteException;

public interface ListenerCall<T> {
    void call(T listener) throws RemoteException;
}
