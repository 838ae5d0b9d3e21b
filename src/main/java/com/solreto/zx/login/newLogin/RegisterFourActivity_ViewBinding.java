/*
 * Binds a RegisterFourActivity layout: four views go into activity fields, and clicks on four
 * views go to the activity's onClick(View). Three of the clickable views are also fields, and one
 * is bound for clicks only. Every lookup runs once in the constructor on the UI thread and throws
 * if a view is missing or of the wrong type. unbind() clears the fields and listeners and can run
 * only once.
 */
package com.solreto.zx.login.newLogin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.weight.roundedImageView.RoundedImageView;

public class RegisterFourActivity_ViewBinding implements Unbinder {
  /**
   * unbind() nulls this, and a second call detects that.
   */
  public RegisterFourActivity target;

  /**
   * These four fields keep the clickable views so unbind() can remove their listeners after the
   * activity's own fields are nulled.
   */
  public View rlPictureView;

  public View ivAvatarView;

  public View rlDoneView;

  public View clickView;

  @UiThread
  public RegisterFourActivity_ViewBinding(final RegisterFourActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source. castView then checks the view is a
    // RelativeLayout before it is stored.
    view = Utils.findRequiredView(source, 2131297798, "field 'rlPicture' and method 'onClick'");
    target.rlPicture = Utils.castView(view, 2131297798, "field 'rlPicture'", RelativeLayout.class);
    rlPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297006, "field 'ivAvatar' and method 'onClick'");
    // The cast uses the project's RoundedImageView class, so the layout must declare that class or
    // a subclass.
    target.ivAvatar = Utils.castView(view, 2131297006, "field 'ivAvatar'", RoundedImageView.class);
    ivAvatarView = view;
    // This listener, like the others, captures target and drops rapid repeat clicks before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297774, "field 'rlDone' and method 'onClick'");
    target.rlDone = Utils.castView(view, 2131297774, "field 'rlDone'", RelativeLayout.class);
    rlDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvDone is only looked up. Clicks are registered on rlDone, not on this text.
    target.tvDone = Utils.findRequiredViewAsType(source, 2131298172, "field 'tvDone'", TextView.class);
    // This view is bound for clicks only, with no activity field, so onClick can identify it only
    // through the View it receives.
    view = Utils.findRequiredView(source, 2131297007, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFourActivity target = this.target;
    // This keeps unbind() to a single call. A repeat throws because the first call nulled the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPicture = null;
    target.ivAvatar = null;
    target.rlDone = null;
    target.tvDone = null;

    // Detaching each listener drops its captured reference to target, so the views no longer keep
    // the activity reachable.
    rlPictureView.setOnClickListener(null);
    rlPictureView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    rlDoneView.setOnClickListener(null);
    rlDoneView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
