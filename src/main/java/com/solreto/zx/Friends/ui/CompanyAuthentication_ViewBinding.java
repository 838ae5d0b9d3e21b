/*
 * Binds the company authentication form's views from a layout root onto a CompanyAuthentication
 * and routes taps on eight of them to its single onClick: the save button, avatar, region, video,
 * delete-video, date, type and period views. Lookups run in the listed order, and each throws if
 * its id is absent or the view has the wrong class, leaving earlier fields already set. The view
 * fields held here mirror the clickable views, so unbind can strip their listeners after it has
 * nulled the target's fields. Removing the listeners breaks the reference each one holds to the
 * target.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.weight.NoScrollGridView;

public class CompanyAuthentication_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind reads it once into a local, nulls the
   * field, then works on the local, so a repeat call throws.
   */
  public CompanyAuthentication target;

  /**
   * One field per clickable view. Each holds the same object stored in the target's typed field,
   * kept separately because unbind clears the target's fields before it removes listeners.
   */
  public View viewBtnSave;

  public View viewImgAvatar;

  public View viewTvRegion;

  public View viewIvCompanyVideo;

  public View viewBtDelVideo;

  public View viewTvEstablishDate;

  public View viewTvCompanyType;

  public View viewEtOperatingPeriod;

  /**
   * Must run on the main thread, since it touches views and sets listeners. source is the root
   * whose subtree holds every id looked up below.
   */
  @UiThread
  public CompanyAuthentication_ViewBinding(final CompanyAuthentication target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where a view needs both a field and a click
    // handler, so the uncast View can be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // Each listener captures target, so every clickable view keeps the form object reachable until
    // unbind clears it. All of them call the same onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three image grids are checked against NoScrollGridView, so a plain GridView under these
    // ids fails the type check.
    target.gvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gvImg'", NoScrollGridView.class);
    target.gvImgBusiness = Utils.findRequiredViewAsType(source, R.id.gv_img_business, "field 'gvImgBusiness'", NoScrollGridView.class);
    target.gvImgOther = Utils.findRequiredViewAsType(source, R.id.gv_img_other, "field 'gvImgOther'", NoScrollGridView.class);
    target.rg_menu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rg_menu'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    viewImgAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.baseInfoContainer = Utils.findRequiredViewAsType(source, R.id.base_info_container, "field 'baseInfoContainer'", PercentLinearLayout.class);
    target.authenticationInfoContainer = Utils.findRequiredViewAsType(source, R.id.authentication_info_container, "field 'authenticationInfoContainer'", PercentLinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etWebsite = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'etWebsite'", EditText.class);
    target.etAlibaba = Utils.findRequiredViewAsType(source, R.id.et_alibaba, "field 'etAlibaba'", EditText.class);
    target.etGlobalSources = Utils.findRequiredViewAsType(source, R.id.et_global_sources, "field 'etGlobalSources'", EditText.class);
    target.etMadeInChina = Utils.findRequiredViewAsType(source, R.id.et_made_in_china, "field 'etMadeInChina'", EditText.class);
    target.etIntroduceProducts = Utils.findRequiredViewAsType(source, R.id.et_introduce_products, "field 'etIntroduceProducts'", EditText.class);
    target.etManagementModel = Utils.findRequiredViewAsType(source, R.id.et_management_model, "field 'etManagementModel'", EditText.class);
    // This text view is bound with a click listener as well as a field, like the date, type and
    // period views further down, so a tap on it reaches onClick.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    viewTvRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etIntroduceCompany = Utils.findRequiredViewAsType(source, R.id.et_introduce_company, "field 'etIntroduceCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_company_video, "field 'ivCompanyVideo' and method 'onClick'");
    target.ivCompanyVideo = Utils.castView(view, R.id.iv_company_video, "field 'ivCompanyVideo'", ImageView.class);
    viewIvCompanyVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_video, "field 'btDelVideo' and method 'onClick'");
    target.btDelVideo = Utils.castView(view, R.id.bt_del_video, "field 'btDelVideo'", Button.class);
    viewBtDelVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etBusinessAddress = Utils.findRequiredViewAsType(source, R.id.et_business_address, "field 'etBusinessAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_establish_date, "field 'tvEstablishDate' and method 'onClick'");
    target.tvEstablishDate = Utils.castView(view, R.id.tv_establish_date, "field 'tvEstablishDate'", TextView.class);
    viewTvEstablishDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", EditText.class);
    target.etRegisterNumber = Utils.findRequiredViewAsType(source, R.id.et_register_number, "field 'etRegisterNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'tvCompanyType' and method 'onClick'");
    target.tvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    viewTvCompanyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as TextView, so any TextView subclass under this id, an EditText included, passes the
    // cast.
    view = Utils.findRequiredView(source, R.id.et_operating_period, "field 'etOperatingPeriod' and method 'onClick'");
    target.etOperatingPeriod = Utils.castView(view, R.id.et_operating_period, "field 'etOperatingPeriod'", TextView.class);
    viewEtOperatingPeriod = view;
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
    CompanyAuthentication target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be collected once the target drops its layout,
    // even if the target itself lives on.
    target.btnSave = null;
    target.gvImg = null;
    target.gvImgBusiness = null;
    target.gvImgOther = null;
    target.rg_menu = null;
    target.imgAvatar = null;
    target.baseInfoContainer = null;
    target.authenticationInfoContainer = null;
    target.etCompanyName = null;
    target.etWebsite = null;
    target.etAlibaba = null;
    target.etGlobalSources = null;
    target.etMadeInChina = null;
    target.etIntroduceProducts = null;
    target.etManagementModel = null;
    target.tvRegion = null;
    target.etIntroduceCompany = null;
    target.ivCompanyVideo = null;
    target.btDelVideo = null;
    target.etBusinessAddress = null;
    target.tvEstablishDate = null;
    target.etLegalPerson = null;
    target.etRegisterNumber = null;
    target.tvCompanyType = null;
    target.etOperatingPeriod = null;

    // Each listener is removed and the stored view dropped; without this the views would keep the
    // target alive through the captured reference.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewImgAvatar.setOnClickListener(null);
    viewImgAvatar = null;
    viewTvRegion.setOnClickListener(null);
    viewTvRegion = null;
    viewIvCompanyVideo.setOnClickListener(null);
    viewIvCompanyVideo = null;
    viewBtDelVideo.setOnClickListener(null);
    viewBtDelVideo = null;
    viewTvEstablishDate.setOnClickListener(null);
    viewTvEstablishDate = null;
    viewTvCompanyType.setOnClickListener(null);
    viewTvCompanyType = null;
    viewEtOperatingPeriod.setOnClickListener(null);
    viewEtOperatingPeriod = null;
  }
}
