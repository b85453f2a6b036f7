/*
 * Yields first, first+step, and so on through finalElement, which IntProgression.lastElement
 * computes. Because it stops on equality with finalElement instead of comparing against last, it
 * never adds a step past the end.
 */
package util.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = IntProgression.lastElement(first, last, step);
        // The progression is empty when the step points away from last, for example first 5, last
        // 1, step 1.
        this.hasNext = step > 0 ? first <= last : first >= last;
        // When the progression is empty, next holds finalElement while hasNext is false, so the
        // first nextInt call takes the equality branch and throws.
        this.next = hasNext ? first : finalElement;
    }

    @Override
    public int nextInt() {
        int value = next;
        // Iteration stops on equality, so finalElement is the last value reachable in whole steps.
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
