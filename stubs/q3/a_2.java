// Stand-in for the sign-in API client type that a client builder makes.
package q3;

public final class a_2 {
}
