// Stand-in for the error a remote request task ends with.
package app.core;

public final class RequestFailure extends Exception {
    public final int errorCode;

    public RequestFailure(int errorCode) {
        super("Request failed with code " + errorCode);
        this.errorCode = errorCode;
    }
}
