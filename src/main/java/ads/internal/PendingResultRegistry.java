/*
 * Tracks outstanding pending results and completion sources in synchronized WeakHashMaps, so an
 * entry disappears once nothing else holds its key. cancelAll ends every entry when all is true,
 * or only those mapped to TRUE.
 */
package ads.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import api.StatusException;
import tasks.CompletionSource;

public final class PendingResultRegistry {

    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());
    public final Map<CompletionSource<?>, Boolean> callbackResults = Collections.synchronizedMap(new WeakHashMap<CompletionSource<?>, Boolean>());

    public final void cancelAll(boolean all, Status status) {
        Map<BasePendingResult<?>, Boolean> pendingResults;
        Map<CompletionSource<?>, Boolean> callbackResults;
        // Each map is copied under its own lock, since iterating a synchronized map needs it. The
        // callbacks then run on the copies without locks, so a callback that removes its entry, as
        // AdTaskHolder.onComplete does, cannot disturb the loop.
        synchronized (this.pendingResults) {
            pendingResults = new HashMap<>(this.pendingResults);
        }
        synchronized (this.callbackResults) {
            callbackResults = new HashMap<CompletionSource<?>, Boolean>(this.callbackResults);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : pendingResults.entrySet()) {
            if (all || entry.getValue()) {
                entry.getKey().b(status);
            }
        }
        for (Map.Entry<CompletionSource<?>, Boolean> entry : callbackResults.entrySet()) {
            if (all || entry.getValue()) {
                entry.getKey().fail(new StatusException(status));
            }
        }
    }
}
