/*
 * A ScrollView that reports focus as handled without passing it on to any child.
 */
package com.solreto.zx.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class RequestFocusScrollView extends ScrollView {
    public RequestFocusScrollView(Context context) {
        super(context);
    }

    public RequestFocusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequestFocusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onRequestFocusInDescendants(int direction,Rect previouslyFocusedRect) {
        // Returning true without calling the parent skips the search of children, so no focusable
        // child, such as an input field, takes focus and scrolls itself into view when focus
        // enters this view.
        return true;
    }
}
