package core

import android.util.Log
import timber.log.Timber

/** The app's log tree: Timber's lines go to the platform log, tagged with the calling class. */
class LogTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Lines without a tag are logged under PWP.
        super.log(priority, tag ?: "PWP", message, t)
        // Throwables at WARN or above also get their stack trace as a separate line.
        if (t != null && priority >= Log.WARN) Log.println(priority, tag ?: "PWP", Log.getStackTraceString(t))
    }
}
