// Stand-in for the result of a failed connection to a remote service.
package common;

public final class ConnectionError {
    public static final int SERVICE_MISSING = 1;

    public final int errorCode;

    public ConnectionError(int errorCode) {
        this.errorCode = errorCode;
    }
}
