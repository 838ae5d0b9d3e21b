/*
 * Adds the sidebar view of Ac_UpdateUserInfoCountryList to the base single-list binding. super
 * binds the base fields first, and super.unbind() clears them last.
 */
package com.solreto.zx.login.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivitySingleList_ViewBinding;
import com.solreto.zx.weight.SideBar;

public class Ac_UpdateUserInfoCountryList_ViewBinding extends BaseActivitySingleList_ViewBinding {
    /**
     * A typed reference to the activity so that sidebar can be set. unbind nulls it to detect a
     * repeat call before super.unbind runs.
     */
    public Ac_UpdateUserInfoCountryList target;

    @UiThread
    public Ac_UpdateUserInfoCountryList_ViewBinding(Ac_UpdateUserInfoCountryList target, View source) {
        super(target, source);
        this.target = target;

        target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    }

    @Override
    public void unbind() {
        Ac_UpdateUserInfoCountryList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sidebar = null;

        super.unbind();
    }
}
