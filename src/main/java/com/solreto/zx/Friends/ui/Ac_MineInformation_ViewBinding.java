/*
 * Binds the views of an Ac_MineInformation screen. The constructor finds each view in the given
 * source view, stores it in the activity's fields, and attaches debounced click listeners that all
 * forward to the activity's single onClick method. Views that get a listener are also kept in this
 * object's own fields, so that unbind can detach those listeners later. The constructor must run
 * first, on the UI thread. unbind then reverses it exactly once, clearing the activity's fields
 * and every listener set here.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity until unbind runs. A null target marks the binding as already released.
 */
public class Ac_MineInformation_ViewBinding implements Unbinder {
  public Ac_MineInformation target;

  /**
   * Kept only so unbind can remove this view's click listener. Each view field below serves the
   * same purpose for its own view.
   */
  public View viewTvFollow;

  public View viewTvPullBlack;

  public View viewIvEditPhoto;

  public View viewIvEdit;

  public View viewBtDialogue;

  public View viewLayShare;

  public View viewBarBack;

  public View viewBarRight;

  public View viewLayFollow;

  /**
   * Each lookup throws an IllegalStateException that carries its description string if the source
   * has no view with that id, or if the view has the wrong type. The layout must therefore contain
   * every id used here, or construction stops at the first missing one.
   */
  @UiThread
  public Ac_MineInformation_ViewBinding(final Ac_MineInformation target, View source) {
    this.target = target;

    View view;
    target.menu = Utils.findRequiredViewAsType(source, 2131297727, "field 'menu'", RadioGroup.class);
    target.rbInfo = Utils.findRequiredViewAsType(source, 2131297666, "field 'rbInfo'", RadioButton.class);
    target.rbCircle = Utils.findRequiredViewAsType(source, 2131297661, "field 'rbCircle'", RadioButton.class);
    target.rbAuthentication = Utils.findRequiredViewAsType(source, 2131297658, "field 'rbAuthentication'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, 2131298576, "field 'viewPager'", ViewPager.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, 2131298426, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, 2131298482, "field 'tvPosition'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131298472, "field 'tvName'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, 2131298264, "field 'tvNationality'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, 2131298460, "field 'tvLanguage'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, 2131298485, "field 'tvRegion'", TextView.class);
    target.ivNationalFlag = Utils.findRequiredViewAsType(source, 2131297185, "field 'ivNationalFlag'", ImageView.class);
    target.lay_edit = Utils.findRequiredViewAsType(source, 2131297275, "field 'lay_edit'", RelativeLayout.class);
    // Views that both fill a field and take clicks are fetched untyped first. The same instance is
    // then cast into the activity's field and also kept in viewTvFollow for unbind.
    view = Utils.findRequiredView(source, 2131298443, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, 2131298443, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    // DebouncingOnClickListener drops a click that arrives before a previous debounced click has
    // been re-enabled on the main thread. This applies across all such listeners, so a fast double
    // tap on two buttons reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClick with the tapped view, so the activity must
        // tell the buttons apart by the view it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298314, "field 'tvPullBlack' and method 'onClick'");
    target.tvPullBlack = Utils.castView(view, 2131298314, "field 'tvPullBlack'", TextView.class);
    viewTvPullBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, 2131297006, "field 'ivAvatar'", ImageView.class);
    target.ll_other = Utils.findRequiredViewAsType(source, 2131297423, "field 'll_other'", LinearLayout.class);
    target.ll_other2 = Utils.findRequiredViewAsType(source, 2131297424, "field 'll_other2'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131297034, "field 'ivEditPhoto' and method 'onClick'");
    target.ivEditPhoto = Utils.castView(view, 2131297034, "field 'ivEditPhoto'", ImageView.class);
    viewIvEditPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297172, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, 2131297172, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298501, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131296450, "field 'btDialogue' and method 'onClick'");
    target.btDialogue = Utils.castView(view, 2131296450, "field 'btDialogue'", Button.class);
    viewBtDialogue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound for clicks only and no activity field receives it. viewLayShare is the
    // only reference this class keeps to it, and the three click-only views after it follow the
    // same pattern.
    view = Utils.findRequiredView(source, 2131297281, "method 'onClick'");
    viewLayShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296465, "method 'onClick'");
    viewBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296495, "method 'onClick'");
    viewBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297277, "method 'onClick'");
    viewLayFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The first call sets target to null, so a second call fails at the null check instead of
   * clearing fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    Ac_MineInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched. If a later step throws, a repeat call still
    // fails at the check above.
    this.target = null;

    target.menu = null;
    target.rbInfo = null;
    target.rbCircle = null;
    target.rbAuthentication = null;
    target.viewPager = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvName = null;
    target.tvNationality = null;
    target.tvLanguage = null;
    target.tvRegion = null;
    target.ivNationalFlag = null;
    target.lay_edit = null;
    target.tvFollow = null;
    target.tvPullBlack = null;
    target.ivAvatar = null;
    target.ll_other = null;
    target.ll_other2 = null;
    target.ivEditPhoto = null;
    target.ivEdit = null;
    target.tvTitle = null;
    target.btDialogue = null;

    // The anonymous listeners capture the activity. Any view still holding one would keep the
    // activity reachable, so each listener is removed and the view reference is dropped.
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvPullBlack.setOnClickListener(null);
    viewTvPullBlack = null;
    viewIvEditPhoto.setOnClickListener(null);
    viewIvEditPhoto = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewBtDialogue.setOnClickListener(null);
    viewBtDialogue = null;
    viewLayShare.setOnClickListener(null);
    viewLayShare = null;
    viewBarBack.setOnClickListener(null);
    viewBarBack = null;
    viewBarRight.setOnClickListener(null);
    viewBarRight = null;
    viewLayFollow.setOnClickListener(null);
    viewLayFollow = null;
  }
}
