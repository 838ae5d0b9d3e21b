/*
 * Two callbacks with no arguments; the presenter alone decides when each one fires.
 */
package view;

/** The view of the message presenter: told when the chat connection listener is to be added or removed. */
public interface MessageView {

    void onAddConnectionListener();

    void onRemoveConnectionListener();
}
