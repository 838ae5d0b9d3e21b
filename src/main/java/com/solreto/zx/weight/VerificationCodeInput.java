/*
 * The constructor reads the styled attributes and then adds one EditText per box, each limited to
 * one character. onMeasure and onLayout place the boxes in a single row. Each box's watcher and
 * key listener call focusNext, checkComplete or backFocus, which scan the children in order. All
 * state lives in the boxes' text, so clear empties them all and setEnabled passes through to every
 * box.
 */
package com.solreto.zx.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solreto.zx.R;

/**
 * A row of one-character boxes for a verification code (box boxes, 4 by default). Typing fills the
 * boxes left to right and moves the focus on; delete in an empty box goes back one. Once every box
 * holds a character, the OnCompleteListener gets the whole code. Attributes: box, child_width,
 * child_height, child_h_padding, child_v_padding, padding, box_bg_focus, box_bg_normal,
 * inputType ("number" or "text"), textColor, textSize.
 */
public class VerificationCodeInput extends ViewGroup {

    public interface OnCompleteListener {
        void onComplete(String content);
    }

    /**
     * Any other inputType string gives plain text input.
     */
    public static final String TYPE_NUMBER = "number";

    /**
     * These fields are read when the boxes are created; changing them after construction does not
     * affect boxes that already exist.
     */
    public int box;
    public int childWidth;
    public int childHeight;
    public int childHPadding;
    public int childVPadding;
    public String inputType;
    public int boxBgFocus;
    public int boxBgNormal;
    public int textColor;
    public float textSize;
    /**
     * While null, a completed code is ignored.
     */
    public OnCompleteListener listener;

    public VerificationCodeInput(Context context) {
        // Passes null attributes, so every value falls back to its default.
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are in dp scaled by density. For example, 48dp at density 3.0 gives 144px
        // boxes.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        box = a.getInt(R.styleable.vericationCodeInput_box, 4);
        childWidth = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_width, (int) (48 * density));
        childHeight = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_height, (int) (48 * density));
        int padding = a.getDimensionPixelSize(R.styleable.vericationCodeInput_padding, (int) (8 * density));
        // The horizontal gap falls back to the padding attribute, which itself defaults to 8dp.
        childHPadding = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_h_padding, padding);
        childVPadding = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_v_padding, 0);
        // A resource id of 0 means none; every place that sets a background checks for it.
        boxBgFocus = a.getResourceId(R.styleable.vericationCodeInput_box_bg_focus, 0);
        boxBgNormal = a.getResourceId(R.styleable.vericationCodeInput_box_bg_normal, 0);
        String type = a.getString(R.styleable.vericationCodeInput_inputType);
        inputType = type == null ? TYPE_NUMBER : type;
        textColor = a.getColor(R.styleable.vericationCodeInput_textColor, Color.BLACK);
        textSize = a.getDimension(R.styleable.vericationCodeInput_textSize, 20 * density);
        // Recycled only after every attribute is read, since the array cannot be used afterwards.
        a.recycle();
        // Boxes are created last because createBox reads the fields set above.
        for (int i = 0; i < box; i++) {
            addView(createBox(i));
        }
    }

    public EditText createBox(int index) {
        final EditText edit = new EditText(getContext());
        edit.setLayoutParams(new LayoutParams(childWidth, childHeight));
        edit.setGravity(Gravity.CENTER);
        edit.setPadding(0, 0, 0, 0);
        edit.setTextColor(textColor);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The length filter keeps each box to a single character.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        edit.setInputType(TYPE_NUMBER.equals(inputType) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        edit.setCursorVisible(false);
        if (boxBgNormal != 0) {
            edit.setBackgroundResource(boxBgNormal);
        }
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the matching resource is 0, the box keeps its current background.
                int bg = hasFocus ? boxBgFocus : boxBgNormal;
                if (bg != 0) {
                    v.setBackgroundResource(bg);
                }
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only when a box gains text. setText("") from backFocus or clear gives
                // length 0, so neither moves the focus nor reports completion.
                if (s.length() > 0) {
                    focusNext();
                    checkComplete();
                }
            }
        });
        edit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press steps back once rather than twice for
                // down and up.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    backFocus();
                }
                // Returning false lets the box still handle the key itself.
                return false;
            }
        });
        return edit;
    }

    /** Moves the focus to the first empty box; when all are full the last box keeps it. */
    public void focusNext() {
        // Scans from the first box. For example, with "1", "", "3", "", the focus goes to the
        // second box.
        for (int i = 0; i < getChildCount(); i++) {
            EditText edit = (EditText) getChildAt(i);
            if (edit.getText().length() < 1) {
                edit.requestFocus();
                return;
            }
        }
    }

    /** On delete: clears the last filled box and puts the focus there. */
    public void backFocus() {
        // Scans from the end. For example, with "1", "2", "", "", the second box is cleared and
        // focused.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            EditText edit = (EditText) getChildAt(i);
            if (edit.getText().length() == 1) {
                edit.setText("");
                edit.requestFocus();
                return;
            }
        }
    }

    public void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            CharSequence c = ((EditText) getChildAt(i)).getText();
            // Any empty box ends the check without calling the listener; with every box full, the
            // listener gets the joined text, such as "1234".
            if (c.length() == 0) {
                return;
            }
            code.append(c);
        }
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /** Empties every box and puts the focus back on the first. */
    public void clear() {
        // Every setText("") leaves the box empty, so the watcher neither moves the focus nor
        // reports completion.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ((EditText) getChildAt(i)).setText("");
        }
        if (getChildCount() > 0) {
            getChildAt(0).requestFocus();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // The children are measured, but this group's own size below comes only from
            // childWidth, childHeight and the gaps.
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        // For example, 4 boxes of 48px with 8px gaps need 4*48 + 3*8 = 216px plus the left and
        // right padding.
        int width = getPaddingLeft() + getPaddingRight() + count * childWidth + Math.max(0, count - 1) * childHPadding;
        int height = getPaddingTop() + getPaddingBottom() + childHeight + 2 * childVPadding;
        // resolveSize keeps the wanted size within what the parent's spec allows.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // The row is centred when the view is wider than the boxes need.
        int used = count * childWidth + Math.max(0, count - 1) * childHPadding;
        // For example, with a width of 300, no padding and 216 used, the row starts at 42.
        // Math.max keeps it at the padding edge when the view is narrower than the row.
        int left = getPaddingLeft() + Math.max(0, (r - l - getPaddingLeft() - getPaddingRight() - used) / 2);
        int top = getPaddingTop() + childVPadding;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each box starts one box width plus one gap after the previous one.
            int x = left + i * (childWidth + childHPadding);
            child.layout(x, top, x + childWidth, top + childHeight);
        }
    }
}
