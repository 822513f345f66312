// Stand-in for Tink's public key template, which wraps the key template message.
package app.core;

public final class KeyTemplateWrapper {
    public final KeyTemplateProto template;

    public KeyTemplateWrapper(KeyTemplateProto template) {
        this.template = template;
    }
}
