/*
 * Chronometer subclass whose constructors pass straight through to the platform class; its only
 * change is in how window visibility is reported to the parent.
 */
package com.solreto.zx.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {


    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 重写onWindowVisibilityChanged方法，始终以View.VISIBLE调用super.onWindowVisibilityChanged，
     * 使计时不因窗口不可见而停止
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // The actual visibility argument is discarded, so the parent class never receives
        // INVISIBLE or GONE for the window.
        super.onWindowVisibilityChanged(View.VISIBLE);
    }

}
