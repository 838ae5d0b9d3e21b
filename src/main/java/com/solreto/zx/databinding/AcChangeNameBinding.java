/*
 * Holds the change-name screen's views as final fields, plus one click listener. A subclass stores
 * the listener in setClickListener and applies it to its views when it rebinds, and
 * getClickListener reads the same stored value back.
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

public abstract class AcChangeNameBinding extends ViewDataBinding {
    /**
     * Null until setClickListener assigns it; the subclass reads it when rebinding.
     */
    public View.OnClickListener mClickListener;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final RelativeLayout nameLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText nameInput;

    /**
     * Parameters arrive in a different order from the field declarations, so a subclass must pass
     * nameInput first, then the two images, the two layouts and the two texts.
     */
    public AcChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount,  EditText nameInput,  ImageView backImage,  ImageView clearImage, RelativeLayout nameLayout, LinearLayout contentLayout,
                                  TextView saveText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.nameLayout = nameLayout;
        this.contentLayout = contentLayout;
        this.saveText = saveText;
        this.titleText = titleText;

    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }


}
