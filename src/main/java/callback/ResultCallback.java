/*
 * Single-method callback; the result arrives as Object, so the receiver casts it.
 */
package callback;

/** Receives the value of a finished asynchronous SDK operation. */
public interface ResultCallback {
    void onResult(Object result);
}
