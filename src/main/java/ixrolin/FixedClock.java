/*
 * Clock whose adjust always returns 0 and getOffset -1, built with base values
 * -9223372036854775807 and 0.
 */
package ixrolin;

public final class FixedClock extends BaseClock implements OffsetClock {
    public FixedClock() {
        super(-9223372036854775807L, 0L);
    }

    @Override
    public final long adjust(long value) {
        return 0L;
    }

    @Override
    public final long getOffset() {
        return -1L;
    }
}
