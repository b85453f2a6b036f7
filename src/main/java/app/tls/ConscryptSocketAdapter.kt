package app.tls

import javax.net.ssl.SSLSocket
import net.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import org.conscrypt.Conscrypt
import platform.Platform

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupportedPlatform(): Boolean = ConscryptPlatform.isSupported

    override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Non-Conscrypt sockets give null instead of failing.
        return if (isSupported(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // Sockets from other providers are skipped without error.
        if (isSupported(sslSocket)) {
            // Session tickets are enabled on every Conscrypt socket this configures.
            Conscrypt.setUseSessionTickets(sslSocket, true)

            val names = Platform.buildProtocolList(protocols).toTypedArray()

            Conscrypt.setApplicationProtocols(sslSocket, names)
        }
    }

    companion object {
        val FACTORY: SocketAdapters.SocketAdapterFactory =
            object : SocketAdapters.SocketAdapterFactory {
                override fun isSupported(sslSocket: SSLSocket): Boolean {
                    // Requires both the provider and a Conscrypt socket.
                    return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
                }

                override fun create(sslSocket: SSLSocket): SocketAdapter {
                    // Stateless, so each socket gets a fresh adapter.
                    return ConscryptSocketAdapter()
                }
            }
    }
}
