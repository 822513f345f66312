// Stand-in for the GMS API client's listener types.
package com.google.android.gms.common.api;

public final class GoogleApiClient {
    /** Stand-in for the connection callbacks. */
    public interface ConnectionCallbacks {
    }

    /** Stand-in for the connection-failed listener. */
    public interface OnConnectionFailedListener {
    }
}
