/*
 * Shows how much recording time the user has left and links to the redeem, language, usage history
 * and manual screens. The time is drawn from TimeLimitManager's cached mode first, then a recharge
 * package request through PurchaseCoinsPresenter refreshes it. onSuccess writes the returned
 * usefulTime back to TimeLimitManager and redraws the label, so the cache and the screen stay in
 * step. Redeem and usage history need a login model, otherwise the login dialog opens.
 */
package com.solreto.zx.version1.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.databinding.AcMenuRecordBinding
import com.solreto.zx.user.ui.Ac_ChooseLang
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode
import com.solreto.zx.wastrans.bean.TimeLengthMode
import com.solreto.zx.wastrans.presenter.imp.PurchaseCoinsPresenter
import app.config.ApiUrls
import app.region.TimeLimitManager

class MenuRecordActivity : BaseActivity(), View.OnClickListener {
    private lateinit var purchaseCoinsPresenter: PurchaseCoinsPresenter
    private val commonViewModel: CommonViewModel by viewModels {
        CommonViewModel.CommonViewModelFactory(
            AskApplication.translateRepository
        )
    }
    /**
     * Tags the recharge package request so onSuccess can recognise its reply; initData and
     * onResume send the same value.
     */
    private val rechargePackageAction = 391

    lateinit var binding: AcMenuRecordBinding


    private fun showTimeLengths(
        online: TimeLengthMode.TimeLengthDTO,
        offline: TimeLengthMode.TimeLengthDTO,
        recorder: TimeLengthMode.TimeLengthDTO
    ) {
        showRecordTime(recorder)
    }

    private fun loadTimeLengths() {
        applyTimeLengths(TimeLimitManager.getInstance().onlineTimeMode)
    }

    /**
     * A null mode leaves the label as it was.
     */
    private fun applyTimeLengths(timeLengthMode: TimeLengthMode?) {
        timeLengthMode?.let {
            val online = it.online
            val offline = it.offline
            val recorder = it.recorder
            showTimeLengths(online, offline, recorder)
        }
    }


    /**
     * Picks one of three texts. Status 1 with value 45 shows "45 " plus the minute unit string. A
     * positive value with any other status shows text_device_expiration_date_no. A value of zero
     * or below shows text_not_redeem_package. A null time changes nothing.
     */
    fun showRecordTime(time: TimeLengthMode.TimeLengthDTO?) {
        time?.let { t ->
            when {
                t.status == 1 && t.value > 0 -> {
                    binding.tvRecordTime.text =
                        t.value.toInt()
                            .toString() + " " + getString(R.string.text_record_mode_time_unit_minute)
                }
                t.value > 0 -> {
                    binding.tvRecordTime.text = getString(R.string.text_device_expiration_date_no)
                }
                else -> {
                    binding.tvRecordTime.text = getString(R.string.text_not_redeem_package)
                }
            }
        }
    }


    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        // binding is lateinit, so it must be set here before showRecordTime touches it;
        // clickListener sends the layout's clicks to onClick.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_menu_record)
        binding.clickListener = this
        return 0
    }

    override fun initView() {

    }

    override fun initData() {
        // The lateinit presenter is assigned here, and onResume calls it too, so it must be set
        // before onResume runs.
        PurchaseCoinsPresenter(this).also { purchaseCoinsPresenter = it }
        // Cached values appear at once; the request below replaces them when its reply arrives.
        loadTimeLengths()
        purchaseCoinsPresenter.getRechargePackage(rechargePackageAction, "")
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the cache and asks again each time the screen comes back, for example after
        // returning from RedeemRecorderActivity.
        loadTimeLengths()
        purchaseCoinsPresenter.getRechargePackage(rechargePackageAction, "")
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.rlRedeem -> {
                if (getLoginModel() == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
                } else {
                    startActivity(
                        Intent(
                            this,
                            RedeemRecorderActivity::class.java
                        )
                    )
                }
            }
            R.id.langView -> {
                // The saved language code goes to the chooser as locCode, with isChangeLocal true
                // and the system-language prompt as des.
                val defaultLanguage =
                    SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
                startActivity(
                    Intent(
                        this,
                        Ac_ChooseLang::class.java
                    ).putExtra("isChangeLocal", true)
                        .putExtra("des", getResString(R.string.select_sys_language))
                        .putExtra("locCode", defaultLanguage)
                )
            }
            R.id.useHistoryView -> {
                if (getLoginModel() == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
                    return
                }
                startActivity(
                    Intent(
                        this,
                        UsageRecordsActivity::class.java
                    )
                )
            }
            R.id.manualView -> {
                val defaultLanguage =
                    SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
                val url =
                    ApiUrls.conByCatalogUrl + "5/" + defaultLanguage
                val title = getString(com.solreto.zx.R.string.text_instructions_record_title)
                startActivity(
                    Intent(
                        this,
                        WebView2Activity::class.java
                    ).putExtra("url", url)
                        .putExtra("title", title)
                )
            }
        }
    }

    /**
     * Errors are ignored, so the label keeps whatever the cache showed.
     */
    override fun onCodeError(errorCode: Int, msg: String?, action: Int) {

    }

    override fun onError(action: Int) {
    }

    override fun onSuccess(baseModel: BaseModel<*>?, action: Int) {
        when (action) {
            rechargePackageAction -> {
                // Takes data to be a RechargePackageV2Mode; a null model or another data type
                // throws here.
                val mode = ((baseModel as BaseModel<*>).data) as RechargePackageV2Mode
                // Saved before drawing, so the next loadTimeLengths, for example in onResume,
                // starts from these fresh values.
                TimeLimitManager.getInstance().saveTimeLengthMode(mode.usefulTime)
                applyTimeLengths(mode.usefulTime)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the login dialog helper free its resources when the screen is destroyed.
        forcedLoginOrRechargeDialogUtil?.release()
    }
}
