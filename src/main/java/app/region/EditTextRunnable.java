/*
 * A Runnable base that holds an EditText for subclasses to act on when run.
 */
package app.region;

import android.widget.EditText;

public abstract class EditTextRunnable implements Runnable {

    public EditText editText;

    public EditTextRunnable(EditText editText) {
        this.editText = editText;
    }

    public EditText getEditText() {
        return editText;
    }

}
