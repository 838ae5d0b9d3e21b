/*
 * Connects the views of the Ac_Register layout to the activity's fields with Butter Knife and
 * sends clicks on five of them to the activity's onClick(View). The constructor throws
 * IllegalStateException if any id is absent from source or a view has the wrong type. unbind
 * reverses the binding once, nulling the fields and removing the listeners, and throws if it is
 * called again.
 */
package com.solreto.zx.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class Ac_Register_ViewBinding implements Unbinder {
    /**
     * Activity being filled. unbind sets it to null and uses that to reject a repeat call.
     */
    public Ac_Register target;

    /**
     * The five clickable views, kept so that unbind can detach their listeners after the target
     * fields are cleared.
     */
    public View viewTvChoiceCountry;
    public View viewBtVerCode;
    public View viewLayFackbook;
    public View viewLayWeChat;
    public View viewBtNext;

    /**
     * Lookups run in order against source, and each listener is attached as soon as its view is
     * found. Call this on the UI thread with the inflated layout root.
     */
    @UiThread
    public Ac_Register_ViewBinding(final Ac_Register target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_choice_country, "field 'tvChoiceCountry' and method 'onClick'");
        target.tvChoiceCountry = Utils.castView(view, R.id.tv_choice_country, "field 'tvChoiceCountry'", TextView.class);
        viewTvChoiceCountry = view;
        // Debounced, so a click arriving before the previous one has been re-enabled on the main
        // thread is ignored. Every listener here calls the same target.onClick, which has to
        // branch on the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_ver_code, "field 'btVerCode' and method 'onClick'");
        target.btVerCode = Utils.castView(view, R.id.bt_ver_code, "field 'btVerCode'", Button.class);
        viewBtVerCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        // castView requires a plain LinearLayout here, not the PercentLinearLayout used elsewhere
        // in this binding, so changing the element type in the layout makes this throw.
        view = Utils.findRequiredView(source, R.id.lay_fackbook, "field 'layFackbook' and method 'onClick'");
        target.layFackbook = Utils.castView(view, R.id.lay_fackbook, "field 'layFackbook'", LinearLayout.class);
        viewLayFackbook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_WeChat, "field 'layWeChat' and method 'onClick'");
        target.layWeChat = Utils.castView(view, R.id.lay_WeChat, "field 'layWeChat'", LinearLayout.class);
        viewLayWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        viewBtNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without listeners are found and cast in one step, because no separate View
        // reference is needed for unbind.
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
        target.layPhone = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'layPhone'", PercentLinearLayout.class);
        target.layEmail = Utils.findRequiredViewAsType(source, R.id.lay_email, "field 'layEmail'", PercentLinearLayout.class);
        // The radio group and both of its buttons are each required, so removing either button
        // from the layout fails here.
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.rbPhone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rbPhone'", RadioButton.class);
        target.rbEmail = Utils.findRequiredViewAsType(source, R.id.rb_email, "field 'rbEmail'", RadioButton.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target once, fails fast if bindings were already cleared, then clears the
        // reference before touching fields.
        Ac_Register target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field set by the constructor, so the activity no longer holds views from the
        // released layout.
        target.tvChoiceCountry = null;
        target.etPhone = null;
        target.etVerCode = null;
        target.btVerCode = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.layFackbook = null;
        target.layWeChat = null;
        target.btNext = null;
        target.tvCountryCode = null;
        target.layPhone = null;
        target.layEmail = null;
        target.rgType = null;
        target.rbPhone = null;
        target.rbEmail = null;
        target.etEmail = null;

        // Setting each listener to null drops the anonymous listener that captures target; the
        // view* fields are then cleared as well.
        viewTvChoiceCountry.setOnClickListener(null);
        viewTvChoiceCountry = null;
        viewBtVerCode.setOnClickListener(null);
        viewBtVerCode = null;
        viewLayFackbook.setOnClickListener(null);
        viewLayFackbook = null;
        viewLayWeChat.setOnClickListener(null);
        viewLayWeChat = null;
        viewBtNext.setOnClickListener(null);
        viewBtNext = null;
    }
}
