/*
 * Options value with no settings, so all instances compare equal and share one hash code; INSTANCE
 * is a shared instance.
 */
package api.options;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class NoOptions implements Api.ApiOptions {
    public static final  NoOptions INSTANCE = new NoOptions();

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false.
		if (!(object instanceof NoOptions)) {
			return false;
		}

		// Every option value is unset, so each comparison is between nulls.
		return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null)
				&& Objects.equal(null, null) && Objects.equal(null, null);
	}

	@Override
	public final int hashCode() {
		// The array holds the same nine values for every instance, so the hash is one constant and
		// equal instances hash alike, as equals requires.
		Object[] values = new Object[9];
		Boolean unset = Boolean.FALSE;
		values[0] = unset;
		values[1] = unset;
		values[2] = null;
		values[3] = unset;
		values[4] = unset;
		values[5] = null;
		values[6] = null;
		values[7] = null;
		values[8] = null;
		return Arrays.hashCode(values);
	}
}
