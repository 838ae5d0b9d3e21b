/*
 * Binds the views of an Ac_MyMeetDetails screen. The constructor looks up the views by id in the
 * source view, assigns them to the activity's fields, and wires three views to the activity's
 * onClick through debounced listeners. Those three views are also held here so that unbind can
 * detach their listeners after it nulls the activity's fields. Construction happens on the UI
 * thread before any unbind, and unbind may run only once.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.weight.NoScrollGridView;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;

/**
 * target stays set from construction until unbind, and its being null is the only sign that the
 * binding was released.
 */
public class Ac_MyMeetDetails_ViewBinding implements Unbinder {
  public Ac_MyMeetDetails target;

  /**
   * Holds the view that received a listener, so unbind can remove that listener later.
   * viewIvShrink and viewLayoutCollection do the same for their own views.
   */
  public View viewTvSignUp;

  public View viewIvShrink;

  public View viewLayoutCollection;

  /**
   * Every lookup is required. A missing id or a view of an unexpected type throws an
   * IllegalStateException naming the field, before the remaining views are bound.
   */
  @UiThread
  public Ac_MyMeetDetails_ViewBinding(final Ac_MyMeetDetails target, View source) {
    this.target = target;

    View view;
    target.iv_user_photo = Utils.findRequiredViewAsType(source, 2131297200, "field 'iv_user_photo'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298362, "field 'tvTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, 2131298472, "field 'tv_name'", TextView.class);
    target.tv_nationality = Utils.findRequiredViewAsType(source, 2131298473, "field 'tv_nationality'", TextView.class);
    target.iv_national_flag = Utils.findRequiredViewAsType(source, 2131297185, "field 'iv_national_flag'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, 2131298407, "field 'tv_address'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, 2131298435, "field 'tv_date'", TextView.class);
    target.tvDateType = Utils.findRequiredViewAsType(source, 2131298159, "field 'tvDateType'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, 2131298231, "field 'tvIndustry'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, 2131298242, "field 'tvLanguage'", TextView.class);
    target.tvVenueRegion = Utils.findRequiredViewAsType(source, 2131298389, "field 'tvVenueRegion'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, 2131298352, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, 2131298185, "field 'tvEndDate'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, 2131298176, "field 'tvDuration'", TextView.class);
    target.tvDateMode = Utils.findRequiredViewAsType(source, 2131298158, "field 'tvDateMode'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, 2131298145, "field 'tvContent'", TextView.class);
    target.tvVenueDetails = Utils.findRequiredViewAsType(source, 2131298388, "field 'tvVenueDetails'", TextView.class);
    target.gvImg = Utils.findRequiredViewAsType(source, 2131296904, "field 'gvImg'", NoScrollGridView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, 2131297020, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, 2131298137, "field 'tvCollection'", TextView.class);
    // The view is fetched once without a type so the same instance can be cast into tvSignUp and
    // kept in viewTvSignUp.
    view = Utils.findRequiredView(source, 2131298348, "field 'tvSignUp' and method 'onClick'");
    target.tvSignUp = Utils.castView(view, 2131298348, "field 'tvSignUp'", TextView.class);
    viewTvSignUp = view;
    // The debounced listener ignores a second tap that comes before the main thread re-enables
    // clicks. Its only work is to pass the tapped view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutInvolved and layShrink receive no listener here. Only ivShrink, tvSignUp and the
    // collection view forward clicks.
    target.layoutInvolved = Utils.findRequiredViewAsType(source, 2131297284, "field 'layoutInvolved'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131297135, "field 'ivShrink' and method 'onClick'");
    target.ivShrink = Utils.castView(view, 2131297135, "field 'ivShrink'", ImageView.class);
    viewIvShrink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layShrink = Utils.findRequiredViewAsType(source, 2131297261, "field 'layShrink'", PercentLinearLayout.class);
    // This view fills no activity field. viewLayoutCollection is its only reference here, and
    // unbind needs it to clear the listener.
    view = Utils.findRequiredView(source, 2131297226, "method 'onClick'");
    viewLayoutCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call finds target already null and throws, because the first call cleared it before
   * nulling anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    Ac_MyMeetDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user_photo = null;
    target.tvTitle = null;
    target.tv_name = null;
    target.tv_nationality = null;
    target.iv_national_flag = null;
    target.tv_address = null;
    target.tv_date = null;
    target.tvDateType = null;
    target.tvIndustry = null;
    target.tvLanguage = null;
    target.tvVenueRegion = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvDuration = null;
    target.tvDateMode = null;
    target.tvContent = null;
    target.tvVenueDetails = null;
    target.gvImg = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.tvSignUp = null;
    target.layoutInvolved = null;
    target.ivShrink = null;
    target.layShrink = null;

    // Each listener captures the activity. Removing the listeners, and not only the references,
    // keeps these views from holding the activity once unbound.
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
    viewIvShrink.setOnClickListener(null);
    viewIvShrink = null;
    viewLayoutCollection.setOnClickListener(null);
    viewLayoutCollection = null;
  }
}
