package util.range;

/**
 * A progression from first to last in steps of step; last is the last element the steps reach.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int end, int step) {
        this.first = start;
        this.last = lastElement(start, end, step);
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    /**
     * The last value reached from start in whole steps without passing end: (1, 4, 2) gives 3.
     */
    public static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // When start >= end, end comes back unchanged: (5, 2, 1) keeps last 2, so isEmpty
            // holds.
            return start >= end ? end : end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
        }
        // Negative steps mirror it: (10, 1, -4) gives 2, from 10, 6, 2.
        return start <= end ? end : end + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(end, -step), -step);
    }
}
