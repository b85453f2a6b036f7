/*
 * Waits 500 ms, then tries to show the OPEN ad every 200 ms for up to 10 seconds from the
 * activity's start time. When the ad shows, it ends the progress animation and leaves the move to
 * MainActivity to the close callback. Otherwise it opens MainActivity only if the app is in the
 * foreground, and finishes the splash.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Intent
import app.ads2.AdHelper
import com.cydeto.privacywifiprotection.MainActivity
import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.cydeto.privacywifiprotection.activity.SplashActivity
import com.cydeto.privacywifiprotection.common.AppPWP
import app.selnolio.AdConfigCache
import kotlinx.coroutines.delay

class SplashShowAdRoutine(private val activity: SplashActivity) {
  suspend fun run() {
    delay(500)
    while (true) {
      // With a start at 0 ms, a try at 10,100 ms fails this test and goes straight to finishing.
      if (System.currentTimeMillis() - activity.startTimeMillis < 10_000) {
        if (AdHelper.showAd(activity, AdPlacement.OPEN, null) {
          // Ad closed, finish splash
          if (AppPWP.inForeground) activity.startActivity(Intent(activity, MainActivity::class.java))
          activity.finish()
        }
        ) {
          (activity.progressAnimator.value as ObjectAnimator).end()
          return
        }
        // Once the ad limit is reached, it stops retrying without waiting for the 10 seconds to
        // run out.
        if (!AdConfigCache.isAdLimitReached()) {
          delay(200)
          continue
        }
      }
      // Not managed to show ad, finish splash
      if (AppPWP.inForeground) activity.startActivity(Intent(activity, MainActivity::class.java))
      activity.finish()
      return
    }
  }
}
