/*
 * Holds two values of one type in final fields that only the constructor sets.
 */
package ixrolin;

public final class AdPair {
    public final com.google.android.gms.internal.ads.j5_2 first;
    public final com.google.android.gms.internal.ads.j5_2 second;

    public AdPair(com.google.android.gms.internal.ads.j5_2 first, com.google.android.gms.internal.ads.j5_2 second) {
        this.first = first;
        this.second = second;
    }
}
