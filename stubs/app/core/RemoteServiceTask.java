// Stand-in for a task run against a remote service: it holds the client, the request to submit
// and the result the service's answer or an error ends in.
package app.core;

public abstract class RemoteServiceTask
        implements AdRequestServiceClient.ConnectionCallbacks, AdRequestServiceClient.FailedListener {
    /** The outcome of the task: a value, or an error. */
    public static final class Result {
        public Object value;
        public RequestFailure error;

        public void setValue(Object value) {
            this.value = value;
        }

        public void setError(RequestFailure error) {
            this.error = error;
        }
    }

    public final Object lock = new Object();
    public final Result result = new Result();
    public AdRequestServiceClient client;
    public boolean connected;
    public Object request;
}
