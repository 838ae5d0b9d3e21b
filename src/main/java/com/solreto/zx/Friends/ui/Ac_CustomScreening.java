/*
 * Screen that lets the user pick a country, a language and a home place, type a keyword, and then
 * broadcast those choices. Each choice row opens a list screen for a result, using request code 1,
 * 2 or 3. onActivityResult copies text from the returned CountryModel into a label and into the
 * matching filter field. Tapping select sends an in-app broadcast with action "screening" that
 * carries the four values, then closes the screen. Views and click routing come from the
 * ButterKnife binding made in initView.
 */
package com.solreto.zx.Friends.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.login.model.CountryModel;
import com.solreto.zx.login.ui.Ac_UpdateUserInfoCountryList;
import com.solreto.zx.user.ui.Ac_AllLang;

import toolbar.ToolbarConfig;

public class Ac_CustomScreening extends BaseActivity {

    /**
     * Filter values sent in the broadcast. Each stays an empty string until its pick returns, so
     * any filter not picked is sent as empty.
     */
    public String nationality = "";
    public String language = "";
    public String home = "";

    public TextView tvCountry;
    public TextView tvLang;
    public TextView tvLocation;
    public LinearLayout layChooseCountry;
    public LinearLayout layChooseLanguage;
    public LinearLayout layChooseCity;
    public EditText keyword;
    public View select;

    /**
     * Holds the model returned by the most recent of the three pickers; each new result overwrites
     * it.
     */
    public CountryModel countryModel;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_custom_screening;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ToolbarConfig toolbarModel = new ToolbarConfig(getResources().getString(R.string.Custom_screening));
        setToolBar(toolbarModel);
        // Binding fills tvCountry, keyword and the other view fields. They stay null until this
        // runs, so no click or result handler may touch them before initView.
        ButterKnife.bind(this);
    }

    /**
     * Dispatches clicks from the four bound views by id. The request codes 1 to 3 chosen here are
     * the values onActivityResult switches on.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lay_choose_country) {
            startActivityForResult(new Intent(this, Ac_UpdateUserInfoCountryList.class)
                    .putExtra("title", getResString(R.string.country)), 1);
        } else if (id == R.id.lay_choose_language) {
            startActivityForResult(new Intent(this, Ac_AllLang.class), 2);
        } else if (id == R.id.lay_choose_city) {
            // Reuses the country list screen with a different title. Its result lands in the home
            // filter because it uses request code 3.
            startActivityForResult(new Intent(this, Ac_UpdateUserInfoCountryList.class)
                    .putExtra("title", getResString(R.string.home)), 3);
        } else if (id == R.id.select) {
            Intent intent = new Intent();
            intent.putExtra("nationality", nationality);
            intent.putExtra("language", language);
            intent.putExtra("home", home);
            // The keyword is read from the text box at the moment of the tap. Other filters come
            // from the fields filled by earlier picks.
            intent.putExtra("keyword", keyword.getText().toString());
            intent.setAction("screening");
            // Setting the package limits delivery of the broadcast to receivers in this app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves the current filters
        // and labels unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    countryModel = (CountryModel) data.getSerializableExtra("data");
                    tvCountry.setText(countryModel.getAddress());
                    nationality = countryModel.getAddress();
                    break;
                case 2:
                    // The language picker returns its choice under the same "data" extra as a
                    // CountryModel. Only its language text is used here.
                    countryModel = (CountryModel) data.getSerializableExtra("data");
                    tvLang.setText(countryModel.getCountryLanguage());
                    language = countryModel.getCountryLanguage();
                    break;
                case 3:
                    countryModel = (CountryModel) data.getSerializableExtra("data");
                    tvLocation.setText(countryModel.getAddress());
                    home = countryModel.getAddress();
                    break;
            }
        }
    }
}
