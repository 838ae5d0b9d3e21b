/*
 * Adds the searchInput EditText on top of the list bindings set up by
 * BaseActivityList_ViewBinding, which runs first in the constructor.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.solreto.zx.core.BaseActivityList_ViewBinding;

public class Ac_PeoplSearch_ViewBinding extends BaseActivityList_ViewBinding {
  public Ac_PeoplSearch target;

  @UiThread
  public Ac_PeoplSearch_ViewBinding(Ac_PeoplSearch target, View source) {
    super(target, source);

    this.target = target;

    target.searchInput = Utils.findRequiredViewAsType(source, 2131296819, "field 'searchInput'", EditText.class);
  }

  @Override
  public void unbind() {
    Ac_PeoplSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;

    // The base unbind runs after this class has cleared its own field and target.
    super.unbind();
  }
}
