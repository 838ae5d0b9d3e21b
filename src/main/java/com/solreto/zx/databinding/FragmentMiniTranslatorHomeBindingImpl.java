/*
 * Builds a view binding for a LinearLayout-rooted screen and wires one click listener onto ten of
 * its views. Views are reached through mDirtyFlags. The static id table and mapBindings gather 43
 * views into a slot array, and the constructor passes them to the base class and clears their
 * binding tags. setClickListener, or setVariable with id 1, sets bit 0x1, while invalidateAll sets
 * bit 0x2; each then requests a rebind. executeBindings takes and clears the bits under the
 * object's lock and, if either bit was set, gives the current listener to all ten views.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentMiniTranslatorHomeBindingImpl extends FragmentMiniTranslatorHomeBinding {

    /**
     * No included layouts, so mapBindings has no include slots to reserve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. These ids take slots 11 to 42. Slot
        // 0 is the root and slots 1 to 10 hold the ten clickable views, which mapBindings finds by
        // their binding tags rather than through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.rlHeadset, 13);
        sViewsWithIds.put(R.id.ivHeadset, 14);
        sViewsWithIds.put(R.id.llConnected, 15);
        sViewsWithIds.put(R.id.llDeviceInfo, 16);
        sViewsWithIds.put(R.id.tvConnect, 17);
        sViewsWithIds.put(R.id.rl, 18);
        sViewsWithIds.put(R.id.gl1, 19);
        sViewsWithIds.put(R.id.rl1, 20);
        sViewsWithIds.put(R.id.iv1, 21);
        sViewsWithIds.put(R.id.ivR1, 22);
        sViewsWithIds.put(R.id.tvTouch, 23);
        sViewsWithIds.put(R.id.tvTouchDesc, 24);
        sViewsWithIds.put(R.id.gl2, 25);
        sViewsWithIds.put(R.id.rl2, 26);
        sViewsWithIds.put(R.id.iv2, 27);
        sViewsWithIds.put(R.id.ivR2, 28);
        sViewsWithIds.put(R.id.tvPlay, 29);
        sViewsWithIds.put(R.id.tvPlayDesc, 30);
        sViewsWithIds.put(R.id.gl3, 31);
        sViewsWithIds.put(R.id.rl3, 32);
        sViewsWithIds.put(R.id.iv3, 33);
        sViewsWithIds.put(R.id.ivR3, 34);
        sViewsWithIds.put(R.id.tvEarth, 35);
        sViewsWithIds.put(R.id.tvEarthDesc, 36);
        sViewsWithIds.put(R.id.gl4, 37);
        sViewsWithIds.put(R.id.rl4, 38);
        sViewsWithIds.put(R.id.iv4, 39);
        sViewsWithIds.put(R.id.ivR4, 40);
        sViewsWithIds.put(R.id.tvOffline, 41);
        sViewsWithIds.put(R.id.tvOfflineDesc, 42);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentMiniTranslatorHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 43 is the highest slot in the table (42) plus one. Adding an id with slot 43 means
        // raising this count, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    public FragmentMiniTranslatorHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that mapBindings filled for that view, so slot numbers here and
        // in the table must agree; a view of another type in a slot throws ClassCastException. The
        // 0 declares no observed local fields, which is why onFieldChange never fires a rebind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the binding tags that mapBindings used to locate these views, once the base class
        // holds them.
        this.ivUserPhoto.setTag(null);
        this.tvGender.setTag(null);
        this.tvName.setTag(null);
        this.ivNationalFlag.setTag(null);
        this.tvDuration.setTag(null);
        this.tvContent.setTag(null);
        // Slot 0 is the root view, kept in its own field because it is not among the base-class
        // arguments.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.meet.setTag(null);
        this.presenter.setTag(null);
        this.REQ_CANCEL.setTag(null);
        this.signedUp.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Runs last so the first binding pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits; 0x2 on its own still passes the 0x3
                // test in executeBindings, so a full pass follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. For example, after setClickListener the flags hold
            // 0x1 and this returns true until executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; a value that is not an OnClickListener fails the
        // cast with ClassCastException. Any other id returns false and changes nothing.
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
        // Stored before the bit is set, so a pass that sees the bit reads the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks that variable 1 changed. The rebind is then only requested,
        // so several setter calls before the next frame collapse into one executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock means a setter that runs right after sets its bit
        // again and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // The mask covers both bits. setClickListener alone leaves 0x1 (0x1 & 0x3 = 1, runs),
        // invalidateAll leaves 0x2 (runs), and 0 skips the block.
        if ((dirtyFlags & 0x3L) != 0) {

            // All ten views share one listener; a null listener is passed on as is and removes the
            // listener from each view.
            this.ivUserPhoto.setOnClickListener(clickListener);
            this.tvGender.setOnClickListener(clickListener);
            this.tvName.setOnClickListener(clickListener);
            this.ivNationalFlag.setOnClickListener(clickListener);
            this.tvDuration.setOnClickListener(clickListener);
            this.tvContent.setOnClickListener(clickListener);
            this.meet.setOnClickListener(clickListener);
            this.presenter.setOnClickListener(clickListener);
            this.REQ_CANCEL.setOnClickListener(clickListener);
            this.signedUp.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
