// Stand-in for the ECIES private key factory; no member is called here.
package app.core;

public final class EciesPrivateKeyFactory extends PrivateKeyFactory {
}
