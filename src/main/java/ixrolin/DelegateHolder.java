/*
 * Holds one delegate in a public final field, assigned once at construction.
 */
package ixrolin;

public final class DelegateHolder {
    public final com.google.android.gms.internal.ads.c_2 delegate;

    public DelegateHolder(com.google.android.gms.internal.ads.c_2 delegate) {
        this.delegate = delegate;
    }
}
