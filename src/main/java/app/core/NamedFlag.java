/*
 * Pairs a flag's name with whether the flag is enabled; both fields are final.
 */
package app.core;

public final class NamedFlag
{
    /**
     * Флаг включен/выключен.
     */
    public final boolean enabled;

    /**
     * Название флага.
     */
    public final String name;

    public NamedFlag(final String name, final boolean enabled)
    {
        this.enabled = enabled;
        this.name = name;
    }
}
