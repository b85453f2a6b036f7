package detection

import com.cydeto.privacywifiprotection.detect.SecurityDetectActivity

/** Runs when the check's interstitial closes: opens the security result. */
class SecurityDetectAdCallback(private val activity: SecurityDetectActivity) : () -> Unit {
    /**
     * The result screen waits until the interstitial is gone.
     */
    override fun invoke() = activity.toResultPage()
}
