/*
 * Binds the views of the Ac_RegisterNext layout to that activity's fields with Butter Knife, and
 * sends clicks on six of them to the activity's single onClick(View). The constructor looks up
 * each view in source by resource id and casts it to the field's type. For each clickable view it
 * also keeps the view in one of the view* fields, so that unbind can remove the listener later.
 * unbind may run at most once after construction. It nulls every target field, detaches the six
 * listeners and clears those references, so the activity no longer holds views from this layout.
 */
package com.solreto.zx.login.ui;

import android.view.View;
import android.widget.Button;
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

import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.weight.NoScrollGridView;

public class Ac_RegisterNext_ViewBinding implements Unbinder {
    /**
     * Activity being filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    public Ac_RegisterNext target;

    /**
     * Clickable views are kept apart from the target's fields so that unbind can still clear their
     * listeners after it has nulled the target fields.
     */
    public View viewLayChooseCountry;
    public View viewLayChooseLanguage;
    public View viewLayChooseCity;
    public View viewTvShrink;
    public View viewImgAvatar;
    public View viewBtSave;

    /**
     * Must run on the UI thread, with source as the inflated root. If any id is missing from
     * source, findRequiredView throws IllegalStateException naming the field, so a layout that
     * drops one of these ids fails here rather than later with a null field.
     */
    @UiThread
    public Ac_RegisterNext_ViewBinding(final Ac_RegisterNext target, View source) {
        this.target = target;

        // Reused holder for each clickable view, from lookup through cast to listener
        // registration.
        View view;
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.rdSix = Utils.findRequiredViewAsType(source, R.id.rd_six, "field 'rdSix'", RadioGroup.class);
        target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        // Clickable views are first found untyped and then cast, because the same View object is
        // needed for the listener and for the view* field; castView throws if the element in the
        // layout is not a PercentLinearLayout.
        view = Utils.findRequiredView(source, R.id.lay_choose_country, "field 'layChooseCountry' and method 'onClick'");
        target.layChooseCountry = Utils.castView(view, R.id.lay_choose_country, "field 'layChooseCountry'", PercentLinearLayout.class);
        viewLayChooseCountry = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable from the
        // previous click has run on the main thread, so a fast double tap calls onClick only once.
        // All six listeners share target.onClick, which must tell the sources apart by the id of
        // v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_choose_language, "field 'layChooseLanguage' and method 'onClick'");
        target.layChooseLanguage = Utils.castView(view, R.id.lay_choose_language, "field 'layChooseLanguage'", PercentLinearLayout.class);
        viewLayChooseLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_choose_city, "field 'layChooseCity' and method 'onClick'");
        target.layChooseCity = Utils.castView(view, R.id.lay_choose_city, "field 'layChooseCity'", PercentLinearLayout.class);
        viewLayChooseCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
        // Unlike the other TextViews bound here, tvShrink takes clicks, so it follows the find,
        // cast and listen pattern.
        view = Utils.findRequiredView(source, R.id.tv_shrink, "field 'tvShrink' and method 'onClick'");
        target.tvShrink = Utils.castView(view, R.id.tv_shrink, "field 'tvShrink'", TextView.class);
        viewTvShrink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.gvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gvImg'", NoScrollGridView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.etChoosePost = Utils.findRequiredViewAsType(source, R.id.et_choose_post, "field 'etChoosePost'", EditText.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
        target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        viewImgAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        viewBtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvChooseLanguage = Utils.findRequiredViewAsType(source, R.id.tv_choose_language, "field 'tvChooseLanguage'", TextView.class);
        target.tvChooseCountry = Utils.findRequiredViewAsType(source, R.id.tv_choose_country, "field 'tvChooseCountry'", TextView.class);
        target.layPic = Utils.findRequiredViewAsType(source, R.id.lay_pic, "field 'layPic'", PercentLinearLayout.class);
        target.layEmail = Utils.findRequiredViewAsType(source, R.id.lay_email, "field 'layEmail'", PercentLinearLayout.class);
        target.layPhoneNum = Utils.findRequiredViewAsType(source, R.id.lay_phone_num, "field 'layPhoneNum'", PercentLinearLayout.class);
        target.layCompany = Utils.findRequiredViewAsType(source, R.id.lay_company, "field 'layCompany'", PercentLinearLayout.class);
        target.layPost = Utils.findRequiredViewAsType(source, R.id.lay_post, "field 'layPost'", PercentLinearLayout.class);
        // listFilteringNull drops null entries, but findRequiredView throws instead of returning
        // null. The list therefore always holds these eight views in this order, and any code that
        // indexes target.views depends on that order.
        target.views = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.venture_point, "field 'views'"),
                Utils.findRequiredView(source, R.id.technology, "field 'views'"),
                Utils.findRequiredView(source, R.id.self_media, "field 'views'"),
                Utils.findRequiredView(source, R.id.angel_investor, "field 'views'"),
                Utils.findRequiredView(source, R.id.social_elite, "field 'views'"),
                Utils.findRequiredView(source, R.id.image_, "field 'views'"),
                Utils.findRequiredView(source, R.id.healthcare, "field 'views'"),
                Utils.findRequiredView(source, R.id.tv_business_elite, "field 'views'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the check and the clearing use one reference. Setting this.target to
        // null before clearing makes any later unbind throw.
        Ac_RegisterNext target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views so the activity stops referring to this layout; it
        // does not detach anything from the view tree.
        target.etUsername = null;
        target.rdSix = null;
        target.rbGirl = null;
        target.rbMan = null;
        target.layChooseCountry = null;
        target.layChooseLanguage = null;
        target.layChooseCity = null;
        target.etIntro = null;
        target.tvShrink = null;
        target.gvImg = null;
        target.etEmail = null;
        target.tvPhone = null;
        target.etCompany = null;
        target.etChoosePost = null;
        target.tvLocation = null;
        target.imgAvatar = null;
        target.btSave = null;
        target.tvChooseLanguage = null;
        target.tvChooseCountry = null;
        target.layPic = null;
        target.layEmail = null;
        target.layPhoneNum = null;
        target.layCompany = null;
        target.layPost = null;
        target.views = null;

        // Removing the listeners drops the anonymous listeners, each of which captures target, so
        // the views no longer refer to the activity.
        viewLayChooseCountry.setOnClickListener(null);
        viewLayChooseCountry = null;
        viewLayChooseLanguage.setOnClickListener(null);
        viewLayChooseLanguage = null;
        viewLayChooseCity.setOnClickListener(null);
        viewLayChooseCity = null;
        viewTvShrink.setOnClickListener(null);
        viewTvShrink = null;
        viewImgAvatar.setOnClickListener(null);
        viewImgAvatar = null;
        viewBtSave.setOnClickListener(null);
        viewBtSave = null;
    }
}
