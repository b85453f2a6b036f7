/*
 * Robolectric tests for IpNetwork.Companion.parse: its text form, equality, ordering and its
 * results on bad input. Os.inet_pton is native, so the nested InetPton shadow replaces it. The
 * shadow matches the text against an IPv4 or IPv6 pattern chosen by the family, passes matching
 * text to InetAddress.getByName, and returns null otherwise.
 */
package net.ip;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.system.Os;
import android.system.OsConstants;
import java.net.InetAddress;
import java.net.UnknownHostException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = IpNetworkTest.InetPton.class)
public class IpNetworkTest {
    /** Os.inet_pton is native and unshadowed on the host: the JVM's literal parse in inet_pton's text forms. */
    @Implements(Os.class)
    public static class InetPton {
        @Implementation
        protected static InetAddress inet_pton(int family, String address) throws UnknownHostException {
            // Each of the four parts must be a number from 0 to 255. The trailing-dot check is
            // needed because (\.|$) would also accept "1.2.3.4.".
            boolean v4 = address.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.|$)){4}") && !address.endsWith(".");
            // Any text made of hex digits, colons and dots that holds at least one colon passes as
            // IPv6; getByName then does the real parse.
            boolean v6 = address.matches("[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*");
            // As with the native call, text that fails gives null rather than an exception.
            return (family == OsConstants.AF_INET ? v4 : v6) ? InetAddress.getByName(address) : null;
        }
    }

    @Test
    public void parsesMatchesAndOrdersSubnets() {
        // The second argument works as an expected length: -1 accepts any, 4 matches this IPv4
        // network, and 16, below, does not.
        IpNetwork lan = IpNetwork.Companion.parse("192.168.1.0/24", -1);
        assertEquals("192.168.1.0/24", lan.toString());
        assertEquals(lan, IpNetwork.Companion.parse("192.168.1.0/24", 4));
        assertEquals("10.0.0.1", IpNetwork.Companion.parse("10.0.0.1", -1).toString());
        // The IPv6 text form is the JVM's long form, with no :: shortening.
        assertEquals("fe80:0:0:0:0:0:0:0/10", IpNetwork.Companion.parse("fe80::/10", -1).toString());
        // unsigned bytes: 192 sorts after 10; IPv6 after IPv4; a longer prefix after a shorter one
        assertTrue(lan.compareTo(IpNetwork.Companion.parse("10.0.0.0/8", -1)) > 0);
        assertTrue(lan.compareTo(IpNetwork.Companion.parse("::1", -1)) < 0);
        assertTrue(lan.compareTo(IpNetwork.Companion.parse("192.168.1.0/25", -1)) < 0);
    }

    @Test
    public void badTextGivesNullAndAWrongLengthThrows() {
        // 300 is out of range for a part, so the text fails the IPv4 pattern.
        assertNull(IpNetwork.Companion.parse("300.1.1.1", -1));
        // A prefix of 33 is beyond the 32 bits of IPv4 and x is not a number; both give null
        // rather than an exception.
        assertNull(IpNetwork.Companion.parse("10.0.0.0/33", -1));
        assertNull(IpNetwork.Companion.parse("10.0.0.0/x", -1));
        // A length of 16 for an IPv4 address throws instead of returning null.
        assertThrows(IllegalStateException.class, () -> IpNetwork.Companion.parse("10.0.0.1", 16));
    }
}
