// Stand-in for the factory of the ECIES hybrid-decrypt primitive; no member is called here.
package app.core;

public final class EciesDecryptFactory {
}
