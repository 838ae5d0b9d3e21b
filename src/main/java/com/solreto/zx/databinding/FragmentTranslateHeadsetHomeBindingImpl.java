/*
 * Builds a view binding for a LinearLayout-rooted screen of feature rows and gives one click
 * listener to fourteen of its views. mapBindings fills 83 slots: slot 0 for the root, slots 1 to
 * 14 for the tagged clickable views, and slots 15 to 82 from the static id table. The second
 * constructor casts every slot to the type the base class expects, clears binding tags, and
 * schedules a full pass through invalidateAll. From then on, setClickListener and invalidateAll
 * mark bits in mDirtyFlags and request a rebind. executeBindings clears those bits under the lock
 * and reassigns the listener whenever one was set.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentTranslateHeadsetHomeBindingImpl extends FragmentTranslateHeadsetHomeBinding {

    /**
     * No included layouts, so mapBindings reserves no include slots.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids listed here take slots 15 to 82; slots 1 to 14 are left for the fourteen views found
        // by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.rlHeadset, 17);
        sViewsWithIds.put(R.id.ivHeadset, 18);
        sViewsWithIds.put(R.id.llConnected, 19);
        sViewsWithIds.put(R.id.llDeviceInfo, 20);
        sViewsWithIds.put(R.id.tvVIP, 21);
        sViewsWithIds.put(R.id.rl, 22);
        sViewsWithIds.put(R.id.tvHeadsetTitleOne, 23);
        sViewsWithIds.put(R.id.tvHeadsetTitleTwo, 24);
        sViewsWithIds.put(R.id.gl1, 25);
        sViewsWithIds.put(R.id.rl1, 26);
        sViewsWithIds.put(R.id.iv1, 27);
        sViewsWithIds.put(R.id.ivR1, 28);
        sViewsWithIds.put(R.id.tvTouch, 29);
        sViewsWithIds.put(R.id.tvTouchDesc, 30);
        sViewsWithIds.put(R.id.gl2, 31);
        sViewsWithIds.put(R.id.rl2, 32);
        sViewsWithIds.put(R.id.iv2, 33);
        sViewsWithIds.put(R.id.ivR2, 34);
        sViewsWithIds.put(R.id.tvPlay, 35);
        sViewsWithIds.put(R.id.tvPlayDesc, 36);
        sViewsWithIds.put(R.id.gl3, 37);
        sViewsWithIds.put(R.id.rl3, 38);
        sViewsWithIds.put(R.id.iv3, 39);
        sViewsWithIds.put(R.id.ivR3, 40);
        sViewsWithIds.put(R.id.tvEarth, 41);
        sViewsWithIds.put(R.id.tvEarthDesc, 42);
        // Each slot number appears once in the table, so each constructor cast points at exactly
        // one view.
        sViewsWithIds.put(R.id.gl4Chat, 43);
        sViewsWithIds.put(R.id.rl4Chat, 44);
        sViewsWithIds.put(R.id.rl44Chat, 45);
        sViewsWithIds.put(R.id.iv44Chat, 46);
        sViewsWithIds.put(R.id.ivR4Chat, 47);
        sViewsWithIds.put(R.id.tvChat, 48);
        sViewsWithIds.put(R.id.tvChatDesc, 49);
        sViewsWithIds.put(R.id.chatLine, 50);
        // Slots keep rising without gaps to the last entry (82); that top value sets the array
        // size used in the constructor.
        sViewsWithIds.put(R.id.gl4, 51);
        sViewsWithIds.put(R.id.rl4, 52);
        sViewsWithIds.put(R.id.iv4, 53);
        sViewsWithIds.put(R.id.rl44, 54);
        sViewsWithIds.put(R.id.iv44, 55);
        sViewsWithIds.put(R.id.ivR4, 56);
        sViewsWithIds.put(R.id.tvOffline, 57);
        sViewsWithIds.put(R.id.tvOfflineDesc, 58);
        sViewsWithIds.put(R.id.offlineLine, 59);
        sViewsWithIds.put(R.id.gl5, 60);
        sViewsWithIds.put(R.id.rl5, 61);
        sViewsWithIds.put(R.id.iv5, 62);
        sViewsWithIds.put(R.id.ivR5, 63);
        sViewsWithIds.put(R.id.tvPhoto, 64);
        sViewsWithIds.put(R.id.tvPhotoDesc, 65);
        sViewsWithIds.put(R.id.photoLine, 66);
        sViewsWithIds.put(R.id.glTranscription, 67);
        sViewsWithIds.put(R.id.rlTranscription, 68);
        sViewsWithIds.put(R.id.ivTranscription, 69);
        sViewsWithIds.put(R.id.rl55, 70);
        sViewsWithIds.put(R.id.iv55, 71);
        sViewsWithIds.put(R.id.ivR55, 72);
        sViewsWithIds.put(R.id.tvTranscription, 73);
        sViewsWithIds.put(R.id.tvTranscriptionDesc, 74);
        sViewsWithIds.put(R.id.glVideo, 75);
        sViewsWithIds.put(R.id.rlVideo, 76);
        sViewsWithIds.put(R.id.ivVideo, 77);
        sViewsWithIds.put(R.id.rl66, 78);
        sViewsWithIds.put(R.id.iv66, 79);
        sViewsWithIds.put(R.id.ivR66, 80);
        sViewsWithIds.put(R.id.tvVideo, 81);
        sViewsWithIds.put(R.id.tvVideoDesc, 82);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentTranslateHeadsetHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 83 equals the top slot in the table (82) plus one. Growing the table past 82 means
        // raising this number, or mapBindings has no slot to store the new view in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }
    public FragmentTranslateHeadsetHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the view was mapped to; argument order follows the base-class
        // parameters, not slot order. For example, bindings[50] comes first and bindings[82] last.
        // Several slots are cast to AutofitTextView, such as 49, 42 and 82, so those views must be
        // of that type in the layout or the cast throws ClassCastException. The 0 declares no
        // observed local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[67]
            , (androidx.constraintlayout.widget.Guideline) bindings[75]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[66]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.TextView) bindings[48]
            , (me.grantland.widget.AutofitTextView) bindings[49]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (me.grantland.widget.AutofitTextView) bindings[3]
            , (android.widget.TextView) bindings[41]
            , (me.grantland.widget.AutofitTextView) bindings[42]
            , (android.widget.TextView) bindings[23]
            , (me.grantland.widget.AutofitTextView) bindings[24]
            , (android.widget.TextView) bindings[57]
            , (me.grantland.widget.AutofitTextView) bindings[58]
            , (android.widget.TextView) bindings[64]
            , (me.grantland.widget.AutofitTextView) bindings[65]
            , (android.widget.TextView) bindings[35]
            , (me.grantland.widget.AutofitTextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (me.grantland.widget.AutofitTextView) bindings[30]
            , (android.widget.TextView) bindings[73]
            , (me.grantland.widget.AutofitTextView) bindings[74]
            , (me.grantland.widget.AutofitTextView) bindings[21]
            , (android.widget.TextView) bindings[81]
            , (me.grantland.widget.AutofitTextView) bindings[82]
            );
        // Removes the binding tags from the views mapBindings located by tag, now that they are
        // held in fields.
        this.tvGender.setTag(null);
        this.tvAge.setTag(null);
        this.tvNationality.setTag(null);
        this.ivNationalFlag.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDateType.setTag(null);
        this.tvIndustry.setTag(null);
        this.tvLanguage.setTag(null);
        this.REQ_CANCEL.setTag(null);
        this.REQ_DELETE.setTag(null);
        // The root sits in slot 0 and is kept in this class's own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.getProfileIntentContext.setTag(null);
        this.tvEducation.setTag(null);
        this.tvSkill.setTag(null);
        this.tvExperience.setTag(null);
        // Links this binding to the root view for lookup from the view later.
        setRootTag(root);
        // Comes after all field assignments because the pass it schedules uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2. Any earlier 0x1 is dropped, but the 0x3 test still
                // passes and the current listener is applied anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed. For example, 0x1 after a listener
            // change stays true until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the single supported variable; its value is cast to OnClickListener, and a wrong
        // type throws. Every other id yields false with no state change.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Assigned ahead of the dirty bit so the scheduled pass never pairs the bit with an older
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks are told variable 1 changed, then a pass is requested. Because the pass is
        // deferred, several changes in a row are applied once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields (count 0), so this never schedules work.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock; a setter arriving later sets a new
        // bit and asks for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Either bit triggers the block. A dirty value of 0x2 from invalidateAll gives 0x2 & 0x3 =
        // 2, so the first pass after construction always assigns the listener.
        if ((dirtyFlags & 0x3L) != 0) {

            // All fourteen views receive the same listener instance, so it must distinguish clicks
            // by view itself; passing null removes the listener from each.
            this.tvGender.setOnClickListener(clickListener);
            this.tvAge.setOnClickListener(clickListener);
            this.tvNationality.setOnClickListener(clickListener);
            this.ivNationalFlag.setOnClickListener(clickListener);
            this.tvAddress.setOnClickListener(clickListener);
            this.tvDateType.setOnClickListener(clickListener);
            this.tvIndustry.setOnClickListener(clickListener);
            this.tvLanguage.setOnClickListener(clickListener);
            this.REQ_CANCEL.setOnClickListener(clickListener);
            this.REQ_DELETE.setOnClickListener(clickListener);
            this.getProfileIntentContext.setOnClickListener(clickListener);
            this.tvEducation.setOnClickListener(clickListener);
            this.tvSkill.setOnClickListener(clickListener);
            this.tvExperience.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
