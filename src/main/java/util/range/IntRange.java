/*
 * Closed range first..last with step 1, empty when first > last. EMPTY is a shared 1..0.
 */
package util.range;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Every empty range equals every other one whatever its bounds, so 5..2 equals 1..0.
            // Non-empty ranges must match both ends, so 1..3 differs from 1..4.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange otherRange = (IntRange) other;
                if (first != otherRange.first || last != otherRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Empty ranges all hash to -1 to stay consistent with equals. For example, 2..5 hashes to
        // 2*31+5 = 67.
        return isEmpty() ? -1 : first * 31 + last;
    }

    @Override
    public boolean isEmpty() {
        return first > last;
    }

    public IntRange(int start, int end) {
        super(start, end, 1);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
