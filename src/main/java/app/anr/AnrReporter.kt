/*
 * Looks through the processes the system reports in an error state for one that has this app's uid
 * and is marked not responding, then saves the main thread's stack as instrument data. The
 * reporter runnable gets the ActivityManager from the SDK's application context and passes it to
 * checkMainThreadAnr. lastStack is the state shared between checks. Both paths go through
 * CrashShieldHandler.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrReporter {

  val appUid = Process.myUid()
  val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
  /**
   * Holds only the last saved stack, so a repeat is skipped only when it directly follows the same
   * stack.
   */
  var lastStack = ""

  /** Checks for ANR errors and reports them */
  val reporter = object : Runnable {
    override fun run() {
      // Returns at once if the shield has flagged this runnable as crashing.
      if (CrashShieldHandler.isObjectCrashing(this)) return
      try {
        val am =
          FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        checkMainThreadAnr(am)
      } catch (e: Exception) {
        // Failures of a single check are ignored
      } catch (x: Throwable) {
        CrashShieldHandler.handleThrowable(x, this)
      }
    }
  }

  fun checkMainThreadAnr(am: ActivityManager) {
    if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return
    try {
      // A null list means no process is in an error state, so the check ends.
      for (e in am.processesInErrorState ?: return) {
        if (e.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && e.uid == appUid) {

          // Report main thread stack
          val t = Looper.getMainLooper().thread
          // Each frame's toString becomes one array element, so three frames give a three-element
          // JSON array string.
          val stack = JSONArray().apply { t.stackTrace.forEach { put("$it") } }.toString()

          // Skips a stack equal to the last one saved, and any thread the utility does not count
          // as SDK related.
          if (stack != lastStack && InstrumentUtility.isSDKRelatedThread(t)) {
            lastStack = stack
            InstrumentData.Builder.build(e.shortMsg, stack).save()
          }
        }
      }
    } catch (x: Throwable) {
      CrashShieldHandler.handleThrowable(x, AnrReporter::class.java)
    }
  }
}
