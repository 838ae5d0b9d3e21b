/*
 * Declares the typed view handles for the call home screen: side and language labels, avatars, the
 * call-type radio group and its two buttons, the room text and the toolbar. In the constructor,
 * five views also get a second field name assigned from the same object, so code can use either
 * name. Subclasses store the click listener in the protected mClickListener, and getClickListener
 * reads it back. The inflate overloads reach inflateInternal with this layout, using the default
 * component unless one is given.
 */
package com.solreto.zx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solreto.zx.R;
/**
 * Binding of ac_video_call_home (VideoCallHomeActivity): language choice, call type, room number and the invite button.
 */
public abstract class AcVideoCallHomeBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final android.widget.TextView tvHeader;

    @NonNull
    public final android.widget.LinearLayout cl1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSelect;

    @NonNull
    public final android.widget.ImageView ivOwnerAvatar;

    @NonNull
    public final android.widget.ImageView ivOtherAvatar;

    @NonNull
    public final android.widget.LinearLayout llDetail;

    @NonNull
    public final android.widget.LinearLayout llOwnerSide;

    @NonNull
    public final android.widget.LinearLayout llOtherSide;

    @NonNull
    public final android.widget.RadioGroup radioGroup;

    /**
     * Only radioVoice has an alias (rbAudioCall); radioVideo is reachable under this name alone.
     */
    @NonNull
    public final android.widget.RadioButton radioVideo;

    @NonNull
    public final android.widget.RadioButton radioVoice;

    @NonNull
    public final android.widget.RelativeLayout toolbar;

    @NonNull
    public final android.widget.LinearLayout top;

    @NonNull
    public final android.widget.TextView tvCallMode;

    /**
     * Four labels share this AutofitTextView type; only the two language labels get aliases.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView tvOtherSide;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvOwnerSide;

    /**
     * tvMyRoomId is set to this same object in the constructor.
     */
    @NonNull
    public final android.widget.TextView tvRoom;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvSelectTransFrom;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvSelectTransTo;

    @NonNull
    public final android.widget.TextView tvTitle;

    // The same views under the names the screen uses.
    @NonNull
    public final android.widget.RadioButton rbAudioCall;

    /**
     * Each alias comes from a source field: rbAudioCall from radioVoice, rgCallType from
     * radioGroup, tvFromLang from tvSelectTransFrom, tvToLang from tvSelectTransTo, and tvMyRoomId
     * from tvRoom.
     */
    @NonNull
    public final android.widget.RadioGroup rgCallType;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvFromLang;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvToLang;

    @NonNull
    public final android.widget.TextView tvMyRoomId;

    /**
     * The parameters are in the order of the casts in AcVideoCallHomeBindingImpl.
     */
    public AcVideoCallHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvHeader, android.widget.LinearLayout cl1, androidx.constraintlayout.widget.ConstraintLayout clSelect, android.widget.ImageView ivOwnerAvatar, android.widget.ImageView ivOtherAvatar, android.widget.LinearLayout llDetail, android.widget.LinearLayout llOwnerSide, android.widget.LinearLayout llOtherSide, android.widget.RadioGroup radioGroup, android.widget.RadioButton radioVideo, android.widget.RadioButton radioVoice, android.widget.RelativeLayout toolbar, android.widget.LinearLayout top, android.widget.TextView tvCallMode, me.grantland.widget.AutofitTextView tvOtherSide, me.grantland.widget.AutofitTextView tvOwnerSide, android.widget.TextView tvRoom, me.grantland.widget.AutofitTextView tvSelectTransFrom, me.grantland.widget.AutofitTextView tvSelectTransTo, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeader = tvHeader;
        this.cl1 = cl1;
        this.clSelect = clSelect;
        this.ivOwnerAvatar = ivOwnerAvatar;
        this.ivOtherAvatar = ivOtherAvatar;
        this.llDetail = llDetail;
        this.llOwnerSide = llOwnerSide;
        this.llOtherSide = llOtherSide;
        this.radioGroup = radioGroup;
        this.radioVideo = radioVideo;
        this.radioVoice = radioVoice;
        this.toolbar = toolbar;
        this.top = top;
        this.tvCallMode = tvCallMode;
        this.tvOtherSide = tvOtherSide;
        this.tvOwnerSide = tvOwnerSide;
        this.tvRoom = tvRoom;
        this.tvSelectTransFrom = tvSelectTransFrom;
        this.tvSelectTransTo = tvSelectTransTo;
        this.tvTitle = tvTitle;
        // The aliases are set after their sources, so each copies a reference that is already
        // assigned. Any change here must keep both names on one view.
        this.rbAudioCall = radioVoice;
        this.rgCallType = radioGroup;
        this.tvFromLang = tvSelectTransFrom;
        this.tvToLang = tvSelectTransTo;
        this.tvMyRoomId = tvRoom;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static AcVideoCallHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcVideoCallHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The id R.layout.ac_video_call_home selects the layout, and the binding returned is the
        // one built for it.
        return ViewDataBinding.<AcVideoCallHomeBinding>inflateInternal(inflater, R.layout.ac_video_call_home, root, attachToRoot, component);
    }

    @NonNull
    public static AcVideoCallHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached, and the caller adds it to its parent.
        return inflate(inflater, null, false);
    }
}
