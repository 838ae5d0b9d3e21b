/*
 * Base for the app's dialog fragments. onCreate sets a full-screen no-title style. onCreateView
 * then gives the dialog a translucent background, inflates the subclass layout into contentView,
 * and calls initView then initData, so both can use contentView.
 */
package com.solreto.zx.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solreto.zx.R;

public abstract class BaseDialogFragment extends DialogFragment {
    public abstract int getContentViewId(Bundle savedInstanceState);

    public View contentView;

    public abstract void initView();

    public abstract void initData();

    public void setFullScreenStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public void setTranslucentBackground() {
        getDialog().getWindow().setBackgroundDrawableResource(R.color.translucent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreenStyle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setTranslucentBackground();
        // With a non-null container the layout is attached and the container is returned; with
        // null, the inflated view itself is returned.
        contentView = inflater.inflate(getContentViewId(savedInstanceState), container);
        initView();
        initData();
        return contentView;
    }
}
