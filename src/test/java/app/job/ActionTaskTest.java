/*
 * Checks that by the time getDelay returns -1, the ActionTask has run its action once, and that
 * toString gives the name passed as the fourth argument.
 */
package app.job;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.junit.Test;

public class ActionTaskTest {
    @Test
    public void runsItsActionOnceAPassAndAsksNotToRepeat() {
        AtomicInteger runs = new AtomicInteger();
        ActionTask task = new ActionTask(() -> { runs.incrementAndGet(); return Unit.INSTANCE; }, "x", true, "flush", true);
        assertEquals(-1, task.getDelay());
        assertEquals(1, runs.get());
        assertEquals("flush", task.toString());
    }
}
