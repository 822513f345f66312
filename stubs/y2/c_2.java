// Stand-in for the GMS client settings handed to a client builder.
package y2;

public final class c_2 {
}
