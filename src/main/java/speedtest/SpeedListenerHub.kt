/*
 * The hub registers itself once on its own client when it is built. It then passes each progress,
 * completion and error report to the listeners in callbacks, wrapping the report in a fresh
 * SpeedTestResult for each listener.
 */
package speedtest

import app.speedtest.SpeedTestError
import app.speedtest.SpeedTestListener
import app.speedtest.SpeedTestResult
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.SpeedTestSocket
import fr.bmartel.speedtest.inter.ISpeedTestListener
import java.util.concurrent.CopyOnWriteArrayList

/** One screen's speed test: JSpeedTest's client, whose reports go to every listener in callbacks. */
class SpeedListenerHub : ISpeedTestListener {
    /**
     * A copy-on-write list lets listeners be added or removed during a dispatch without disturbing
     * the loop.
     */
    val callbacks: MutableList<SpeedTestListener> = CopyOnWriteArrayList()
    val client = Client()

    init {
        client.addSpeedTestListener(this)
    }

    override fun onCompletion(report: SpeedTestReport) = callbacks.forEach { it.onCompletion(SpeedTestResult(report)) }

    override fun onProgress(percent: Float, report: SpeedTestReport) =
        callbacks.forEach { it.onProgress(percent, SpeedTestResult(report)) }

    override fun onError(error: SpeedTestError, message: String?) = callbacks.forEach { it.onError(error, message.orEmpty()) }

    class Client : SpeedTestSocket() {
        fun shutdown() = shutdownAndWait()
    }
}
