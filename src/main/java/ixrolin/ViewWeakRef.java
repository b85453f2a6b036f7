/*
 * WeakReference to a View that does not keep the view alive.
 */
package ixrolin;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakRef extends WeakReference<View> {
    public ViewWeakRef(View view) {
        super(view);
    }
}
