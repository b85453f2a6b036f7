/*
 * Checks the progression iterator on hand-traced cases, and IntRange equality.
 */
package util.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class IntProgressionIteratorTest {
    /**
     * Takes at most 10 values, so an endless iterator fails the comparison instead of hanging the
     * test.
     */
    private static List<Integer> all(IntProgressionIterator it) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; it.hasNext() && i < 10; i++) out.add(it.next());
        return out;
    }

    @Test
    public void stepsStopAtTheLastReachableValue() {
        // From 1 by 2 up to 4 gives 1, 3, since 5 passes 4; from 10 by -3 down to 0 ends at 1.
        assertEquals(Arrays.asList(1, 3), all(new IntProgressionIterator(1, 4, 2)));
        assertEquals(Arrays.asList(10, 7, 4, 1), all(new IntProgressionIterator(10, 0, -3)));
        assertFalse(new IntProgressionIterator(5, 1, 1).hasNext());
    }

    @Test
    public void emptyRangesAreEqual() {
        // A range whose start is past its end, like 5..2, equals EMPTY.
        assertEquals(IntRange.EMPTY, new IntRange(5, 2));
        assertEquals(new IntRange(1, 3), new IntRange(1, 3));
        assertFalse(new IntRange(1, 3).equals(new IntRange(1, 4)));
    }
}
