// Stand-in for Tink's key factory base of a private key manager; no member is called here.
package app.core;

public abstract class PrivateKeyFactory {
}
