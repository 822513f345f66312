// Stand-in for androidx.work.impl.constraints.trackers.ConstraintTracker: follows one device
// condition through its broadcasts while controllers listen (mListeners, guarded by mLock), and
// hands them each new reading.
package androidx.work.impl.constraints.trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.constraints.controllers.ConstraintController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

public class ConstraintTracker<T> {
    public final Object mLock = new Object();
    public final Set<ConstraintController<T>> mListeners = new LinkedHashSet<>();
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

    public ConstraintTracker(Context context, IntentFilter filter, Function<Intent, T> reader) {
        this.context = context;
        this.filter = filter;
        this.reader = reader;
    }

    /** The first listener starts tracking; each listener gets the current reading. */
    public void addListener(ConstraintController<T> listener) {
        T current;
        synchronized (mLock) {
            if (mListeners.add(listener) && mListeners.size() == 1) {
                reading = reader.apply(context.registerReceiver(receiver, filter));
            }
            current = reading;
        }
        // Called outside mLock; WorkManager calls it while holding the lock.
        listener.onConstraintChanged(current);
    }

    /** The last listener leaving stops tracking. */
    public void removeListener(ConstraintController<T> listener) {
        synchronized (mLock) {
            if (mListeners.remove(listener) && mListeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /** Stops following the condition. */
    public void stopTracking() {
        context.unregisterReceiver(receiver);
    }

    private void update(T value) {
        List<ConstraintController<T>> listeners;
        synchronized (mLock) {
            if (Objects.equals(reading, value)) {
                return;
            }
            reading = value;
            listeners = new ArrayList<>(mListeners);
        }
        // Listeners run on the receiver's thread; WorkManager posts them to its main-thread
        // executor.
        for (ConstraintController<T> listener : listeners) {
            listener.onConstraintChanged(value);
        }
    }
}
