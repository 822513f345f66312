// Stand-in for the GMS API client's listener types.
package w2;

public final class d_2 {
    /** Stand-in for the connection callbacks. */
    public interface a_2 {
    }

    /** Stand-in for the connection-failed listener. */
    public interface b_2 {
    }
}
