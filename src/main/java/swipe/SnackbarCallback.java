package swipe;

import com.nispok.snackbar.Snackbar;

/**
 * Callback interface that receives the Snackbar instance once it has been dismissed.
 */
public interface SnackbarCallback {
    public void onDismissed(Snackbar snackbar);
}
