/*
 * Binds an Ac_ChoiceCity on top of the list-screen binding it extends. The parent constructor runs
 * first with the same target and source. This class then adds the title and forwards clicks on the
 * right and left text views to target.onClick. unbind releases this class's own field and
 * listeners and then hands off to the parent's unbind.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivityList_ViewBinding;

public class Ac_ChoiceCity_ViewBinding extends BaseActivityList_ViewBinding {
  /**
   * Kept apart from the parent's state so this layer can null only its own references. Null means
   * this layer is already unbound.
   */
  public Ac_ChoiceCity target;

  public View viewTvRightText;

  public View viewTvLeftText;

  @UiThread
  public Ac_ChoiceCity_ViewBinding(final Ac_ChoiceCity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onClick'");
    viewTvRightText = view;
    // Both text views share one onClick, so that method must tell them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_text, "method 'onClick'");
    viewTvLeftText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Ac_ChoiceCity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewTvLeftText.setOnClickListener(null);
    viewTvLeftText = null;

    // unbind carries no @CallSuper here, yet the parent's cleanup still runs because it is called
    // last.
    super.unbind();
  }
}
