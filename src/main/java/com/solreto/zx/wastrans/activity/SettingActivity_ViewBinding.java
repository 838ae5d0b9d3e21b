/*
 * Binds SettingActivity's controls from its view tree in one pass: switch and font icons, the
 * font-size text, the volume seek bar, setting sections, voice switches, tone-level icons and
 * their clickable rows. Twenty views get a debouncing click listener that forwards to the
 * activity's single onClick. Each of those is also kept in a field here so unbind can detach it,
 * while display-only views are written onto the activity alone. unbind nulls all twenty-five
 * activity fields, clears every listener, and may run only once.
 */
package com.solreto.zx.wastrans.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * target is cleared at the start of unbind and doubles as the already-unbound flag.
   */
  public SettingActivity target;

  /**
   * Each of these twenty fields holds one clicked view. Without them, unbind could not reach views
   * such as back or ll_mute, which have no field on the activity.
   */
  public View ivVadSwitchView;

  public View ivVadHintView;

  public View ivWhirView;

  public View ivFontLessView;

  public View ivFontPlusView;

  public View ivGuideSwitchView;

  public View ivNotPlaySwitchView;

  public View clClearView;

  public View ivMaleVoiceSwitchView;

  public View ivFemaleVoiceSwitchView;

  public View backView;

  public View ivVolumeUpView;

  public View ivVolumeDownView;

  public View llHighView;

  public View llTurnHighView;

  public View llMiddleView;

  public View llTurnMediumView;

  public View llLowView;

  public View llTurnLowView;

  public View llMuteView;

  /**
   * Every lookup is required. A missing id, or a view that is not the declared widget class,
   * throws IllegalStateException carrying the quoted field/method text. Earlier fields stay set
   * and their listeners stay attached, and no binding object is returned to unbind them.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // view is a scratch variable reused for each clickable id. It is found as a plain View, cast
    // when the activity also keeps it, then saved in the matching field here.
    view = Utils.findRequiredView(source, R.id.iv_vad_switch, "field 'ivVadSwitch' and method 'onClick'");
    target.ivVadSwitch = Utils.castView(view, R.id.iv_vad_switch, "field 'ivVadSwitch'", ImageView.class);
    ivVadSwitchView = view;
    // All twenty listeners call the same onClick, so the activity must branch on v. Debouncing
    // drops a click that arrives before clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vad_hint, "field 'ivVadHint' and method 'onClick'");
    target.ivVadHint = Utils.castView(view, R.id.iv_vad_hint, "field 'ivVadHint'", ImageView.class);
    ivVadHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_whir, "field 'ivWhir' and method 'onClick'");
    target.ivWhir = Utils.castView(view, R.id.iv_whir, "field 'ivWhir'", ImageView.class);
    ivWhirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_font_less, "field 'ivFontLess' and method 'onClick'");
    target.ivFontLess = Utils.castView(view, R.id.iv_font_less, "field 'ivFontLess'", ImageView.class);
    ivFontLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_font_size sits between the two font buttons but only displays; it gets no listener.
    target.tvFontSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvFontSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_font_plus, "field 'ivFontPlus' and method 'onClick'");
    target.ivFontPlus = Utils.castView(view, R.id.iv_font_plus, "field 'ivFontPlus'", ImageView.class);
    ivFontPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_switch, "field 'ivGuideSwitch' and method 'onClick'");
    target.ivGuideSwitch = Utils.castView(view, R.id.iv_guide_switch, "field 'ivGuideSwitch'", ImageView.class);
    ivGuideSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_not_play_switch, "field 'ivNotPlaySwitch' and method 'onClick'");
    target.ivNotPlaySwitch = Utils.castView(view, R.id.iv_not_play_switch, "field 'ivNotPlaySwitch'", ImageView.class);
    ivNotPlaySwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seek bar gets no listener here; any change handling must be attached by the activity
    // itself.
    target.sbVolume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sbVolume'", SeekBar.class);
    // These three sections, like ll_key_tone below, use the untyped lookup, so they may be any
    // View subclass and need no cast.
    target.clVadSetting = Utils.findRequiredView(source, R.id.cl_vad_setting, "field 'clVadSetting'");
    target.clWhir = Utils.findRequiredView(source, R.id.cl_whir, "field 'clWhir'");
    target.clSetting = Utils.findRequiredView(source, R.id.cl_setting, "field 'clSetting'");
    // cl_clear is stored on the activity as clearView, a plain View, so there is no cast step; it
    // is also kept as clClearView for unbind.
    view = Utils.findRequiredView(source, R.id.cl_clear, "field 'clearView' and method 'onClick'");
    target.clearView = view;
    clClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The male and female voice switches are separate views with separate listeners; any link
    // between their states is left to onClick.
    view = Utils.findRequiredView(source, R.id.iv_male_voice_switch, "field 'ivMaleVoiceSwitch' and method 'onClick'");
    target.ivMaleVoiceSwitch = Utils.castView(view, R.id.iv_male_voice_switch, "field 'ivMaleVoiceSwitch'", ImageView.class);
    ivMaleVoiceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_female_voice_switch, "field 'ivFemaleVoiceSwitch' and method 'onClick'");
    target.ivFemaleVoiceSwitch = Utils.castView(view, R.id.iv_female_voice_switch, "field 'ivFemaleVoiceSwitch'", ImageView.class);
    ivFemaleVoiceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llKeyTone = Utils.findRequiredView(source, R.id.ll_key_tone, "field 'llKeyTone'");
    // The seven level icons get no listener; the clickable ll_ rows bound further down carry those
    // taps instead.
    target.ivHighSwitch = Utils.findRequiredViewAsType(source, R.id.iv_high_switch, "field 'ivHighSwitch'", ImageView.class);
    target.ivMiddleSwitch = Utils.findRequiredViewAsType(source, R.id.iv_middle_switch, "field 'ivMiddleSwitch'", ImageView.class);
    target.ivLowSwitch = Utils.findRequiredViewAsType(source, R.id.iv_low_switch, "field 'ivLowSwitch'", ImageView.class);
    target.ivMuteSwitch = Utils.findRequiredViewAsType(source, R.id.iv_mute_switch, "field 'ivMuteSwitch'", ImageView.class);
    target.ivTurnHighSwitch = Utils.findRequiredViewAsType(source, R.id.iv_turn_high_switch, "field 'ivTurnHighSwitch'", ImageView.class);
    target.ivTurnMiddleSwitch = Utils.findRequiredViewAsType(source, R.id.iv_turn_middle_switch, "field 'ivTurnMiddleSwitch'", ImageView.class);
    target.ivTurnLowSwitch = Utils.findRequiredViewAsType(source, R.id.iv_turn_low_switch, "field 'ivTurnLowSwitch'", ImageView.class);
    target.tvNotPlay = Utils.findRequiredViewAsType(source, R.id.tv_not_play, "field 'tvNotPlay'", TextView.class);
    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    // back, the two volume buttons and the ll_ rows have no activity field, so the binding's own
    // field is their only stored reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_volume_up, "method 'onClick'");
    ivVolumeUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_volume_down, "method 'onClick'");
    ivVolumeDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_high, "method 'onClick'");
    llHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_turn_high, "method 'onClick'");
    llTurnHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_middle, "method 'onClick'");
    llMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_turn_medium, "method 'onClick'");
    llTurnMediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_low, "method 'onClick'");
    llLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_turn_low, "method 'onClick'");
    llTurnLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_mute is the last binding. Reaching the end of the constructor means all twenty-five
    // activity fields and all twenty listeners are set.
    view = Utils.findRequiredView(source, R.id.ll_mute, "method 'onClick'");
    llMuteView = view;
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
    // Reading target into a local and then nulling the field means a second unbind throws instead
    // of clearing again.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its view references. Any later dereference then fails
    // with NullPointerException instead of touching a detached view.
    target.ivVadSwitch = null;
    target.ivVadHint = null;
    target.ivWhir = null;
    target.ivFontLess = null;
    target.tvFontSize = null;
    target.ivFontPlus = null;
    target.ivGuideSwitch = null;
    target.ivNotPlaySwitch = null;
    target.sbVolume = null;
    target.clVadSetting = null;
    target.clWhir = null;
    target.clSetting = null;
    target.clearView = null;
    target.ivMaleVoiceSwitch = null;
    target.ivFemaleVoiceSwitch = null;
    target.llKeyTone = null;
    target.ivHighSwitch = null;
    target.ivMiddleSwitch = null;
    target.ivLowSwitch = null;
    target.ivMuteSwitch = null;
    target.ivTurnHighSwitch = null;
    target.ivTurnMiddleSwitch = null;
    target.ivTurnLowSwitch = null;
    target.tvNotPlay = null;
    target.tvClearHistory = null;

    // The listeners capture target, so each is removed before its field is nulled. Otherwise a
    // view outliving the activity would keep it reachable and could still call onClick.
    ivVadSwitchView.setOnClickListener(null);
    ivVadSwitchView = null;
    ivVadHintView.setOnClickListener(null);
    ivVadHintView = null;
    ivWhirView.setOnClickListener(null);
    ivWhirView = null;
    ivFontLessView.setOnClickListener(null);
    ivFontLessView = null;
    ivFontPlusView.setOnClickListener(null);
    ivFontPlusView = null;
    ivGuideSwitchView.setOnClickListener(null);
    ivGuideSwitchView = null;
    ivNotPlaySwitchView.setOnClickListener(null);
    ivNotPlaySwitchView = null;
    clClearView.setOnClickListener(null);
    clClearView = null;
    ivMaleVoiceSwitchView.setOnClickListener(null);
    ivMaleVoiceSwitchView = null;
    ivFemaleVoiceSwitchView.setOnClickListener(null);
    ivFemaleVoiceSwitchView = null;
    backView.setOnClickListener(null);
    backView = null;
    ivVolumeUpView.setOnClickListener(null);
    ivVolumeUpView = null;
    ivVolumeDownView.setOnClickListener(null);
    ivVolumeDownView = null;
    llHighView.setOnClickListener(null);
    llHighView = null;
    llTurnHighView.setOnClickListener(null);
    llTurnHighView = null;
    llMiddleView.setOnClickListener(null);
    llMiddleView = null;
    llTurnMediumView.setOnClickListener(null);
    llTurnMediumView = null;
    llLowView.setOnClickListener(null);
    llLowView = null;
    llTurnLowView.setOnClickListener(null);
    llTurnLowView = null;
    llMuteView.setOnClickListener(null);
    llMuteView = null;
  }
}
