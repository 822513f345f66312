// Stand-in for the lite proto builder: writes go to instance, which is copied first once built.
package app.core;

public final class MessageBuilder {
    public ProtoMessage instance;
    public boolean needsCopy;

    MessageBuilder(ProtoMessage instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        instance = instance.copy();
    }

    public ProtoMessage build() {
        needsCopy = true;
        return instance;
    }
}
