/*
 * Fills an Ac_CountryList activity's country list and search field from views under a root,
 * throwing if either id is absent or of the wrong type, and nulls both on unbind. No click
 * listeners are set, so the target parameter need not be final and unbind has nothing to detach. A
 * second unbind throws IllegalStateException.
 */
package com.solreto.zx.login.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.login.ui.smsGui.CountryListView;

public class Ac_CountryList_ViewBinding implements Unbinder {
  public Ac_CountryList target;

  @UiThread
  public Ac_CountryList_ViewBinding(Ac_CountryList target, View source) {
    this.target = target;

    target.countryListView = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'countryListView'", CountryListView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_CountryList target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.countryListView = null;
    target.searchEdit = null;
  }
}
