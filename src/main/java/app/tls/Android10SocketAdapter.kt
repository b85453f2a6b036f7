/*
 * Connects the Android 10 platform TLS socket API to OkHttp's socket adapter interface. It reports
 * support only on Android at API level Q or higher, enables session tickets and writes the ALPN
 * list before the handshake, and reads the negotiated protocol afterwards.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

@SuppressLint("NewApi")
class Android10SocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        when (val protocol = sslSocket.applicationProtocol) {
            // The socket gives null while the protocol is not yet settled and an empty string when
            // no ALPN protocol was agreed, and both reach the caller as null.
            null, "" -> null
            else -> protocol
        }

    override fun isSupported(): Boolean = SupportCheck.isAvailable()

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            sslSocket.sslParameters.let { sslParameters ->
                val names = Platform.alpnProtocolNames(protocols).toTypedArray()
                sslParameters.applicationProtocols = names
                sslSocket.sslParameters = sslParameters
            }
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }

    object SupportCheck {
        fun isAvailable(): Boolean {
            return Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }
    }
}
