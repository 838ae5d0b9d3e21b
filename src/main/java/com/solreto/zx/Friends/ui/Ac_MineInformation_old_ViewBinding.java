/*
 * Binds the views of an Ac_MineInformation_old layout into that object's fields and wires five
 * buttons to its onClick method. The constructor runs once on the UI thread and searches the given
 * root view. unbind undoes every assignment and detaches the listeners. The five button views are
 * also kept in fields of this binding, because unbind still needs them after target's own button
 * fields have been cleared. unbind may be called only once per binding.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;

/**
 * 他的信息
 */
public class Ac_MineInformation_old_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have already been
   * released.
   */
  public Ac_MineInformation_old target;

  /**
   * Raw references to the clickable buttons, held so that unbind can remove their listeners.
   */
  public View favoriteView;
  public View serviceMoreView;
  public View dynamicView;
  public View dialogueView;
  public View blickView;

  @UiThread
  public Ac_MineInformation_old_ViewBinding(Ac_MineInformation_old target, View source) {
    this.target = target;

    View view;
    // Each lookup searches source by id and throws IllegalStateException if the view is absent or
    // is not of the requested class, naming the quoted field in the message. A layout missing any
    // of these ids therefore fails at bind time rather than later with a null field.
    target.iv_userhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'iv_userhead'", RoundedImageView.class);

    target.lv_tadynamic = Utils.findRequiredViewAsType(source, R.id.lv_tadynamic, "field 'lv_tadynamic'", ListView.class);
    target.lv_serviceta = Utils.findRequiredViewAsType(source, R.id.lv_serviceta, "field 'lv_serviceta'", ListView.class);

    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_nationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tv_nationality'", TextView.class);
    target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
    target.tv_localtion = Utils.findRequiredViewAsType(source, R.id.tv_localtion, "field 'tv_localtion'", TextView.class);
    target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);

    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_identifier = Utils.findRequiredViewAsType(source, R.id.tv_identifier, "field 'tv_identifier'", TextView.class);
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", GridView.class);

    target.ll_phone_certification = Utils.findRequiredViewAsType(source, R.id.ll_phone_certification, "field 'll_phone_certification'", LinearLayout.class);
    target.ll_certification = Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'll_certification'", LinearLayout.class);

    // Buttons are fetched as plain View first so the same object can be cast into target's field
    // and also given the click listener; the description names onClick so a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.bt_favorite, "field 'bt_favorite' and method 'onClick'");
    target.bt_favorite = Utils.castView(view, R.id.bt_favorite, "field 'bt_favorite'", Button.class);
    favoriteView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread. It then forwards the clicked view to target.onClick, so one method serves
    // all five buttons and can tell them apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_service_more, "field 'bt_service_more' and method 'onClick'");
    target.bt_service_more = Utils.castView(view, R.id.bt_service_more, "field 'bt_service_more'", Button.class);
    serviceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_dynamic, "field 'bt_dynamic' and method 'onClick'");
    target.bt_dynamic = Utils.castView(view, R.id.bt_dynamic, "field 'bt_dynamic'", Button.class);
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_dialogue, "field 'bt_dialogue' and method 'onClick'");
    target.bt_dialogue = Utils.castView(view, R.id.bt_dialogue, "field 'bt_dialogue'", Button.class);
    dialogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_blick, "field 'bt_blick' and method 'onClick'");
    target.bt_blick = Utils.castView(view, R.id.bt_blick, "field 'bt_blick'", Button.class);
    blickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // These are bound as plain View, so any view class with these ids is accepted.
    target.guanyuta = Utils.findRequiredView(source, R.id.guanyuta, "field 'guanyuta'");
    target.fuwu = Utils.findRequiredView(source, R.id.fuwu, "field 'fuwu'");
    target.dongtai = Utils.findRequiredView(source, R.id.dongtai, "field 'dongtai'");

    target.focus_or_screen = Utils.findRequiredView(source, R.id.focus_or_screen, "field 'focus_or_screen'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_MineInformation_old target = this.target;
    // Reading and then nulling this.target before anything else makes a second unbind fail fast
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_userhead = null;
    target.lv_tadynamic = null;
    target.lv_serviceta = null;
    target.tv_username = null;
    target.tv_sex = null;
    target.tv_nationality = null;
    target.tv_language = null;
    target.tv_localtion = null;
    target.iv_flag = null;
    target.tv_introduce = null;
    target.tv_identifier = null;

    target.gv_photo = null;
    target.ll_phone_certification = null;
    target.ll_certification = null;

    target.bt_favorite = null;
    target.bt_service_more = null;
    target.bt_dynamic = null;
    target.bt_dialogue = null;
    target.bt_blick = null;

    target.guanyuta = null;
    target.fuwu = null;
    target.dongtai = null;
    target.focus_or_screen = null;

    // Each anonymous listener captured target, so detaching them here stops the views from keeping
    // the activity reachable.
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    serviceMoreView.setOnClickListener(null);
    serviceMoreView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    dialogueView.setOnClickListener(null);
    dialogueView = null;
    blickView.setOnClickListener(null);
    blickView = null;
  }
}
