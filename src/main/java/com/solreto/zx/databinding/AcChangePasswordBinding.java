/*
 * Holds the change-password screen's views as final fields and one click listener. A subclass
 * stores the listener in setClickListener and wires it to its views on rebind, and
 * getClickListener returns that stored value.
 */
package com.solreto.zx.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AcChangePasswordBinding extends ViewDataBinding {
    /**
     * Null until setClickListener assigns it; the same object is given to every view the subclass
     * wires.
     */
    public View.OnClickListener mClickListener;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final EditText passwordInput;

    /**
     * Order differs from the fields: both inputs first, then the three images, the two
     * RelativeLayouts, contentLayout, resetText and titleText. Subclasses must pass views in
     * exactly this order.
     */
    public AcChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,  EditText passwordInput,  EditText confirmPasswordInput,  ImageView firstImage,  ImageView secondImage,  ImageView thirdImage,
                RelativeLayout firstLayout, RelativeLayout secondLayout, LinearLayout contentLayout, TextView resetText,
                TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.contentLayout = contentLayout;
        this.resetText = resetText;
        this.titleText = titleText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Returns null if no listener has been set.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

}
