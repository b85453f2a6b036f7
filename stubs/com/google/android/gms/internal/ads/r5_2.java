// Stand-in for a Google Mobile Ads internal helper (not served): b watches a pending task for a
// failure to log; the stand-in tasks never fail.
package com.google.android.gms.internal.ads;

import ixrolin.PendingTask;

public final class r5_2 {
    public static void b(PendingTask task, String name) {
    }
}
