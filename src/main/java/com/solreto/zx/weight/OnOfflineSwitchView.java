package com.solreto.zx.weight;

import com.solreto.zx.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


public class OnOfflineSwitchView extends RelativeLayout {

    public TextView onlineText;
    public TextView offlineText;
    public LinearLayout onlineLayout;
    public LinearLayout offlineLayout;
    public View rootLayout;

    public OnOfflineSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public OnOfflineSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context mConText){
        //填充布局
        LayoutInflater.from(mConText).inflate(R.layout.view_on_offline_switch,this,true);

        // Casts to TextView because the text colour is set on these views.
        onlineText= (TextView) findViewById(R.id.tvOnline);
        offlineText= (TextView) findViewById(R.id.tvOffline);

        onlineLayout = findViewById(R.id.llOnline);
        offlineLayout = findViewById(R.id.llOffline);
        rootLayout = findViewById(R.id.rootView);

    }

    /**
     * Each branch sets all four properties, so the result never depends on an earlier call. The
     * selected side gets its selected shape and white text; the other side loses its background
     * and gets color_main text.
     */
    public void setCurrentMode(boolean offline){
        if(offline){

            offlineLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_offline_switch_selected_bg));
            offlineText.setTextColor(this.getResources().getColor(R.color.white));
            onlineText.setTextColor(this.getResources().getColor(R.color.color_main));
            // Clearing the other background means only one side shows a selected shape at a time.
            onlineLayout.setBackground(null);

        }else{

            offlineLayout.setBackground(null);
            onlineLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_online_switch_selected_bg));
            offlineText.setTextColor(this.getResources().getColor(R.color.color_main));
            onlineText.setTextColor(this.getResources().getColor(R.color.white));

        }
    }

}
