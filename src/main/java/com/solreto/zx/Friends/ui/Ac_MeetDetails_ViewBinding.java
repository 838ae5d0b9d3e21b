/*
 * Connects an Ac_MeetDetails to its layout. The constructor binds twenty-one views to activity
 * fields and attaches click listeners to three views: tv_sign_up, iv_back and tv_save. All three
 * call the same target.onClick. tv_sign_up is the only view that is both a field and a click
 * target. iv_back and tv_save are found only to receive listeners and are remembered here so
 * unbind can detach them. unbind nulls the fields first, then removes the listeners.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.weight.NoScrollGridView;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;

public class Ac_MeetDetails_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so calling unbind twice throws.
   */
  public Ac_MeetDetails target;

  /**
   * These three view* fields exist only so unbind can reach the clickable views and detach their
   * listeners.
   */
  public View viewTvSignUp;

  public View viewIvBack;

  public View viewTvSave;

  @UiThread
  public Ac_MeetDetails_ViewBinding(final Ac_MeetDetails target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if its id is missing or the view is not of the given class. The
    // quoted text names the field in that message.
    target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_nationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tv_nationality'", TextView.class);
    target.iv_national_flag = Utils.findRequiredViewAsType(source, R.id.iv_national_flag, "field 'iv_national_flag'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tvDateType = Utils.findRequiredViewAsType(source, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.tvVenueRegion = Utils.findRequiredViewAsType(source, R.id.tv_venue_region, "field 'tvVenueRegion'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvDateMode = Utils.findRequiredViewAsType(source, R.id.tv_date_mode, "field 'tvDateMode'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvVenueDetails = Utils.findRequiredViewAsType(source, R.id.tv_venue_details, "field 'tvVenueDetails'", TextView.class);
    // gvImg is filled from R.id.gv_photo, so the field name and the id differ. A rename on either
    // side must keep them matched.
    target.gvImg = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvImg'", NoScrollGridView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    // One lookup serves two uses: castView types it as a TextView for tvSignUp, and the raw view
    // is kept in viewTvSignUp.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onClick'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    viewTvSignUp = view;
    // Every listener forwards the clicked view, so onClick must branch on which view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back gets no field on the activity. It is reachable only through viewIvBack, which unbind
    // relies on.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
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
    // Taking a local copy and nulling this.target first makes any later unbind throw here.
    Ac_MeetDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor's field bindings one for one. Adding a binding without
    // clearing it here leaves the activity holding the view.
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

    // Listeners are removed after the fields so that no anonymous listener keeps target reachable
    // from these views.
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
