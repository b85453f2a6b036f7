/*
 * Sends a named event with its bundle to FirebaseAnalytics for the application instance. It first
 * writes the same event to logcat at info level as the name followed by every bundle key and
 * value.
 */
package app.setup2;

import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cydeto.privacywifiprotection.common.AppPWP;

public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();
    public static boolean loggingEnabled;

    public final void logEvent(String name, Bundle bundle) {
        // A null name or bundle throws here before anything is logged or sent.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        StringBuilder message = new StringBuilder("eventLogTag ");
        message.append(name);
        message.append(" data-->");
        StringBuilder strBuilder = new StringBuilder();
        // Entries are joined without separators, in the bundle's key order. For example, keys a=1
        // and b=2 give "key:avalue:1key:bvalue:2".
        for (String key : bundle.keySet()) {
            strBuilder.append(Intrinsics.stringPlus("key:", key));
            strBuilder.append(Intrinsics.stringPlus("value:", bundle.get(key)));
        }
        String entries = strBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(entries, "strBuilder.toString()");
        String msg = message.append(entries).toString();
        String tag = "SelnoLio";
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Log.i(tag, msg);
        FirebaseAnalytics.getInstance(AppPWP.mApp).logEvent(name, bundle);
    }

    // Bit 2 of the mask selects an empty bundle instead of the given one.
    public static void logEventWithDefaults(EventLogger logger, String name, Bundle bundle, int mask) {
        // Other mask bits are ignored: mask 3 logs an empty bundle, while mask 1 logs the given
        // one.
        logger.logEvent(name, (mask & 2) != 0 ? new Bundle() : bundle);
    }
}
