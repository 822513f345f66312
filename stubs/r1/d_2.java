// Stand-in for WorkManager's ConstraintTracker: follows one device condition through its
// broadcasts while controllers listen (d, guarded by c), and hands them each new reading.
package r1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

public class d_2<T> {
    public final Object c = new Object();
    public final Set<q1.c_2<T>> d = new LinkedHashSet<>();
    private final Context context;
    private final IntentFilter filter;
    /** Reads the condition from a broadcast, or from null when there has been none. */
    private final Function<Intent, T> reader;
    private T reading;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update(reader.apply(intent));
        }
    };

    public d_2(Context context, IntentFilter filter, Function<Intent, T> reader) {
        this.context = context;
        this.filter = filter;
        this.reader = reader;
    }

    /** The first listener starts tracking; each listener gets the current reading. */
    public void addListener(q1.c_2<T> listener) {
        T current;
        synchronized (c) {
            if (d.add(listener) && d.size() == 1) {
                reading = reader.apply(context.registerReceiver(receiver, filter));
            }
            current = reading;
        }
        listener.onConstraintChanged(current);
    }

    /** The last listener leaving stops tracking. */
    public void removeListener(q1.c_2<T> listener) {
        synchronized (c) {
            if (d.remove(listener) && d.isEmpty()) {
                d();
            }
        }
    }

    /** Stops following the condition. */
    public void d() {
        context.unregisterReceiver(receiver);
    }

    private void update(T value) {
        List<q1.c_2<T>> listeners;
        synchronized (c) {
            if (Objects.equals(reading, value)) {
                return;
            }
            reading = value;
            listeners = new ArrayList<>(d);
        }
        for (q1.c_2<T> listener : listeners) {
            listener.onConstraintChanged(value);
        }
    }
}
