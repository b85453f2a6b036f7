package app.setup2;

import android.os.Bundle;
import android.util.Log;

import checks.NullChecks;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cydeto.privacywifiprotection.common.AppPWP;

public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();
    public static boolean loggingEnabled;

    public final void logEvent(String name, Bundle bundle) {
        NullChecks.checkParameter(name, "name");
        NullChecks.checkParameter(bundle, "bundle");
        StringBuilder message = new StringBuilder("eventLogTag ");
        message.append(name);
        message.append(" data-->");
        StringBuilder strBuilder = new StringBuilder();
        for (String str : bundle.keySet()) {
            strBuilder.append(NullChecks.concat("key:", str));
            strBuilder.append(NullChecks.concat("value:", bundle.get(str)));
        }
        String entries = strBuilder.toString();
        NullChecks.checkExpression(entries, "strBuilder.toString()");
        String msg = message.append(entries).toString();
        String tag = "SelnoLio";
        NullChecks.checkParameter(msg, "msg");
        NullChecks.checkParameter(tag, "tag");
        Log.i(tag, msg);
        FirebaseAnalytics.getInstance(AppPWP.getInstance()).logEvent(name, bundle);
    }

    // Bit 2 of the mask selects an empty bundle instead of the given one.
    public static void logEventWithDefaults(EventLogger logger, String name, Bundle bundle, int mask) {
        logger.logEvent(name, (mask & 2) != 0 ? new Bundle() : bundle);
    }
}
