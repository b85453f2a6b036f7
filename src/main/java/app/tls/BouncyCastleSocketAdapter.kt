/*
 * Adapts BouncyCastle JSSE sockets to OkHttp's socket adapter interface. It writes the ALPN
 * protocol names into the socket's parameters before the handshake and reads the negotiated
 * protocol afterwards. The companion factory lets a deferred adapter create an instance only for a
 * BouncyCastle socket, and only when that provider is supported.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Precondition: the socket is a BCSSLSocket; null or an empty string means no protocol was
        // negotiated.
        return when (val protocol = (sslSocket as BCSSLSocket).applicationProtocol) {
            null, "" -> null
            else -> protocol
        }
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // Other socket types are left untouched.
        if (matchesSocket(sslSocket)) {
            sslSocket as BCSSLSocket
            val parameters = sslSocket.parameters

            val names = Platform.alpnProtocolNames(protocols).toTypedArray()

            parameters.applicationProtocols = names

            // Writing the changed parameters back is what applies them to the socket.
            sslSocket.parameters = parameters
        }
    }

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory =
            object : DeferredSocketAdapter.Factory {
                override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                    return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
                }

                override fun create(sslSocket: SSLSocket): SocketAdapter {
                    return BouncyCastleSocketAdapter()
                }
            }
    }
}
