/*
 * Binds the company certification fragment's views from a layout root onto a
 * Frag_CompanyCertification and sends taps on the authentication row, video image and edit icon to
 * its onClick. Most lookups are display-only text, image and grid views, plus two untyped
 * containers. unbind nulls all of them, then strips the three listeners through the view fields
 * kept here.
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

public class Frag_CompanyCertification_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind. A null value means released, and a second
   * unbind throws.
   */
  public Frag_CompanyCertification target;

  /**
   * These three mirror the clickable views so unbind can remove listeners after the fragment's
   * fields are nulled.
   */
  public View viewLlAuthentication;

  public View viewIvVideoImage;

  public View viewIvEdit;

  @UiThread
  public Frag_CompanyCertification_ViewBinding(final Frag_CompanyCertification target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing from source
    // or the view has another class, so a layout change fails at bind time rather than at first
    // use.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEstablishDate = Utils.findRequiredViewAsType(source, R.id.tv_establish_date, "field 'tvEstablishDate'", TextView.class);
    target.tvRegistrationCode = Utils.findRequiredViewAsType(source, R.id.tv_registration_code, "field 'tvRegistrationCode'", TextView.class);
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
    target.tvEnterprisesType = Utils.findRequiredViewAsType(source, R.id.tv_enterprises_type, "field 'tvEnterprisesType'", TextView.class);
    target.tvBusinessTerm = Utils.findRequiredViewAsType(source, R.id.tv_business_term, "field 'tvBusinessTerm'", TextView.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.tvEnterpriseWebsite = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_website, "field 'tvEnterpriseWebsite'", TextView.class);
    target.tvAlibaba = Utils.findRequiredViewAsType(source, R.id.tv_alibaba, "field 'tvAlibaba'", TextView.class);
    target.tvGlobalSources = Utils.findRequiredViewAsType(source, R.id.tv_global_sources, "field 'tvGlobalSources'", TextView.class);
    target.tvMadeInChain = Utils.findRequiredViewAsType(source, R.id.tv_made_in_chain, "field 'tvMadeInChain'", TextView.class);
    target.tvManagementModel = Utils.findRequiredViewAsType(source, R.id.tv_management_model, "field 'tvManagementModel'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvMainCamp = Utils.findRequiredViewAsType(source, R.id.tv_main_camp, "field 'tvMainCamp'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.aboutGv = Utils.findRequiredViewAsType(source, R.id.about_gv, "field 'aboutGv'", NoScrollGridView.class);
    target.licenseGv = Utils.findRequiredViewAsType(source, R.id.license_gv, "field 'licenseGv'", NoScrollGridView.class);
    target.otherGv = Utils.findRequiredViewAsType(source, R.id.other_gv, "field 'otherGv'", NoScrollGridView.class);
    // companyInfoView and emptyView are stored as plain View with no cast, so any view class under
    // these ids is accepted.
    target.companyInfoView = Utils.findRequiredView(source, R.id.company_ll, "field 'companyInfoView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.ll_authentication, "field 'llAuthentication' and method 'onClick'");
    // Also left uncast, so the authentication row can be any view class; the same View is stored
    // both on the target and here.
    target.llAuthentication = view;
    viewLlAuthentication = view;
    // The debounced listener ignores further debounced clicks until its posted re-enable runs, so
    // a rapid double tap on the row calls onClick once. The listener also holds a reference to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_image, "field 'ivVideoImage' and method 'onClick'");
    target.ivVideoImage = Utils.castView(view, R.id.iv_video_image, "field 'ivVideoImage'", ImageView.class);
    viewIvVideoImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The play icon gets only a field; its taps are not routed to onClick.
    target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.uncertifiedCompanyTips = Utils.findRequiredViewAsType(source, R.id.uncertified_company_tips, "field 'uncertifiedCompanyTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frag_CompanyCertification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above trips on a repeat call even if this one
    // did not finish.
    this.target = null;

    target.tvInfo = null;
    target.tvAddress = null;
    target.tvEstablishDate = null;
    target.tvRegistrationCode = null;
    target.tvLegalPerson = null;
    target.tvEnterprisesType = null;
    target.tvBusinessTerm = null;
    target.tvEnterpriseName = null;
    target.tvEnterpriseWebsite = null;
    target.tvAlibaba = null;
    target.tvGlobalSources = null;
    target.tvMadeInChain = null;
    target.tvManagementModel = null;
    target.tvRegion = null;
    target.tvMainCamp = null;
    target.ivCompanyLogo = null;
    target.aboutGv = null;
    target.licenseGv = null;
    target.otherGv = null;
    target.companyInfoView = null;
    target.emptyView = null;
    target.llAuthentication = null;
    target.ivVideoImage = null;
    target.ivPlayIcon = null;
    target.ivEdit = null;
    target.uncertifiedCompanyTips = null;

    // Listener removal uses the kept views because the fragment's fields are already null at this
    // point. Dropping the listeners releases their hold on the fragment.
    viewLlAuthentication.setOnClickListener(null);
    viewLlAuthentication = null;
    viewIvVideoImage.setOnClickListener(null);
    viewIvVideoImage = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
  }
}
