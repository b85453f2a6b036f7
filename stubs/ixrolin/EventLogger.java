// Stand-in for a Google Mobile Ads internal event logger (not served): holds the mode that
// app.support.MiscUtils sets.
package ixrolin;

public final class EventLogger {
    public static int mode;
}
