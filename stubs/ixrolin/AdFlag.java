// Stand-in for a Google Mobile Ads internal flag (not served): debugLogging holds the debug-logging flag,
// off, which get() reads.
package ixrolin;

public final class AdFlag {
    public static final AdFlag debugLogging = new AdFlag();

    public Object get() {
        return Boolean.FALSE;
    }
}
