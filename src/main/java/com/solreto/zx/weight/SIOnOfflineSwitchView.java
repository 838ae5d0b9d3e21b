/*
 * A compound view that inflates its own layout into itself and shows an icon marking offline or
 * online mode; callers switch the icon with setCurrentMode.
 */
package com.solreto.zx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solreto.zx.R;

public class SIOnOfflineSwitchView extends RelativeLayout {

    public ImageView icon;

    public SIOnOfflineSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public SIOnOfflineSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        // attachToRoot true makes the inflated layout part of this view, which is why findViewById
        // on this view finds ivIcon on the next line.
        LayoutInflater.from(context).inflate(R.layout.view_si_on_offline_switch, this, true);
        icon = findViewById(R.id.ivIcon);
    }

    /**
     * true shows the offline icon, false the online one; both constructors run initView first, so
     * icon is set by the time this is called.
     */
    public void setCurrentMode(boolean off) {
        if (off) {
            icon.setImageResource(R.mipmap.ic_interpretation_use_offline);
        } else {
            icon.setImageResource(R.mipmap.ic_interpretation_use_online);
        }
    }
}
