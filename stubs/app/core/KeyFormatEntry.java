// Stand-in for a key manager's key format entry: the format and its id requirement.
package app.core;

public final class KeyFormatEntry {
    public final int idRequirement;
    public final EciesKeyFormatProto keyFormat;

    public KeyFormatEntry(int idRequirement, EciesKeyFormatProto keyFormat) {
        this.idRequirement = idRequirement;
        this.keyFormat = keyFormat;
    }
}
