/*
 * Binds the dialog's containerView field to the view found under R.id.container in source, and
 * clears that field again on unbind.
 */
package com.solreto.zx.home.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.navigation.ui.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideDialog_ViewBinding implements Unbinder {
    public GuideDialog target;

    @UiThread
    public GuideDialog_ViewBinding(GuideDialog target, View source) {
        this.target = target;

       target.containerView = Utils.findRequiredView(source, R.id.container, "field 'containerView'");

    }

    @Override
    @CallSuper
    public void unbind() {
        GuideDialog target = this.target;
        // Nulling target before clearing the field makes a repeated unbind throw rather than run
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerView = null;

    }
}
