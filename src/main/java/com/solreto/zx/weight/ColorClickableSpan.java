/*
 * A clickable text span that draws its text in a fixed color with an underline and, when tapped,
 * reports the index it was built with to an optional listener, so one listener can serve several
 * spans in the same text.
 */
package com.solreto.zx.weight;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ColorClickableSpan extends ClickableSpan {

    public OnSpanClickListener listener;
    // 位置
    public int position;
    public int color;

    public ColorClickableSpan(int position, int color, OnSpanClickListener listener) {
        this.position = position;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View view) {  //富文本被点击的情况
        // A null listener leaves the span styled but inert.
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    /**
     * 设置文字颜色并加下划线
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(true);
    }

    public interface OnSpanClickListener {
        void onItemClick(int position);
    }
}
