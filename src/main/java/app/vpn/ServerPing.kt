package app.vpn

import app.selnolio.AdConfigCache
import app.setup2.delayTest
import com.cydeto.privacywifiprotection.bean.SerPwpBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Pings the server once (3 s at most) off the main thread and stores the average time in ms in its delay; a server that
 * does not answer gets Int.MAX_VALUE, so it sorts last. The system property app.ping names the ping program.
 */
suspend fun pingServer(server: SerPwpBean) {
    val ms = withContext(Dispatchers.IO) {
        delayTest(pingCommand(server.pwp_ip), Ref.FloatRef().apply { element = -1f })
    }
    // Negative means no answer. toInt rounds toward zero, so 12.7 ms is stored as 12.
    server.delay = if (ms < 0) Int.MAX_VALUE else ms.toInt()
}

/** One ping with a 3 s deadline; the system property app.ping names the program. */
fun pingCommand(host: String) = System.getProperty("app.ping", "/system/bin/ping") + " -c 1 -w 3 " + host

/** Refreshes the delay of every server in the list, all at once. */
suspend fun pingServers() = coroutineScope {
    // All servers are pinged in parallel, and the call returns once all finish. A failure in one
    // cancels the rest.
    AdConfigCache.getSerListBean().map { async { pingServer(it) } }.awaitAll()
}
