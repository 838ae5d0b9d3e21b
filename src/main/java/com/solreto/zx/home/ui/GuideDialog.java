/*
 * Full-screen dialog fragment that shows the item_guide layout over a translucent window
 * background. Tapping the container dismisses it. The container is padded down by the status bar
 * height, which getStatusBarHeight looks up by reflection, so the content starts below the status
 * bar.
 */
package com.solreto.zx.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solreto.zx.R;

import java.lang.reflect.Field;

/**
 * 欢迎页
 */
public class GuideDialog extends DialogFragment {

    public View rootView;
    public View containerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the full-screen,
        // no-title theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(R.color.translucent00);
        rootView = inflater.inflate(R.layout.item_guide, container);
        containerView = rootView.findViewById(R.id.container);
        // Top padding equals the status bar height; if the lookup fails it is 0 and the content
        // sits under the status bar.
        containerView.setPadding(0,getStatusBarHeight(),0,0);
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return rootView;
    }

    /**
     * 通过反射调用来获取当前的状态栏的高度
     * @return 返回状态栏高度的像素值。  dp = px * 160 / dpi
     */
    public int getStatusBarHeight(){
        int result = 0;
        try {
            // The internal dimension class is read by reflection; any failure along the way is
            // caught and printed, and the method then returns 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id, not a size; getDimensionPixelSize turns that id into
            // pixels for the current display.
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
