package app.speedtest

import fr.bmartel.speedtest.SpeedTestReport

/** What a speed test reports to the screens; SpeedListenerHub turns JSpeedTest's reports into it. */
interface SpeedTestListener {
    fun onError(error: SpeedTestError, message: String)

    fun onCompletion(result: SpeedTestResult)

    fun onProgress(progress: Float, result: SpeedTestResult)
}

typealias SpeedTestError = fr.bmartel.speedtest.model.SpeedTestError

/** The transfer rate in bytes per second, the test's mode and how long it has run. */
class SpeedTestResult(report: SpeedTestReport) {
    /**
     * toLong drops any fraction of a byte per second.
     */
    val speedInOctet: Long = report.transferRateOctet.toLong()
    val unit: Any = report.speedTestMode
    /**
     * Both times are nanoseconds, so dividing by 1,000,000 gives ms. For example, 2,500,000,000 ns
     * gives 2500 ms.
     */
    val durationMillis: Long = (report.reportTime - report.startTime) / 1_000_000
}
