// Stand-in for the callback through which the ad request service answers a task.
package app.core;

public final class AdRequestCallback {
    private final RemoteServiceTask task;

    public AdRequestCallback(RemoteServiceTask task) {
        this.task = task;
    }

    public void onResponse(Object response) {
        task.result.setValue(response);
    }

    public void onFailure(int errorCode) {
        task.result.setError(new RequestFailure(errorCode));
    }
}
