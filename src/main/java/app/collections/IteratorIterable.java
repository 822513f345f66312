/*
 * Wraps one existing Iterator as a Kotlin Sequence, so iterating it consumes that same shared
 * iterator.
 */
package app.collections;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorIterable implements Sequence<Object> {
    public final Iterator iterator;

    @Override
    public Iterator<Object> iterator() {
        // Every call returns the stored instance, never a fresh one.
        return this.iterator;
    }

    public IteratorIterable(Iterator iterator) {
        this.iterator = iterator;
    }
}
