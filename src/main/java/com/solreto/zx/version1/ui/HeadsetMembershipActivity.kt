/*
 * The screen binds its layout with this activity as the click target, labels it with the connected
 * headset's name and chains the four code boxes so the cursor moves forward. Confirm reads the
 * code, checks that it is not empty and that a headset is still connected, then shows progress and
 * asks CommonViewModel to exchange the code with the headset's address, name and serial tag. The
 * observer set in initData dismisses that progress and maps the reply's status to either the
 * success path or one of four error toasts.
 */
package com.solreto.zx.version1.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.region.TimeLimitManager
import app.region.ToastUtils
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.databinding.AcHeadsetMembershipBinding
import com.solreto.zx.version1.model.HeadsetConnectModel
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.wastrans.bean.HeadsetMembershipResultMode

/**
 * Membership of the connected headset: the membership card's code (typed whole, or in the four
 * boxes of four characters) is exchanged for online time bound to this headset
 * (v2/exchangeOnlineTimeLengthByUsingCommonCard). On success the caller hears RESULT_OK.
 */
class HeadsetMembershipActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned only in getContentViewId; every other method reads it, so nothing may touch it
     * before that call.
     */
    lateinit var binding: AcHeadsetMembershipBinding
    /**
     * viewModels creates the model lazily on first use; the factory hands it the application-wide
     * translateRepository.
     */
    private val viewModel: CommonViewModel by viewModels {
        CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository)
    }

    /** Serial tag of a translation headset, as the headset screens send it to the backend. */
    private val headsetSerialTag = 2

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        // setContentView both installs the layout and returns the binding, so the content is
        // already in place when 0 is returned below.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_headset_membership)
        // Routes the layout's click bindings to onClick, where only img_back and rlConfirm are
        // handled.
        binding.setClickListener(this)
        return 0
    }

    override fun initView() {
        // With no connected headset the name is an empty string rather than null.
        binding.nameText.text = HeadsetConnectModel.connectedDevice?.name ?: ""
        // A full box moves the cursor on to the next one.
        val boxes = listOf(binding.oneInput, binding.twoInput, binding.threeInput, binding.fourthInput)
        // The loop runs for i = 0, 1 and 2, linking box 1 to 2, 2 to 3 and 3 to 4; the last box
        // gets no watcher because no box follows it.
        for (i in 0 until boxes.size - 1) {
            moveOnWhenFull(boxes[i], boxes[i + 1])
        }
    }

    private fun moveOnWhenFull(box: EditText, next: EditText) {
        box.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // For example, typing the fourth character of "AB12" moves focus on. Deleting back
                // below four characters does not move the focus back.
                if (s != null && s.length >= 4) next.requestFocus()
            }
        })
    }

    override fun initData() {
        // The observer runs once for each posted reply and first clears the progress that activate
        // started, whatever the outcome.
        viewModel.getHeadsetMembership().observe(this) { data ->
            dismissProgress()
            // A null reply gives a null status, which falls to the else branch and shows error
            // message one.
            val result = data as HeadsetMembershipResultMode?
            when (result?.status) {
                1 -> {
                    // The headset's new time is kept like every other time answer.
                    result.serialNumInfo?.let { TimeLimitManager.getInstance().saveDeviceTime(it) }
                    ToastUtils.getInstance().showShortToast(this, getString(R.string.text_exchange_succeeded))
                    setResult(RESULT_OK)
                    finish()
                }
                // Statuses 2 to 4 each have their own message; any other value, including null,
                // shows message one.
                2 -> showError(R.string.text_headset_vip_exchange_activation_error_two)
                3 -> showError(R.string.text_headset_vip_exchange_activation_error_three)
                4 -> showError(R.string.text_headset_vip_exchange_activation_error_four)
                else -> showError(R.string.text_headset_vip_exchange_activation_error_one)
            }
        }
    }

    private fun showError(resId: Int) {
        ToastUtils.getInstance().showShortToast(this, getString(resId))
    }

    /** The whole-code field wins; otherwise the four boxes joined. */
    private fun enteredCode(): String {
        // Trimmed, so a field holding only blanks counts as empty and the four boxes are used
        // instead.
        val whole = binding.codeInput.text.toString().trim()
        if (whole.isNotEmpty()) return whole
        // The boxes are joined with no separator, for example "ABCD", "EFGH", "", "" gives
        // "ABCDEFGH". No length is checked here, so a partial code still goes to the server.
        return listOf(binding.oneInput, binding.twoInput, binding.threeInput, binding.fourthInput)
            .joinToString("") { it.text.toString().trim() }
    }

    private fun activate() {
        val code = enteredCode()
        // Empty only when both the whole-code field and every box are blank.
        if (TextUtils.isEmpty(code)) {
            showError(R.string.text_headset_vip_exchange_input_notice)
            return
        }
        // Read again at tap time, so a headset that disconnected after the screen opened is caught
        // here and no request is sent.
        val device = HeadsetConnectModel.connectedDevice
        if (device == null) {
            showError(R.string.text_menu_not_connected)
            return
        }
        // The keyboard is hidden and progress shown before the request; the observer in initData
        // dismisses that progress.
        hideSoftKeyboard()
        showProgress()
        viewModel.fetchHeadsetMembership(code, device.address, device.name, headsetSerialTag)
    }

    override fun onClick(view: View?) {
        // A null view matches no branch, so nothing happens.
        when (view?.id) {
            R.id.img_back -> finish()
            R.id.rlConfirm -> activate()
        }
    }
}
