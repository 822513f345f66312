// Stand-in for a status result: a status code, a message and a resolution (null when none).
package app.core;

public final class Statuses {
    public final int code;
    public final String message;
    public final Object resolution;

    private Statuses(int code, String message, Object resolution) {
        this.code = code;
        this.message = message;
        this.resolution = resolution;
    }

    public static Statuses of(int code, String message, Object resolution) {
        return new Statuses(code, message, resolution);
    }
}
