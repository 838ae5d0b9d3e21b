/*
 * A RelativeLayout that inflates a two-state online/offline layout into itself and switches it
 * with setCurrentMode. initView runs from both constructors, so the four view fields are set
 * before setCurrentMode can be called. Each mode shows one container and the other side's
 * unselected view, and hides the other two.
 */
package com.solreto.zx.weight;

import com.solreto.zx.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;


public class OnOfflineSwitchTwoView extends RelativeLayout {
    public View onlineContainer,offlineContainer,onlineUnselected,offlineUnselected;

    public OnOfflineSwitchTwoView(Context context) {
        super(context);
        initView(context);
    }

    public OnOfflineSwitchTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, which is
     * why the lookups below on this view find them.
     */
    public void initView(Context mConText){
        //填充布局
        LayoutInflater.from(mConText).inflate(R.layout.view_on_offline_switch_two,this,true);

        // Kept as plain View, since only their visibility is changed.
        offlineContainer=  findViewById(R.id.clOffline);
        onlineContainer=  findViewById(R.id.clOnline);
        onlineUnselected = findViewById(R.id.rlNoSelectedOnline);
        offlineUnselected = findViewById(R.id.rlNoSelectedOffline);
    }

    /**
     * Passing true shows offlineContainer and onlineUnselected and hides the online pair; false
     * does the reverse. Exactly one of each pair is visible.
     */
    public void setCurrentMode(boolean offline){
        if(offline){
            offlineContainer.setVisibility(View.VISIBLE);
            onlineContainer.setVisibility(View.GONE);
            onlineUnselected.setVisibility(View.VISIBLE);
            offlineUnselected.setVisibility(View.GONE);
        }else{
            offlineContainer.setVisibility(View.GONE);
            onlineContainer.setVisibility(View.VISIBLE);
            onlineUnselected.setVisibility(View.GONE);
            offlineUnselected.setVisibility(View.VISIBLE);
        }
    }

}
