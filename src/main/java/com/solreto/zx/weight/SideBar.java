/*
 * Draws a vertical strip of index letters, # then A to Z, and turns touches on it into letter
 * callbacks. onLayout divides the measured height into equal rows and sizes the text to fit,
 * onDraw centers each letter in its row, and onTouchEvent maps the touch y to a row through
 * getHint before calling the listener. All of these share viewWidth, letterHeight and textPaint,
 * so drawing and touch mapping both depend on the values from the last layout.
 */
package com.solreto.zx.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母选择
 */
public class SideBar extends View {

    /**
     * Index i is drawn in row i and getHint returns the letter at the touched row, so changing
     * this array changes both.
     */
    public static final String[] LETTERS = {
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"
    };

    public int viewWidth, viewHeight;
    public float letterHeight;

    public Rect textBounds;

    public float touchX, touchY;

    public Paint textPaint;

    public SideBar.OnLetterSelectListener selectListener;

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public SideBar(Context context) {
        super(context);
        initPaint(context);
    }

    private String getHint() {
        // E.g. a 540 px tall bar has rows of 20 px, so y = 45 gives row 2, letter "B"; touches
        // below the last row give a row past 26 and yield null, which is still passed to the
        // listener.
        int pos = (int) (touchY / letterHeight);
        if (pos >= 0 && pos < LETTERS.length) {
            return LETTERS[pos];
        }
        return null;
    }

    public final void drawLetters(Canvas canvas) {
        for (int i = 0; i < LETTERS.length; i++) {
            String letter = LETTERS[i];
            textPaint.getTextBounds(letter, 0, letter.length(), textBounds);
            // Centers the glyph horizontally; the baseline sits half the glyph height below the
            // row middle so the text looks vertically centered in row i.
            float x = (viewWidth - textBounds.width()) / 2.0f;
            float y = (letterHeight + textBounds.height()) / 2.0f + letterHeight * i;
            canvas.drawText(letter, x, y, textPaint);
        }
    }

    public final void initPaint(Context context) {
        textBounds = new Rect();
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#6699ff"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLetters(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            // Recomputed only when the bounds change, so the text size stays tied to the last
            // layout.
            letterHeight = viewHeight * 1.0f / LETTERS.length;

            // Text size is 75% of the smaller of row height and width: a 60 px wide, 540 px tall
            // bar gives 20 px rows and a 15 px text size.
            float maxLen = viewWidth > letterHeight ? letterHeight : viewWidth;
            int textSize = (int) (maxLen * 0.75f);
            textPaint.setTextSize(textSize);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                // While the finger is right of the left edge, the listener gets onLetterChanged;
                // once x goes left of the view it gets onLetterSelected instead, and x of exactly
                // 0 triggers neither.
                if (selectListener != null && touchX > 0) {
                    selectListener.onLetterChanged(getHint());
                }
                if (selectListener != null && touchX < 0) {
                    selectListener.onLetterSelected(getHint());
                }
                // Consuming the down event is what lets the view receive the following move and up
                // events.
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting the finger always reports onLetterSelected for the row under the new y,
                // whatever x is.
                touchY = event.getY();
                if (selectListener != null) {
                    selectListener.onLetterSelected(getHint());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnSelectListener(OnLetterSelectListener listener) {
        selectListener = listener;
    }

    public interface OnLetterSelectListener {

        /**
         * 字母被选中
         */
        void onLetterSelected(String letter);

        /**
         * 触点改变选择字母
         */
        void onLetterChanged(String letter);
    }

}
