/*
 * Exposes the views of ac_purchase_coin_history as final fields: the back image, a
 * SwipeRefreshLayout, a RecyclerView and the emptyView TextView. It has no bound variables or
 * listener; the inflate overloads inflate the layout and return this binding type.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout ac_purchase_coin_history (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class AcPurchaseCoinHistoryBinding extends ViewDataBinding {
    /**
     * Nothing in this binding sets a listener on these views; callers wire them through the
     * fields.
     */
    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView emptyView;

    /**
     * Argument order must follow bindings[1] to bindings[4] in the subclass: imgBack,
     * refreshLayout, recyclerView, emptyView.
     */
    public AcPurchaseCoinHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBack, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @NonNull
    public static AcPurchaseCoinHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.ac_purchase_coin_history, root, attachToRoot);
    }

    @NonNull
    public static AcPurchaseCoinHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and false for attachToRoot, so the caller attaches the returned
        // root.
        return inflate(inflater, null, false);
    }
}
