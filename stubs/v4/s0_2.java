// Stand-in for the Google Mobile Ads internal client logger (not served): e logs at debug level.
package v4;

import android.util.Log;

public final class s0_2 {
    public static void e(String message) {
        Log.d("Ads", message);
    }
}
