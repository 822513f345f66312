package api.options;

import android.content.Context;
import android.os.Looper;

/**
 * Builder whose a() always throws.
 */
public final class ApiClientBuilder extends w2.a_2.a_3<q3.a_2, ApiOptionsStub> {
	@Override
	public final w2.a_2.e_2 a(Context context, Looper looper,
			y2.c_2 clientSettings, w2.a_2.c_2 apiOptions,
			w2.d_2.a_2 connectionCallbacks, w2.d_2.b_2 failedCallbacks) {
		ApiOptionsStub signInOptions = (ApiOptionsStub) apiOptions;
		// Throws NullPointerException every time it is called.
		throw null;
	}
}
