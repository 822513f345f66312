/*
 * Options type for ApiClientBuilder; its equals and hashCode throw NullPointerException on every
 * call.
 */
package api.options;

import com.google.android.gms.common.api.Api;

public final class ApiOptionsStub implements Api.ApiOptions {
	@Override
	public final boolean equals(Object object) {
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}
}
