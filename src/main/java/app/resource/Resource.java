package app.resource;

/**
 * Wraps a loaded object with its class, byte size and release hook.
 */
public interface Resource {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();

    /** The key the resource is cached under; the weak value caches compare entries by it. */
    String getId();
}
