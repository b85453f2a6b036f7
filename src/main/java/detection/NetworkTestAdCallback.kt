package detection

import com.cydeto.privacywifiprotection.detect.NetworkTestActivity

/** Runs when the test's interstitial closes: saves the test and opens its result. */
class NetworkTestAdCallback(private val activity: NetworkTestActivity) : () -> Unit {
    /**
     * Saving and opening the result both wait until the ad is gone.
     */
    override fun invoke() = activity.saveAndOpenResult()
}
