/*
 * An EditText that sees the back key before the input method does. It consumes every back event
 * and calls backListener.onItemClick(null, 0) when the key is released.
 */
package com.solreto.zx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import app.swipemenu.RecordListCallback;

public class EditTextPreIme extends EditText {

    public RecordListCallback backListener;

    public EditTextPreIme(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(RecordListCallback backListener) {
        this.backListener = backListener;
    }

    public EditTextPreIme(Context context) {
        super(context);
    }

    public EditTextPreIme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Fires only on ACTION_UP, so one press calls the listener once; it is called
                // without a null check, so setBackListener must run first.
                backListener.onItemClick(null, 0);
            }
            // Returning true for both down and up keeps the back key from reaching the input
            // method and the view.
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
