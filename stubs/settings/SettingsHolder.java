// Stand-in for the holder of the current settings; its supplier gives the current snapshot.
package settings;

import java.util.function.Supplier;

public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();

    public Supplier<Object> supplier = () -> new Settings(null);
}
