package ads

/** One placement's cache: the loaded ad waiting to be shown and when it loaded. */
class AdConfig {
    var ad: Any? = null
    var time = 0L

    fun loadedAd() = ad

    /**
     * Drops the ad and its load time together, so neither outlives the other.
     */
    fun clear() {
        ad = null
        time = 0L
    }
}
