/*
 * ButterKnife binding that fills the screening activity's view fields from a root view. It routes
 * clicks on the three choice rows and on the select view to the activity's onViewClicked. The
 * constructor looks up each required view by id, failing with the given description if the view is
 * missing or of the wrong type. It keeps its own reference to each clickable view. unbind clears
 * the activity's fields and detaches every listener, and calling it a second time throws.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class Ac_CustomScreening_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings have already been cleared.
     */
    public Ac_CustomScreening target;

    /**
     * These are separate references to the clickable views. unbind needs them to remove listeners
     * after the activity's own fields have been nulled.
     */
    public View layChooseCountryView;
    public View layChooseLanguageView;
    public View layChooseCityView;
    public View selectView;

    @UiThread
    public Ac_CustomScreening_ViewBinding(final Ac_CustomScreening target, View source) {
        this.target = target;

        View view;
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvLang = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'tvLang'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // The description names both the field and the click method, so a failed lookup reports
        // what needed this id.
        view = Utils.findRequiredView(source, R.id.lay_choose_country, "field 'layChooseCountry' and method 'onViewClicked'");
        target.layChooseCountry = Utils.castView(view, R.id.lay_choose_country, "field 'layChooseCountry'", LinearLayout.class);
        layChooseCountryView = view;
        // The debouncing listener filters out repeated taps that come in quick succession. A fast
        // double tap therefore does not open two picker screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_choose_language, "field 'layChooseLanguage' and method 'onViewClicked'");
        target.layChooseLanguage = Utils.castView(view, R.id.lay_choose_language, "field 'layChooseLanguage'", LinearLayout.class);
        layChooseLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_choose_city, "field 'layChooseCity' and method 'onViewClicked'");
        target.layChooseCity = Utils.castView(view, R.id.lay_choose_city, "field 'layChooseCity'", LinearLayout.class);
        layChooseCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // keyword has no click handler, so it is only looked up and cast.
        target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
        // select is stored as a plain View, so no cast step is needed. Only its id matters to
        // onViewClicked.
        target.select = view;
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Ac_CustomScreening target = this.target;
        // A second unbind call throws here rather than working on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCountry = null;
        target.tvLang = null;
        target.tvLocation = null;
        target.layChooseCountry = null;
        target.layChooseLanguage = null;
        target.layChooseCity = null;
        target.keyword = null;
        target.select = null;

        // Listeners are detached through this class's own references, because the activity's
        // copies were set to null just above. This step releases the listeners that capture the
        // activity.
        layChooseCountryView.setOnClickListener(null);
        layChooseCountryView = null;
        layChooseLanguageView.setOnClickListener(null);
        layChooseLanguageView = null;
        layChooseCityView.setOnClickListener(null);
        layChooseCityView = null;
        selectView.setOnClickListener(null);
        selectView = null;
    }
}
