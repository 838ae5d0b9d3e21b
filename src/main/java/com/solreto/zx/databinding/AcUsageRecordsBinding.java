/*
 * Declares the typed handles for a list screen: a back image, a swipe-refresh container, the
 * recycler and a text view for the empty case. Subclasses supply setClickListener, which stores
 * into the protected clickListener field that getClickListener reads back. The inflate helpers
 * create the binding for this layout through DataBindingUtil.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout ac_usage_records (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class AcUsageRecordsBinding extends ViewDataBinding {
    /** Applied to the clickable views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerData;

    @NonNull
    public final android.widget.TextView emptyView;

    /**
     * The view arguments arrive in bindings-array order 1 to 4 and are kept as they are.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    public AcUsageRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBack, androidx.swiperefreshlayout.widget.SwipeRefreshLayout layRefresh, androidx.recyclerview.widget.RecyclerView recyclerData, android.widget.TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.layRefresh = layRefresh;
        this.recyclerData = recyclerData;
        this.emptyView = emptyView;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static AcUsageRecordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.ac_usage_records, root, attachToRoot);
    }

    @NonNull
    public static AcUsageRecordsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back unattached and the caller
        // adds it.
        return inflate(inflater, null, false);
    }
}
