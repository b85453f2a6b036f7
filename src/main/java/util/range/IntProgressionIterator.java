package util.range;

import java.util.NoSuchElementException;

import sa.q_2;

public final class IntProgressionIterator extends q_2 {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // An empty progression has its step pointing away from last; for example (5, 1, 1) yields
        // nothing.
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = hasNext ? first : finalElement;
    }

    @Override
    public int a() {
        int value = next;
        // Iteration stops only on equality, so last must be reachable in whole steps, e.g. 1, 3, 5
        // with step 2.
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next = step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }
}
