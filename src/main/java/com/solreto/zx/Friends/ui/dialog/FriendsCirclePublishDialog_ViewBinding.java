/*
 * Attaches click handling to five views of the publish dialog (the background view and the cancel,
 * text, photo and video buttons), all of which call the dialog's onClick with the clicked view.
 * None of these views are stored on the dialog; the binding holds its own references only so that
 * unbind can take the listeners off again.
 */
package com.solreto.zx.Friends.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class FriendsCirclePublishDialog_ViewBinding implements Unbinder {
  public FriendsCirclePublishDialog target;

  public View bgView;

  public View btCancelView;

  public View btTextView;

  public View btPhotoView;

  public View btVideoView;

  @UiThread
  public FriendsCirclePublishDialog_ViewBinding(final FriendsCirclePublishDialog target,
      View source) {
    this.target = target;

    View view;
    // The description mentions only the method, since this view feeds onClick but fills no dialog
    // field; a missing bg_view still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.bg_view, "method 'onClick'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_text, "method 'onClick'");
    btTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_photo, "method 'onClick'");
    btPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_video, "method 'onClick'");
    btVideoView = view;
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
    // With no dialog fields to reset, unbind reads and clears this.target directly instead of
    // copying it to a local first; a repeat call still throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    bgView.setOnClickListener(null);
    bgView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btTextView.setOnClickListener(null);
    btTextView = null;
    btPhotoView.setOnClickListener(null);
    btPhotoView = null;
    btVideoView.setOnClickListener(null);
    btVideoView = null;
  }
}
