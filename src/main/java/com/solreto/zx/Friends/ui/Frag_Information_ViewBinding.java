/*
 * Binds the information fragment's views from a layout root onto a Frag_Information and routes
 * taps on nine views to its single onClick, among them the edit, video, photo, save and add
 * controls. Seven of those views are also stored on the fragment. btnAdd and btnAddVideo are
 * looked up only to attach a listener, so the view fields kept here are the only handle unbind has
 * on them. unbind nulls the fragment's fields first and then clears every listener.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class Frag_Information_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a second unbind finds it null and throws.
   */
  public Frag_Information target;

  /**
   * Nine listener-holding views, one per clickable id, in the same order that unbind clears them.
   */
  public View viewIvEdit;

  public View viewIvVideo;

  public View viewIvPhoto;

  public View viewTvSavePhoto;

  public View viewTvSaveVideo;

  public View viewIvVideoImage;

  public View viewBtVideoDel;

  public View viewBtnAdd;

  public View viewBtnAddVideo;

  /**
   * Must be built on the main thread. Every lookup below is resolved against source and throws on
   * a missing id or wrong class, leaving earlier assignments in place.
   */
  @UiThread
  public Frag_Information_ViewBinding(final Frag_Information target, View source) {
    this.target = target;

    View view;
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    // Every listener captures the fragment and sends the tapped view to the same onClick, so the
    // fragment stays reachable from the views until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    viewIvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain View fields: these lookups only check that the id exists, with no class check.
    target.rlHasVideo = Utils.findRequiredView(source, R.id.rl_has_video, "field 'rlHasVideo'");
    target.rlAddVideo = Utils.findRequiredView(source, R.id.rl_add_video, "field 'rlAddVideo'");
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llAddPhoto = Utils.findRequiredView(source, R.id.ll_add_photo, "field 'llAddPhoto'");
    view = Utils.findRequiredView(source, R.id.tv_save_photo, "field 'tvSavePhoto' and method 'onClick'");
    // The save entries are kept as plain View, so any view class under these ids is accepted.
    target.tvSavePhoto = view;
    viewTvSavePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_video, "field 'tvSaveVideo' and method 'onClick'");
    target.tvSaveVideo = view;
    viewTvSaveVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_image, "field 'ivVideoImage' and method 'onClick'");
    target.ivVideoImage = Utils.castView(view, R.id.iv_video_image, "field 'ivVideoImage'", ImageView.class);
    viewIvVideoImage = view;
    // Debounced: after one click, further debounced clicks are dropped until the re-enable posted
    // to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_video_del, "field 'btVideoDel' and method 'onClick'");
    target.btVideoDel = Utils.castView(view, R.id.bt_video_del, "field 'btVideoDel'", Button.class);
    viewBtVideoDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the play icon is an untyped View, so its class is not checked.
    target.ivPlayIcon = Utils.findRequiredView(source, R.id.iv_play_icon, "field 'ivPlayIcon'");
    target.aboutTop = Utils.findRequiredView(source, R.id.aboutTop, "field 'aboutTop'");
    target.aboutTopLine = Utils.findRequiredView(source, R.id.aboutTopLine, "field 'aboutTopLine'");
    target.videoTop = Utils.findRequiredView(source, R.id.videoTop, "field 'videoTop'");
    target.videoContent = Utils.findRequiredView(source, R.id.videoContent, "field 'videoContent'");
    target.videoLine = Utils.findRequiredView(source, R.id.videoLine, "field 'videoLine'");
    target.photoTop = Utils.findRequiredView(source, R.id.photoTop, "field 'photoTop'");
    // The description mentions only the method because no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onClick'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same as btnAdd: viewBtnAddVideo is the only reference kept, and unbind relies on it to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.btnAddVideo, "method 'onClick'");
    viewBtnAddVideo = view;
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
    Frag_Information target = this.target;
    // Throws IllegalStateException on a repeat call, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbout = null;
    target.ivEdit = null;
    target.tvInfo = null;
    target.ivVideo = null;
    target.rlHasVideo = null;
    target.rlAddVideo = null;
    target.tvVideo = null;
    target.ivPhoto = null;
    target.tvPhoto = null;
    target.recyclerView = null;
    target.llAddPhoto = null;
    target.tvSavePhoto = null;
    target.tvSaveVideo = null;
    target.ivVideoImage = null;
    target.btVideoDel = null;
    target.ivPlayIcon = null;
    target.aboutTop = null;
    target.aboutTopLine = null;
    target.videoTop = null;
    target.videoContent = null;
    target.videoLine = null;
    target.photoTop = null;

    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewTvSavePhoto.setOnClickListener(null);
    viewTvSavePhoto = null;
    viewTvSaveVideo.setOnClickListener(null);
    viewTvSaveVideo = null;
    viewIvVideoImage.setOnClickListener(null);
    viewIvVideoImage = null;
    viewBtVideoDel.setOnClickListener(null);
    viewBtVideoDel = null;
    // The two add buttons never had a fragment field, so only these lines release their listeners
    // and the fragment reference those listeners hold.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnAddVideo.setOnClickListener(null);
    viewBtnAddVideo = null;
  }
}
