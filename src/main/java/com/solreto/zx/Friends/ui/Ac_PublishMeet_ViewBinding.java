/*
 * Binds the views of an Ac_PublishMeet form. The constructor finds each view by id in the source
 * view, fills the activity's fields, and gives nine views debounced click listeners that all call
 * the activity's onClick. Those nine views are also kept in this object's fields, so unbind can
 * remove each listener after nulling the activity's fields. The constructor must run first, on the
 * UI thread, and unbind may be called only once per binding.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.weight.NoScrollGridView;

/**
 * target is non-null from construction until unbind, and its being null is how a repeated unbind
 * is detected.
 */
public class Ac_PublishMeet_ViewBinding implements Unbinder {
  public Ac_PublishMeet target;

  /**
   * Holds a view that received a click listener, so unbind can detach it. Each view field down to
   * viewTvExhibition1 follows this pattern for one clickable view.
   */
  public View viewLayChooseDateType;

  public View viewLayChooseIndustry;

  public View viewLayChooseLanguage;

  public View viewLayChooseVenueRegion;

  public View viewTvStartDate;

  public View viewTvEndDate;

  public View viewLayChooseDuration;

  public View viewIvSwitchOpen;

  public View viewTvExhibition1;

  /**
   * Each lookup is required. A view missing from the source, or of a type other than the one asked
   * for, throws an IllegalStateException whose message includes the description string.
   */
  @UiThread
  public Ac_PublishMeet_ViewBinding(final Ac_PublishMeet target, View source) {
    this.target = target;

    View view;
    target.tvExhibition = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvExhibition'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, 2131296809, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, 2131296768, "field 'etContent'", EditText.class);
    target.gvImg = Utils.findRequiredViewAsType(source, 2131296897, "field 'gvImg'", NoScrollGridView.class);
    target.etVenueDetails = Utils.findRequiredViewAsType(source, 2131296814, "field 'etVenueDetails'", EditText.class);
    // The untyped lookup comes before the cast so one instance serves as the layChooseDateType
    // field and as the view whose listener unbind removes.
    view = Utils.findRequiredView(source, 2131297221, "field 'layChooseDateType' and method 'onClick'");
    target.layChooseDateType = Utils.castView(view, 2131297221, "field 'layChooseDateType'", PercentLinearLayout.class);
    viewLayChooseDateType = view;
    // The debounced listener drops a click that arrives before a pending re-enable runs on the
    // main thread. It then passes the tapped view to onClick, which must work out from that view
    // which chooser was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDateType = Utils.findRequiredViewAsType(source, 2131298159, "field 'tvDateType'", TextView.class);
    view = Utils.findRequiredView(source, 2131297223, "field 'layChooseIndustry' and method 'onClick'");
    target.layChooseIndustry = Utils.castView(view, 2131297223, "field 'layChooseIndustry'", PercentLinearLayout.class);
    viewLayChooseIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIndustry = Utils.findRequiredViewAsType(source, 2131298231, "field 'tvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, 2131297224, "field 'layChooseLanguage' and method 'onClick'");
    target.layChooseLanguage = Utils.castView(view, 2131297224, "field 'layChooseLanguage'", PercentLinearLayout.class);
    viewLayChooseLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChooseLanguage = Utils.findRequiredViewAsType(source, 2131298131, "field 'tvChooseLanguage'", TextView.class);
    view = Utils.findRequiredView(source, 2131297225, "field 'layChooseVenueRegion' and method 'onClick'");
    target.layChooseVenueRegion = Utils.castView(view, 2131297225, "field 'layChooseVenueRegion'", PercentLinearLayout.class);
    viewLayChooseVenueRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVenueRegion = Utils.findRequiredViewAsType(source, 2131298389, "field 'tvVenueRegion'", TextView.class);
    // layChooseDate receives no listener. The clickable pieces of the date row are tvStartDate and
    // tvEndDate, each bound below with its own listener.
    target.layChooseDate = Utils.findRequiredViewAsType(source, 2131297220, "field 'layChooseDate'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, 2131298352, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, 2131298352, "field 'tvStartDate'", TextView.class);
    viewTvStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298185, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, 2131298185, "field 'tvEndDate'", TextView.class);
    viewTvEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297222, "field 'layChooseDuration' and method 'onClick'");
    target.layChooseDuration = Utils.castView(view, 2131297222, "field 'layChooseDuration'", PercentLinearLayout.class);
    viewLayChooseDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, 2131298176, "field 'tvDuration'", TextView.class);
    // This binding attaches no listener to the date-mode radio group or its two buttons. Only
    // their references are stored.
    target.rdDateMode = Utils.findRequiredViewAsType(source, 2131297692, "field 'rdDateMode'", RadioGroup.class);
    target.rbAlone = Utils.findRequiredViewAsType(source, 2131297657, "field 'rbAlone'", RadioButton.class);
    target.rbMany = Utils.findRequiredViewAsType(source, 2131297668, "field 'rbMany'", RadioButton.class);
    target.layChooseAnonymous = Utils.findRequiredViewAsType(source, 2131297217, "field 'layChooseAnonymous'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, 2131297196, "field 'iv_switch_open' and method 'onClick'");
    target.iv_switch_open = Utils.castView(view, 2131297196, "field 'iv_switch_open'", ImageView.class);
    viewIvSwitchOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layAnonymousNickname = Utils.findRequiredViewAsType(source, 2131297214, "field 'layAnonymousNickname'", PercentLinearLayout.class);
    // Although the lookup requests only TextView, the field receives the view found under this id.
    target.etAnonymousNickname = Utils.findRequiredViewAsType(source, 2131296756, "field 'etAnonymousNickname'", TextView.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, 2131298483, "field 'tv_prompt'", TextView.class);
    // This click target uses an id different from the one bound to tvExhibition above, and no
    // activity field receives it. viewTvExhibition1 is its only reference here.
    view = Utils.findRequiredView(source, 2131298192, "method 'onClick'");
    viewTvExhibition1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The first call nulls target before anything else, so a second call throws at the check below
   * instead of clearing fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    Ac_PublishMeet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExhibition = null;
    target.etTitle = null;
    target.etContent = null;
    target.gvImg = null;
    target.etVenueDetails = null;
    target.layChooseDateType = null;
    target.tvDateType = null;
    target.layChooseIndustry = null;
    target.tvIndustry = null;
    target.layChooseLanguage = null;
    target.tvChooseLanguage = null;
    target.layChooseVenueRegion = null;
    target.tvVenueRegion = null;
    target.layChooseDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.layChooseDuration = null;
    target.tvDuration = null;
    target.rdDateMode = null;
    target.rbAlone = null;
    target.rbMany = null;
    target.layChooseAnonymous = null;
    target.iv_switch_open = null;
    target.layAnonymousNickname = null;
    target.etAnonymousNickname = null;
    target.tv_prompt = null;

    // The listeners capture the activity, so each one is removed from its view and the view
    // reference is dropped. Otherwise the views would keep the activity reachable after unbind.
    viewLayChooseDateType.setOnClickListener(null);
    viewLayChooseDateType = null;
    viewLayChooseIndustry.setOnClickListener(null);
    viewLayChooseIndustry = null;
    viewLayChooseLanguage.setOnClickListener(null);
    viewLayChooseLanguage = null;
    viewLayChooseVenueRegion.setOnClickListener(null);
    viewLayChooseVenueRegion = null;
    viewTvStartDate.setOnClickListener(null);
    viewTvStartDate = null;
    viewTvEndDate.setOnClickListener(null);
    viewTvEndDate = null;
    viewLayChooseDuration.setOnClickListener(null);
    viewLayChooseDuration = null;
    viewIvSwitchOpen.setOnClickListener(null);
    viewIvSwitchOpen = null;
    viewTvExhibition1.setOnClickListener(null);
    viewTvExhibition1 = null;
  }
}
