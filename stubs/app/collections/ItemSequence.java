// Stand-in for a lazy item sequence: something that hands out an iterator.
package app.collections;

import java.util.Iterator;

public interface ItemSequence<T> {
    Iterator<T> iterator();
}
