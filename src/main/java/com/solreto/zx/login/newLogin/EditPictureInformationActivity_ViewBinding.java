/*
 * Binds the picture screen's picture container, avatar, done button and done label to the
 * activity, and forwards taps on picture, avatar, done and back to target.onClick. Three of the
 * four tapped views also fill typed activity fields; back is kept only in this binding. The
 * constructor needs a source that holds every id with the right type, since a missing id or a
 * wrong type throws. unbind nulls the four activity fields, then detaches the four listeners.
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

public class EditPictureInformationActivity_ViewBinding implements Unbinder {
  public EditPictureInformationActivity target;

  public View viewRlPicture;

  public View viewIvAvatar;

  public View viewRlDone;

  public View viewBack;

  @UiThread
  public EditPictureInformationActivity_ViewBinding(EditPictureInformationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131297798, "field 'rlPicture' and method 'onClick'");
    target.rlPicture = Utils.castView(view, 2131297798, "field 'rlPicture'", RelativeLayout.class);
    viewRlPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297006, "field 'ivAvatar' and method 'onClick'");
    // The avatar view must be a RoundedImageView for this cast to pass.
    target.ivAvatar = Utils.castView(view, 2131297006, "field 'ivAvatar'", RoundedImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297774, "field 'rlDone' and method 'onClick'");
    target.rlDone = Utils.castView(view, 2131297774, "field 'rlDone'", RelativeLayout.class);
    viewRlDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvDone is display-only: it gets a typed field but no listener.
    target.tvDone = Utils.findRequiredViewAsType(source, 2131298172, "field 'tvDone'", TextView.class);
    view = Utils.findRequiredView(source, 2131297007, "method 'onClick'");
    viewBack = view;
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
    EditPictureInformationActivity target = this.target;
    // Nulling target first marks the binding as spent, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPicture = null;
    target.ivAvatar = null;
    target.rlDone = null;
    target.tvDone = null;

    // The activity's fields are null by now, so each listener is removed through the binding's own
    // view fields.
    viewRlPicture.setOnClickListener(null);
    viewRlPicture = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewRlDone.setOnClickListener(null);
    viewRlDone = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
