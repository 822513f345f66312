// Stand-in for the GMS client settings handed to a client builder.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
