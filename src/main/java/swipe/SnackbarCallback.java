package swipe;

import com.nispok.snackbar.Snackbar;

/**
 * Callback interface that receives the Snackbar instance once it has been dismissed.
 */
public interface SnackbarCallback extends com.nispok.snackbar.listeners.ActionClickListener {
    // Passed to Snackbar.actionListener with dismissOnActionClicked(true): the action dismisses the bar.
    default void onActionClicked(Snackbar snackbar) { onDismissed(snackbar); }

    public void onDismissed(Snackbar snackbar);
}
