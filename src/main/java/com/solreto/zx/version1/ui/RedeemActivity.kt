/*
 * Shows how much of five services remains (online translation, offline translation, recording,
 * video call and AI chat) and opens the matching redeem screen when a row is tapped. initData
 * first draws the copy cached in TimeLimitManager. Each onResume then asks PurchaseCoinsPresenter
 * for the recharge package under request code 391. onSuccess for that code saves the returned
 * usefulTime back into TimeLimitManager and redraws the same rows. initData must run before
 * onResume, because onResume uses the presenter that initData creates.
 */
package com.solreto.zx.version1.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.databinding.AcRedeemBinding
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode
import com.solreto.zx.wastrans.bean.TimeLengthMode
import com.solreto.zx.wastrans.presenter.imp.PurchaseCoinsPresenter
import app.datetime.DateFormatter
import app.region.TimeLimitManager

/**
 * 兑换类型页面
 */

class RedeemActivity : BaseActivity(), View.OnClickListener {


    /**
     * Created in initData and used on every onResume; reading it before initData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var purchaseCoinsPresenter: PurchaseCoinsPresenter
    lateinit var binding: AcRedeemBinding
    private val viewModel: CommonViewModel by viewModels {
        CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository)
    }
    /**
     * Passed to getRechargePackage as the action, and matched again in onSuccess to pick out the
     * package response.
     */
    private val rechargePackageRequestCode = 391
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        // DataBindingUtil inflates the layout and sets it as the content view here, so the binding
        // exists before any row text is written.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_redeem)
        binding.setClickListener(this)
        return 0
    }

    override fun initView() {

    }

    override fun initData() {
        purchaseCoinsPresenter = PurchaseCoinsPresenter(this);
        loadUsefulTime()
    }

    private fun loadUsefulTime() {
        // Uses the cached copy, so the rows are filled before the network answer arrives.
        val mode = TimeLimitManager.getInstance().onlineTimeMode
        showTimeLength(mode)
    }

    private fun showTimeLength(timeLengthMode: TimeLengthMode?) {
        // A null mode leaves every row as it is.
        if (timeLengthMode != null) {
            showTimeLengthDetails(
                timeLengthMode.online , timeLengthMode.offline , timeLengthMode.recorder ,
                timeLengthMode.video , timeLengthMode.chatai
            )
        }
    }

    /**
     * Online and offline rows are decided by endTime. status 1 with endTime above 1 shows the
     * formatted date plus the maturity text. Any other positive endTime shows the expired text.
     * Zero or a null entry shows the not-redeemed text. For example, status 0 with endTime 5000
     * shows expired, and status 1 with endTime 1 also falls to expired.
     */
    fun showTimeLengthDetails( online: TimeLengthMode.TimeLengthDTO? , offline : TimeLengthMode.TimeLengthDTO?  , recorder : TimeLengthMode.TimeLengthDTO?  , video : TimeLengthMode.TimeLengthDTO?  , aiChat : TimeLengthMode.TimeLengthDTO? ){
        // online  translate
        if (online != null) {
            if (online.status == 1 && online.endTime > 1){
                binding.tvName.text = DateFormatter.formatDate(online.endTime) + " " + getString(
                    R.string.text_translation_time_maturity
                )
            } else if (online.endTime > 0L) {
                binding.tvName.text = getString(R.string.text_device_expiration_date_no)
            } else {
                binding.tvName.text = getString(R.string.text_not_redeem_package)
            }
        }else{
            binding.tvName.text = getString(R.string.text_not_redeem_package)
        }


        if (offline != null) {
            if (offline.status == 1 && offline.endTime > 1){
                binding.tvOffline.text = DateFormatter.formatDate(offline.endTime) + " " + getString(
                    R.string.text_translation_time_maturity
                )
                // Overrides the date text just set, so a lifetime offline package shows the
                // forever text.
                if (offline.isLifetime == 1) {
                    binding.tvOffline.text = getString(R.string.text_time_length_validity_period_forever)
                }
            } else if (offline.endTime > 0L) {
                binding.tvOffline.text = getString(R.string.text_device_expiration_date_no)
            } else {
                binding.tvOffline.text = getString(R.string.text_not_redeem_package)
            }
        }else{
            binding.tvOffline.text = getString(R.string.text_not_redeem_package)
        }

        if (recorder != null) {
            // Recorder and video rows use value instead of endTime. With status 1 and value 90,
            // toInt gives "90 " plus the minute unit. With status 0 and value 30, the row shows
            // the expired text.
            if (recorder.status == 1 && recorder.value > 0){
                val minute = recorder.value.toInt()
                binding.tvNationality.text = minute.toString() + " " +  getString(
                    R.string.text_record_mode_time_unit_minute
                )
            } else if (recorder.value > 0L) {
                binding.tvNationality.text = getString(R.string.text_device_expiration_date_no)
            } else {
                binding.tvNationality.text = getString(R.string.text_not_redeem_package)
            }
        }else{
            binding.tvNationality.text = getString(R.string.text_not_redeem_package)
        }

        if (video != null) {
            if (video.status == 1 && video.value > 0){
                val minute = video.value.toInt()
                binding.tvDuration.text = minute.toString() + " " +  getString(
                    R.string.text_record_mode_time_unit_minute
                )
            } else if (video.value > 0L) {
                binding.tvDuration.text = getString(R.string.text_device_expiration_date_no)
            } else {
                binding.tvDuration.text = getString(R.string.text_not_redeem_package)
            }
        }else{
            binding.tvDuration.text = getString(R.string.text_not_redeem_package)
        }
        // Unlike the other rows, a null aiChat leaves tvStartDate unchanged and does not set the
        // not-redeemed text.
        if (aiChat != null){
            val remainFreeCount = aiChat.value
            val totalFreeCount = aiChat.totalValue
            getString(R.string.text_ai_chat_free)
            when(aiChat.hasBuyPackages){
                1 -> {
                    DateFormatter.formatDate(aiChat.endTime)
                    getString(R.string.text_translation_time_maturity)
                }
            }
            // Shows remaining over total count, so value 3 and totalValue 10 give "3/10 " followed
            // by the times unit.
            binding.tvStartDate.text = "$remainFreeCount/$totalFreeCount "+ getString(R.string.text_ai_chat_times)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onClick(view: View?) {

        // A null view has no id to match, so nothing happens.
        when (view?.id) {
            R.id.img_back -> this.finish()
            R.id.rlDialogueRedeem -> startActivity(Intent(this, RedeemOnlineActivity::class.java))
            R.id.rlOfflineRedeem -> startActivity(Intent(this, RedeemOfflineActivity::class.java))
            R.id.rlTranscribeRedeem -> startActivity(Intent(this, RedeemRecorderActivity::class.java))
            R.id.rlVideoCallRedeem -> startActivity(Intent(this, RedeemVideoCallActivity::class.java))
            R.id.rlChatAiRedeem -> startActivity(Intent(this, RedeemAiChatActivity::class.java))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onSuccess(baseModel: BaseModel<*>?, action: Int) {
        super.onSuccess(baseModel, action)

        when (action) {
            rechargePackageRequestCode -> {
                // Assumes a non-null model whose data is a RechargePackageV2Mode; otherwise the !!
                // or the cast throws.
                val mode = baseModel!!.data as RechargePackageV2Mode
                // Saved before redrawing, so a later loadUsefulTime reads this fresh value instead
                // of the old cache.
                TimeLimitManager.getInstance().saveTimeLengthMode(mode.usefulTime)
                showTimeLength(mode.usefulTime)
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the rows refresh after the user returns from any redeem screen.
        purchaseCoinsPresenter.getRechargePackage(rechargePackageRequestCode, "")
    }

}
