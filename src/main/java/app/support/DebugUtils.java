/*
 * Gates an ad debug logging update behind a flag, the device's developer-settings switch and the
 * current enabled state, and adds a Sequence-to-Iterable adapter and level-checked logging
 * helpers.
 */
package app.support;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.internal.ads.r5_2;

import java.util.Iterator;

import ixrolin.AdDebugState;
import ixrolin.DebugFlags;
import ixrolin.PendingTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import v4.AdLogger;
import v4.DebugLogUpdater;

public class DebugUtils {
    public static void updateAdDebugEnablement(Context context) {
        boolean loggingEnabled;
        int devSettingsOn = 0;
        if (!((Boolean) DebugFlags.developerCheck.get()).booleanValue()) {
            return;
        }
        try {
            // A failed settings read is logged and treated as off, since devSettingsOn stays 0.
            if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                devSettingsOn = 1;
            }
        } catch (Exception e) {
            AdLogger.warn("Fail to determine debug setting.", e);
        }
        if (devSettingsOn == 0) {
            return;
        }
        // The enabled state is read under AdDebugState.lock; when it is already on, no updater is
        // started.
        synchronized (AdDebugState.lock) {
            loggingEnabled = AdDebugState.enabled;
        }
        if (loggingEnabled) {
            return;
        }
        PendingTask task = new DebugLogUpdater(context).start();
        AdLogger.info("Updating ad debug logging enablement.");
        r5_2.b(task, "AdDebugLogUpdater.updateEnablement");
    }

    public static final <T> Iterable<T> asIterable(Sequence<T> source) {
        // No elements are copied: each iterator() call asks source again, so the result can be
        // iterated repeatedly only if the sequence allows it.
        Intrinsics.checkNotNullParameter(source, "<this>");
        final class ElementIterable implements Iterable<T>, KMappedMarker {
            @Override
            public final Iterator<T> iterator() {
                return source.iterator();
            }
        }
        return new ElementIterable();
    }

    public static void logVerbose(String tag, String msg) {
        // The message is dropped unless that level is loggable for the tag.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    public static void logWarning(String tag, String msg) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg);
        }
    }
}
