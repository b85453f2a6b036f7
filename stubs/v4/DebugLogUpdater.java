// Stand-in for Google Mobile Ads' internal debug-logging updater (not served). Plain: the ad
// server that it asks is not here, so start() hands back a task that is already done.
package v4;

import android.content.Context;

import ixrolin.PendingTask;

public final class DebugLogUpdater {
    public DebugLogUpdater(Context context) {
    }

    public PendingTask start() {
        return new PendingTask() {
        };
    }
}
