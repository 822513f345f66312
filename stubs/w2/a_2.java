// Stand-in for the GMS Api type: its client builder, options and client types.
package w2;

import android.content.Context;
import android.os.Looper;

public final class a_2 {
    /** Stand-in for the client builder: makes the client for an API from its options. */
    public abstract static class a_3<T, O> {
        public abstract e_2 a(Context context, Looper looper, y2.c_2 clientSettings, c_2 apiOptions,
                d_2.a_2 connectionCallbacks, d_2.b_2 failedCallbacks);
    }

    /** Stand-in for an API's options. */
    public interface c_2 {
    }

    /** Stand-in for an API client. */
    public interface e_2 {
    }
}
