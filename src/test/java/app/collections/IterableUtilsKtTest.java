package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.List;

import kotlin.collections.EmptyList;

public class IterableUtilsKtTest {
    /**
     * Goes through IteratorIterable, so toList sees only an iterator.
     */
    private static List toList(Object... items) {
        return IterableUtilsKt.toList(new IteratorIterable(List.of(items).iterator()));
    }

    @Test
    public void toListOfZeroOneAndSeveralItems() {
        // No items give the shared EmptyList instance, not a new list.
        assertSame(EmptyList.INSTANCE, toList());
        assertEquals(List.of("a"), toList("a"));
        assertEquals(List.of("a", "b", "c"), toList("a", "b", "c"));
    }
}
