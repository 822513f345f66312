package api.options;

/**
 * Both equals and hashCode throw NullPointerException when called.
 */
public final class ApiOptionsStub implements w2.a_2.c_2 {
	@Override
	public final boolean equals(Object object) {
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}
}
