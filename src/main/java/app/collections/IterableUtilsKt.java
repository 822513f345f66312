package app.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;

public final class IterableUtilsKt extends CompatWidgetBase {
    public static final List toList(Sequence receiver) {
        ArrayList list = new ArrayList<>();
        List result = list;
        for (Iterator iterator = receiver.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            list.add(item);
        }
        // Empty gives Kotlin's shared EmptyList.INSTANCE, one item an immutable singleton list, more
        // the ArrayList itself; callers must not add to the one-item result.
        int n = result.size();
        if (n != 0) {
            if (n == 1) {
                result = Collections.singletonList(result.get(0));
            }
        } else {
            result = EmptyList.INSTANCE;
        }
        return result;
    }
}
