/*
 * Client builder typed over SignInClientImpl and ApiOptionsStub; buildClient takes the usual
 * context, looper, settings, options and callbacks but never returns a client.
 */
package api.options;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builder whose buildClient() always throws.
 */
public final class ApiClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, ApiOptionsStub> {
	@Override
	public final Api.Client buildClient(Context context, Looper looper,
			ClientSettings clientSettings, Api.ApiOptions apiOptions,
			GoogleApiClient.ConnectionCallbacks connectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener failedCallbacks) {
		// The cast runs before the throw, so options of another type raise ClassCastException, not
		// the NullPointerException from throw null.
		ApiOptionsStub signInOptions = (ApiOptionsStub) apiOptions;
		throw null;
	}
}
