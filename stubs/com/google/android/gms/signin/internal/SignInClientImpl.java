// Stand-in for the sign-in API client type that a client builder makes.
package com.google.android.gms.signin.internal;

public final class SignInClientImpl {
}
