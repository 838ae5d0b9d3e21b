/*
 * Binds an Ac_ChoiceExhibition in two layers. The inherited list binding is set up first from the
 * same target and source, then this class adds the title view and sends clicks from the left and
 * right text views to the activity's onClick. unbind clears the title and detaches both listeners
 * before calling the parent's unbind, so both layers are released in one call.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivityList_ViewBinding;

public class Ac_ChoiceExhibition_ViewBinding extends BaseActivityList_ViewBinding {
  /**
   * Null after unbind, which makes a repeated unbind throw instead of clearing twice.
   */
  public Ac_ChoiceExhibition target;

  public View viewTvRightText;

  public View viewTvLeftText;

  @UiThread
  public Ac_ChoiceExhibition_ViewBinding(final Ac_ChoiceExhibition target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if R.id.title is absent or not a TextView, so the layout must provide it.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onClick'");
    viewTvRightText = view;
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
    Ac_ChoiceExhibition target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Local references are cleared before super.unbind() so this layer is released even though the
    // parent handles its own part.
    target.mTitle = null;

    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewTvLeftText.setOnClickListener(null);
    viewTvLeftText = null;

    super.unbind();
  }
}
