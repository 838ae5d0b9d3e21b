/*
 * Holds typed references to the fg_recorder_all_file views: two ImageViews, a SwipeRefreshLayout,
 * a SwipeRecyclerView and a LinearLayout, plus one click-listener variable. The generated subclass
 * writes that variable in setClickListener and applies it to views during its binding pass.
 * Instances come from the inflate overloads through DataBindingUtil.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fg_recorder_all_file (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class FgRecorderAllFileBinding extends ViewDataBinding {
    /** Applied to the clickable views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivMenu;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layRefresh;

    @NonNull
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout emptyView;

    public FgRecorderAllFileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivMenu, androidx.swiperefreshlayout.widget.SwipeRefreshLayout layRefresh, com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView, android.widget.LinearLayout emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.layRefresh = layRefresh;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the stored listener even before the rebind that applies it to the views has run.
        return clickListener;
    }

    /**
     * Abstract so the subclass can also mark the listener dirty and schedule a rebind. A subclass
     * that assigned the field directly would skip both.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FgRecorderAllFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and the generic result needs no cast.
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.fg_recorder_all_file, root, attachToRoot);
    }

    @NonNull
    public static FgRecorderAllFileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The result is detached, so the caller must attach getRoot().
        return inflate(inflater, null, false);
    }
}
