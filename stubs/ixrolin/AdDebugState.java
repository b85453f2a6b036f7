// Stand-in for Google Mobile Ads' internal debug-logging state (not served): a lock and the flag
// it guards.
package ixrolin;

public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean enabled;
}
