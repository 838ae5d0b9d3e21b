/*
 * A single-method factory; what get returns, and whether it is new each time, rests with each
 * implementation.
 */
package provider;

/**
 * Supplies an instance of T on each call (a factory the caches are built from).
 */
public interface ResourceProvider<T> {
    T get();
}
