// Stand-in for a settings snapshot holding one value.
package settings;

public final class Settings {
    private final Object value;

    public Settings(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
