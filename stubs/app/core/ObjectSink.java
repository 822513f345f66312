// Stand-in for a callback that hands a value to the object given to it.
package app.core;

public interface ObjectSink {
    void writeTo(Object obj);
}
