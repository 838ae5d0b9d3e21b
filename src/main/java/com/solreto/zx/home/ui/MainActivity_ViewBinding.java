/*
 * Binds the main activity's three clickable containers, unread-count text, two icons and pager to
 * its fields, and forwards taps on the containers to target.onClick. Lookups run in a fixed order
 * against source. A missing id or a wrong view type stops the constructor with an exception naming
 * the field. The three clickable views are also held in this binding, so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.solreto.zx.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.weight.IndexViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; null means the bindings are already gone.
   */
  public MainActivity target;

  public View viewLayFriend;

  public View viewLayMessage;

  public View viewTranslation;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131297234, "field 'layFriend' and method 'onClick'");
    // castView checks the found view against PercentRelativeLayout before assigning, so a
    // different type under this id fails here rather than later.
    target.layFriend = Utils.castView(view, 2131297234, "field 'layFriend'", PercentRelativeLayout.class);
    viewLayFriend = view;
    // DebouncingOnClickListener drops taps that arrive before its re-enable post has run on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views like this one get a field but no listener, and no entry among the
    // binding's view fields.
    target.unreadMsgNumber = Utils.findRequiredViewAsType(source, 2131298516, "field 'unreadMsgNumber'", TextView.class);
    view = Utils.findRequiredView(source, 2131297243, "field 'layMessage' and method 'onClick'");
    target.layMessage = Utils.castView(view, 2131297243, "field 'layMessage'", PercentRelativeLayout.class);
    viewLayMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298077, "field 'translation' and method 'onClick'");
    target.translation = Utils.castView(view, 2131298077, "field 'translation'", PercentLinearLayout.class);
    viewTranslation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgFriend = Utils.findRequiredViewAsType(source, 2131296942, "field 'imgFriend'", ImageView.class);
    target.imgMsg = Utils.findRequiredViewAsType(source, 2131296947, "field 'imgMsg'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, 2131298576, "field 'viewPager'", IndexViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layFriend = null;
    target.unreadMsgNumber = null;
    target.layMessage = null;
    target.translation = null;
    target.imgFriend = null;
    target.imgMsg = null;
    target.viewPager = null;

    // Listeners are removed through the binding's own view references, because the activity's
    // fields were already nulled above.
    viewLayFriend.setOnClickListener(null);
    viewLayFriend = null;
    viewLayMessage.setOnClickListener(null);
    viewLayMessage = null;
    viewTranslation.setOnClickListener(null);
    viewTranslation = null;
  }
}
