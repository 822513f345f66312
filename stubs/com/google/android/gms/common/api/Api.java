// Stand-in for the GMS Api type: its client builder, options and client types.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api {
    /** Stand-in for the client builder: makes the client for an API from its options. */
    public abstract static class AbstractClientBuilder<T, O> {
        public abstract Client buildClient(Context context, Looper looper,
                ClientSettings clientSettings, ApiOptions apiOptions,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener failedCallbacks);
    }

    /** Stand-in for an API's options. */
    public interface ApiOptions {
    }

    /** Stand-in for an API client. */
    public interface Client {
    }
}
