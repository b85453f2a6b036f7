/*
 * Verifies that BouncyCastleSocketAdapter recognises sockets made by the Bouncy Castle JSSE
 * provider, both through its companion factory and through an instance. It writes the requested
 * ALPN protocol names onto those sockets and turns away a socket from the platform's default SSL
 * context.
 */
package app.tls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import okhttp3.Protocol;
import org.bouncycastle.jsse.BCSSLSocket;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.junit.Test;

public class BouncyCastleSocketAdapterTest {
    @Test
    public void setsAlpnOnBouncyCastleSocketsOnly() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS", new BouncyCastleJsseProvider(new BouncyCastleProvider()));
        // With null key managers, trust managers and random source, the context uses the
        // provider's defaults, and the socket it creates is unconnected, so no handshake ever
        // runs.
        context.init(null, null, null);
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
        BouncyCastleSocketAdapter adapter = new BouncyCastleSocketAdapter();
        assertTrue(adapter.isSupported());
        assertTrue(BouncyCastleSocketAdapter.Companion.getFACTORY().matchesSocket(socket));
        assertTrue(adapter.matchesSocket(socket));
        adapter.configureTlsExtensions(socket, "example.com", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
        // The protocol list maps to ALPN ids in the same order: HTTP_2 becomes h2 and HTTP_1_1
        // becomes http/1.1.
        assertArrayEquals(new String[]{"h2", "http/1.1"}, ((BCSSLSocket) socket).getParameters().getApplicationProtocols());
        // No handshake has taken place, so nothing has been negotiated and the selection reads
        // back as null.
        assertNull(adapter.getSelectedProtocol(socket));
        assertFalse(adapter.matchesSocket((SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket()));
    }
}
