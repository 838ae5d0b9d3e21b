/*
 * Abstract holder of final references to thirteen views of one layout, plus a nullable click
 * listener. A generated subclass pulls the views out of its bindings array and passes them to the
 * constructor. That subclass also implements setClickListener to store the listener and push it
 * onto its clickable views.
 */
package com.solreto.zx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHeadsetConnectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivConnectGif;
    @NonNull
    public final ImageView ivHelpGif;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final LinearLayout llBluetoothNoConnect;
    @NonNull
    public final LinearLayout llBluetoothNoOpen;
    @NonNull
    public final LinearLayout llConnecting;
    @NonNull
    public final LinearLayout llRetry;
    @NonNull
    public final LinearLayout llSettings;
    /**
     * Not final: the subclass's setClickListener writes it, then its next binding pass reads it.
     */
    @Nullable
    public View.OnClickListener clickListener;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvBluetoothNoConnect;
    @NonNull
    public final TextView tvBluetoothNoOpen;
    @NonNull
    public final TextView tvConnecting;
    /**
     * The parameter order differs from the field declaration order (ivRefresh comes before
     * ivHelpGif), and callers pass views by position. Because several parameters share a type,
     * swapping two would compile and run but point the fields at the wrong views.
     */
    public FragmentHeadsetConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivConnectGif, ImageView ivRefresh, ImageView ivHelpGif, LinearLayout llBluetoothNoConnect, LinearLayout llBluetoothNoOpen, LinearLayout llConnecting, LinearLayout llRetry, LinearLayout llSettings, RelativeLayout rlTop, TextView tvBluetoothNoConnect, TextView tvBluetoothNoOpen, TextView tvConnecting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivConnectGif = ivConnectGif;
        this.ivRefresh = ivRefresh;
        this.ivHelpGif = ivHelpGif;
        this.llBluetoothNoConnect = llBluetoothNoConnect;
        this.llBluetoothNoOpen = llBluetoothNoOpen;
        this.llConnecting = llConnecting;
        this.llRetry = llRetry;
        this.llSettings = llSettings;
        this.rlTop = rlTop;
        this.tvBluetoothNoConnect = tvBluetoothNoConnect;
        this.tvBluetoothNoOpen = tvBluetoothNoOpen;
        this.tvConnecting = tvConnecting;
    }
    /**
     * Implementations store the listener and schedule a rebind that attaches it to the layout's
     * clickable views.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
