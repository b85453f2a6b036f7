/*
 * Checks that CollectionToArraysKt.toArray copies a list's elements into an Object array and
 * returns the shared EMPTY array, not a new one, for an empty collection.
 */
package app.util.collection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class CollectionToArraysTest {
    @Test
    public void copiesElementsAndSharesTheEmptyArray() {
        assertArrayEquals(new Object[]{1, 2}, CollectionToArraysKt.toArray(Arrays.asList(1, 2)));
        assertSame(CollectionToArraysKt.EMPTY, CollectionToArraysKt.toArray(Collections.emptyList()));
    }
}
