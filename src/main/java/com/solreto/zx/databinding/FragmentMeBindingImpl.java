/*
 * Binds one shared click listener to seventeen views of a layout with a ConstraintLayout root.
 * mapBindings fills a 66-slot array from layout tags and the id table, and the constructor passes
 * those views to the superclass in parameter order. It then clears the bound views' tags,
 * registers the binding on the root, and marks a full rebind. setClickListener or setVariable
 * stores the listener, sets bit 0 under the object lock and schedules a pass. executeBindings
 * takes and clears the flags and attaches the listener to each of the seventeen views.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Covers slots 18 to 65 for views with an id but no binding expression. For example,
        // R.id.fake_status_bar goes to slot 18, which the constructor passes on as a plain View
        // from bindings[18]. The remaining slots 1 to 17 are filled from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 18);
        sViewsWithIds.put(R.id.ivUserPhoto, 19);
        sViewsWithIds.put(R.id.tvLog, 20);
        sViewsWithIds.put(R.id.tvUid, 21);
        sViewsWithIds.put(R.id.tvProfile, 22);
        sViewsWithIds.put(R.id.tvLogin, 23);
        sViewsWithIds.put(R.id.tvRecharge, 24);
        sViewsWithIds.put(R.id.clOnline1, 25);
        sViewsWithIds.put(R.id.ivOnline, 26);
        sViewsWithIds.put(R.id.tvOnline, 27);
        sViewsWithIds.put(R.id.clOnline2, 28);
        sViewsWithIds.put(R.id.ivOnline2, 29);
        sViewsWithIds.put(R.id.tvOnlineTime, 30);
        sViewsWithIds.put(R.id.tvOnlineMaturity, 31);
        sViewsWithIds.put(R.id.clOffline1, 32);
        sViewsWithIds.put(R.id.ivOffline, 33);
        sViewsWithIds.put(R.id.tvOffline, 34);
        sViewsWithIds.put(R.id.clOffline2, 35);
        sViewsWithIds.put(R.id.ivOffline2, 36);
        sViewsWithIds.put(R.id.tvOfflineTime, 37);
        sViewsWithIds.put(R.id.tvOfflineMaturity, 38);
        sViewsWithIds.put(R.id.iv1, 39);
        sViewsWithIds.put(R.id.tv1, 40);
        sViewsWithIds.put(R.id.ivLang, 41);
        sViewsWithIds.put(R.id.iv33, 42);
        sViewsWithIds.put(R.id.tv33, 43);
        sViewsWithIds.put(R.id.ivManual, 44);
        sViewsWithIds.put(R.id.tvManual, 45);
        sViewsWithIds.put(R.id.iv4, 46);
        sViewsWithIds.put(R.id.tv4, 47);
        sViewsWithIds.put(R.id.ivShare, 48);
        sViewsWithIds.put(R.id.iv3, 49);
        sViewsWithIds.put(R.id.tv3, 50);
        sViewsWithIds.put(R.id.ivFeed, 51);
        sViewsWithIds.put(R.id.iv22, 52);
        sViewsWithIds.put(R.id.tv22, 53);
        sViewsWithIds.put(R.id.iv5, 54);
        sViewsWithIds.put(R.id.tv5, 55);
        sViewsWithIds.put(R.id.ivSetting, 56);
        sViewsWithIds.put(R.id.iv2, 57);
        sViewsWithIds.put(R.id.tv2, 58);
        sViewsWithIds.put(R.id.ivClearCache, 59);
        sViewsWithIds.put(R.id.iv7, 60);
        sViewsWithIds.put(R.id.tv7, 61);
        sViewsWithIds.put(R.id.ivAbout, 62);
        sViewsWithIds.put(R.id.iv8, 63);
        sViewsWithIds.put(R.id.tv8, 64);
        sViewsWithIds.put(R.id.ivLog, 65);
    }

    /**
     * Taken from slot 0, which mapBindings always fills with the root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0 (0x1L): clickListener changed; bit 1 (0x2L): full rebind requested
    public long dirtyFlags = -1L;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 66 is the array length, covering slots 0 to 65; the highest id entry, ivLog at 65, must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    public FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument binds to the superclass parameter at the same position, not by name. Many
        // parameters share ImageView or TextView types, so a misordered slot would compile and
        // silently attach a field to the wrong view.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.view.View) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[57]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.ImageView) bindings[60]
                , (android.widget.ImageView) bindings[63]
                , (android.widget.ImageView) bindings[62]
                , (android.widget.ImageView) bindings[59]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.ImageView) bindings[48]
                , (com.solreto.zx.weight.roundedImageView.RoundedImageView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        );
        // Clears the tags mapBindings used to find the bound views; these are the same seventeen
        // views that later receive the listener.
        this.ivUserPhoto.setTag(null);
        this.clWallet.setTag(null);
        this.tvDate.setTag(null);
        this.tvIndustry.setTag(null);
        this.meet.setTag(null);
        this.signedUp.setTag(null);
        this.dateId.setTag(null);
        this.handler.setTag(null);
        this.clSettings.setTag(null);
        this.clFeedback.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clSetting.setTag(null);
        this.clCache.setTag(null);
        this.clHelp.setTag(null);
        this.clAbout.setTag(null);
        this.clContact.setTag(null);
        this.clLogout.setTag(null);
        this.clExit.setTag(null);
        // Stores the binding on the root, then replaces the initial -1 flags with 0x2 so the first
        // pass wires every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings runs, because only that method resets the flags to
        // zero.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the click listener; for any other id the method returns false and
        // changes nothing.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is assigned before bit 0 is set, so the pass scheduled below always reads
        // the value just stored.
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Informs any property-change callbacks registered on this binding; the views update only
        // when the requested rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and reset atomically. A listener change racing with this pass
        // sets bit 0 again and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Either bit triggers the update. For example, flags 0x1 after setClickListener and 0x2
        // after invalidateAll both reach all seventeen views with the same listener instance,
        // which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivUserPhoto.setOnClickListener(clickListener);
            this.clWallet.setOnClickListener(clickListener);
            this.tvDate.setOnClickListener(clickListener);
            this.tvIndustry.setOnClickListener(clickListener);
            this.meet.setOnClickListener(clickListener);
            this.signedUp.setOnClickListener(clickListener);
            this.dateId.setOnClickListener(clickListener);
            this.handler.setOnClickListener(clickListener);
            this.clSettings.setOnClickListener(clickListener);
            this.clFeedback.setOnClickListener(clickListener);
            this.clSetting.setOnClickListener(clickListener);
            this.clCache.setOnClickListener(clickListener);
            this.clHelp.setOnClickListener(clickListener);
            this.clAbout.setOnClickListener(clickListener);
            this.clContact.setOnClickListener(clickListener);
            this.clLogout.setOnClickListener(clickListener);
            this.clExit.setOnClickListener(clickListener);
        }
    }
}
