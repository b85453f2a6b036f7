/*
 * Checks how delayTest reads ping output into the shared delay.
 */
package app.setup2;

import static org.junit.Assert.assertEquals;

import kotlin.jvm.internal.Ref;
import org.junit.Test;

public class PingDelayJobTest {
    @Test
    public void readsTheAverageOfAPingSummaryAndKeepsTheLastValueOtherwise() {
        Ref.FloatRef delay = new Ref.FloatRef();
        delay.element = 7f;
        // The avg 12.38 comes back cut to 12.3, not rounded, and is also written into delay.
        assertEquals(12.3f, PingDelayJobKt.delayTest("echo rtt min/avg/max/mdev = 11.5/12.38/14.0/0.5 ms", delay), 0f);
        // With no rtt summary, the value already in delay is returned: 12.3 from the call before.
        assertEquals(12.3f, PingDelayJobKt.delayTest("echo 100% packet loss", delay), 0f);
    }
}
