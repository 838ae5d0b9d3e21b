/*
 * Screen for resetting a password by phone. It collects a country, a phone number, a verification
 * code and the new password twice, then hands the reset to a register presenter. initView binds
 * the views, takes the default country from CountryCodeLoader and builds a two-minute countdown.
 * onClick sends the country row to a country list opened for a result, and sends the next button
 * to the presenter once both password fields match. The chosen dialling code lives in countryCode:
 * onActivityResult updates it, and it is passed to updatePassword along with nextStepCode, which
 * onSuccess later matches to call presenter.next().
 */
package com.solreto.zx.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import contract.FindPasswordView;

import app.region.CountryCodeLoader;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.presenter.IRegisterPresenter;
import com.solreto.zx.login.presenter.impl.RegisterPresenterImp;

import java.util.HashMap;

import toolbar.ToolbarConfig;

public class Ac_FindPassword extends BaseActivity implements FindPasswordView, View.OnClickListener {

    public TextView countryView;
    public TextView countryCodeView;
    public EditText phoneInput;
    public EditText verCodeInput;
    public Button verCodeButton;
    public EditText passwordInput;
    public EditText passwordAgainInput;
    public Button nextButton;
    public LinearLayout facebookLayout;
    public LinearLayout weChatLayout;

    public VerCodeCountDownTimer verCodeTimer;

    public String selectedCountryId;
    public String countryCode;

    public IRegisterPresenter presenter;


    /**
     * Request code for the country list; onActivityResult only reads results that carry it.
     */
    public final int countryRequestCode=1;
    /**
     * Tag sent with the update request and matched in onSuccess to recognise that reply.
     */
    public final int nextStepCode=2;
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_find_password;
    }

    @Override
    public void initView() {
        countryView=(TextView)findViewById(R.id.tvChoiceCountry);
        countryCodeView=(TextView)findViewById(R.id.tvCountryCode);
        phoneInput=(EditText)findViewById(R.id.etPhone);
        verCodeInput=(EditText)findViewById(R.id.etVerCode);
        verCodeButton=(Button)findViewById(R.id.btVerCode);
        passwordInput=(EditText)findViewById(R.id.etPassword);
        passwordAgainInput=(EditText)findViewById(R.id.etPasswordAgain);
        nextButton=(Button)findViewById(R.id.btNext);
        facebookLayout=(LinearLayout)findViewById(R.id.layFackbook);
        weChatLayout=(LinearLayout)findViewById(R.id.layWeChat);



        countryView.setOnClickListener(this);
        verCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);



        ToolbarConfig config=new ToolbarConfig(getResources().getString(R.string.forgetPassword));
        setToolBar(config);

        // The presenter receives this activity, which serves as its FindPasswordView.
        presenter=new RegisterPresenterImp(this);
        CountryCodeLoader loader=new CountryCodeLoader(this);
        // getCountryInfo gives the country name at index 0 and its dialling code at index 1; when
        // it returns null, countryCode stays null until a country is picked.
        String[] defaultCountry=loader.getCountryInfo();
        if(defaultCountry!=null){
            countryView.setText(defaultCountry[0]);
            countryCode=defaultCountry[1];
            countryCodeView.setText("+"+countryCode);
        }
        selectedCountryId="42";


        // 60*2*1000 = 120000 ms with a tick every 1000 ms, so the button counts down from about
        // 120s.
        verCodeTimer=new VerCodeCountDownTimer(60*2*1000,1000);
        initExtras();
    }

    @Override
    public void initData() {

    }


    private void initExtras() {

    }
    /**
     * Countdown that drives verCodeButton's label; as an inner class it reaches the activity's
     * button directly.
     */
    public class VerCodeCountDownTimer extends CountDownTimer{

        /**
         * @param millisInFuture The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public VerCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When time runs out the button shows the resend text and accepts clicks again.
            verCodeButton.setText(getString(R.string.reVerificationHint));
            verCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and shows the whole seconds left, e.g. 119500 ms
            // becomes "119s" by integer division.
            verCodeButton.setClickable(false);
            verCodeButton.setText(millisUntilFinished/1000+"s");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if(requestCode == countryRequestCode){
                // The list returns its pick as a serialized HashMap under "data", with "page" and
                // "id" keys.
                HashMap<String,Object> map=(HashMap<String,Object>)data.getSerializableExtra("data");
                // Only results from page 1 change the selected country; other pages leave the
                // previous one in place. The list's id of a country is its dialling code.
                if(((Integer)map.get("page"))==1){
                    selectedCountryId=(String)map.get("id");
                    if(selectedCountryId!=null){
                        countryCode=selectedCountryId;
                        countryCodeView.setText("+"+countryCode);
                    }
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
      if(v.getId()== R.id.tvChoiceCountry){
          Intent intent=new Intent(this,Ac_CountryList.class);
          startActivityForResult(intent,countryRequestCode);
      }else if(v.getId()==R.id.btVerCode){
          verCodeButton.setClickable(false);
      }else if(v.getId()==R.id.btNext){
          // Next proceeds only when the two password fields match exactly, untrimmed; on a
          // mismatch focus moves to the repeat field and nothing is sent.
          if(!getPassword().equals(passwordAgainInput.getText().toString())){
              passwordAgainInput.requestFocus();
              return;
          }
          // Sends the current dialling code with nextStepCode so that onSuccess can recognise the
          // reply.
          presenter.updatePassword(countryCode,nextStepCode);
      }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending ticks so the timer no longer touches the button once the activity is
        // gone.
        verCodeTimer.cancel();
        verCodeTimer=null;

    }

    @Override
    public String getPhone() {
        return phoneInput.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString();
    }

    @Override
    public void nextStep() {
        // Ends this screen, returning to whatever activity opened it.
        finish();
    }

    @Override
    public void onSuccess(BaseModel entity, int code) {
     super.onSuccess(entity,code);
     // Only the password-update reply moves on; other codes get just the base handling.
     if(code==nextStepCode){
         presenter.next();
     }
    }

    @Override
    public String getEmail() {
        return phoneInput.getText().toString();
    }
}
