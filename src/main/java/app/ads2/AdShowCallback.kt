package app.ads2

import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** A full-screen ad's callback: counts the show, and runs adClose once the ad closes or fails to show. */
class AdShowCallback(private val space: AdPlacement, private val adClose: () -> Unit) : FullScreenContentCallback() {
    /**
     * Counted only when the ad really reaches the screen.
     */
    override fun onAdShowedFullScreenContent() = AdHelper.onAdShown(space)

    /**
     * Dismissal and show failure both run adClose, so the flow goes on either way.
     */
    override fun onAdDismissedFullScreenContent() = adClose()

    override fun onAdFailedToShowFullScreenContent(error: AdError) = adClose()
}
