/*
 * Holds the headset-membership screen's views as final fields, together with a public click
 * listener. The only way declared here to set it is the abstract setClickListener, which a
 * subclass implements to store the value and apply it to its views.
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

public abstract class AcHeadsetMembershipBinding extends ViewDataBinding {
    /**
     * Null until setClickListener assigns it; read by the subclass when rebinding.
     */
    public View.OnClickListener clickListener;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RelativeLayout clickLayout;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final EditText fourthInput;

    @NonNull
    public final EditText oneInput;

    @NonNull
    public final EditText threeInput;

    @NonNull
    public final EditText twoInput;

    /**
     * Parameters do not follow field order: the five EditTexts come first as code, fourth, one,
     * three, two, then backImage, clickLayout, toolbarLayout, topLayout, nameText and titleText.
     * Subclasses must pass views in exactly this order.
     */
    public AcHeadsetMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,  EditText codeInput,  EditText fourthInput,  EditText oneInput,  EditText threeInput,
                                         EditText twoInput,  ImageView backImage,  RelativeLayout clickLayout,  RelativeLayout toolbarLayout, LinearLayout topLayout, TextView nameText,
                                         TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.fourthInput = fourthInput;
        this.oneInput = oneInput;
        this.threeInput = threeInput;
        this.twoInput = twoInput;
        this.backImage = backImage;
        this.clickLayout = clickLayout;
        this.toolbarLayout = toolbarLayout;
        this.topLayout = topLayout;
        this.nameText = nameText;
        this.titleText = titleText;

    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
