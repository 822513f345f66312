// Stand-in for the proto extension registry; hands on to protobuf's ExtensionRegistryLite.
package app.core;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions {
    public static ExtensionRegistryLite empty() {
        return ExtensionRegistryLite.getEmptyRegistry();
    }
}
