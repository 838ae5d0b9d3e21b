/*
 * Binds the views of one fragment layout to a single click listener. Construction maps the
 * inflated view tree into a 27-slot array and hands the slots to the base class as typed fields.
 * It then clears the tags on the eight tagged views and marks the binding dirty. Setting the
 * listener, either directly or through setVariable, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object's lock and, if any bit was set,
 * attaches the current listener to seven views; mDirtyFlags is the state all these methods share.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentTranslateHeadsetPlayBindingImpl extends FragmentTranslateHeadsetPlayBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array: slots 8 through 26 are filled by ID lookup,
     * and slots 0 through 7 hold the tagged views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 8);
        sViewsWithIds.put(R.id.ivLeftArrow, 9);
        sViewsWithIds.put(R.id.tvTransFrom, 10);
        sViewsWithIds.put(R.id.ivLeft, 11);
        sViewsWithIds.put(R.id.ivRightArrow, 12);
        sViewsWithIds.put(R.id.tvTransTo, 13);
        sViewsWithIds.put(R.id.ivRight, 14);
        sViewsWithIds.put(R.id.ivPhone, 15);
        sViewsWithIds.put(R.id.ivPhoneLoading, 16);
        sViewsWithIds.put(R.id.rlPhoneView, 17);
        sViewsWithIds.put(R.id.phoneRecyclerView, 18);
        sViewsWithIds.put(R.id.tvPhoneHint, 19);
        sViewsWithIds.put(R.id.ivHandset, 20);
        sViewsWithIds.put(R.id.ivHandsetLoading, 21);
        sViewsWithIds.put(R.id.handsetRecyclerView, 22);
        sViewsWithIds.put(R.id.llHandsetHint, 23);
        sViewsWithIds.put(R.id.tvHandsetHint, 24);
        sViewsWithIds.put(R.id.tvHandsetHintOr, 25);
        sViewsWithIds.put(R.id.tvHandsetHintTwo, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Builds the bindings array from the root before delegating; the size 27 must stay above the
     * highest slot read, 26, or the other constructor's index reads would fail.
     */
    public FragmentTranslateHeadsetPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentTranslateHeadsetPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable data is tracked; the casts must follow the
        // base constructor's parameter order, or a field ends up holding the wrong view or the
        // cast throws.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Once the tagged views are captured, their tags are cleared so the lookup tags do not
        // stay on the views.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.relativeOne.setTag(null);
        this.relativeTwo.setTag(null);
        // Slot 0 is the layout root, held by this class rather than the base class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Forces a first pass, so the listener assignment runs once even if no listener is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them; since executeBindings tests 0x3, 0x2
                // alone reapplies the listener to every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the bits are cleared only
            // there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the click listener
        if (1 == variableId) {
            // A value that is not an OnClickListener throws ClassCastException at this cast; null
            // passes and later removes the listeners.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Returns false so the caller knows this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the dirty bit is set, so the next pass reads the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock, so a listener set during this
        // pass sets the bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the branch
        // runs; with 0 (nothing changed since the last pass) it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageOne.setOnClickListener(clickListener);
            this.imageTwo.setOnClickListener(clickListener);
            this.imageThree.setOnClickListener(clickListener);
            this.layoutOne.setOnClickListener(clickListener);
            this.layoutTwo.setOnClickListener(clickListener);
            this.relativeOne.setOnClickListener(clickListener);
            this.relativeTwo.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
