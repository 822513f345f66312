// Stand-in for a receiver of a status result.
package app.core;

public interface StatusReceiver {
    void receive(Statuses status);
}
