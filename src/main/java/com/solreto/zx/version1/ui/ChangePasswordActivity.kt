/*
 * Lets the user set a new password by typing it twice. Each field shows its clear icon once it
 * holds text. submitPassword checks the input in a fixed order before HeadsetPresenter sends the
 * change, tagged with actionCode. Empty input and a mismatch are reported by toast, and a bad
 * length by a MessageDialog with a single confirm button. A success callback carrying actionCode
 * shows a confirmation toast and closes the screen; other action codes only reach the base
 * handling.
 */
package com.solreto.zx.version1.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import app.region.ToastUtils
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.databinding.AcChangePasswordBinding
import com.solreto.zx.wastrans.presenter.imp.HeadsetPresenter

import dialog.MessageDialog

class ChangePasswordActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: AcChangePasswordBinding
    /**
     * Matched against action in onSuccess; it differs from the rename screen's code of 13, so the
     * two requests carry separate tags.
     */
    private val actionCode = 12
    lateinit var headsetPresenter: HeadsetPresenter
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_change_password)
        binding.clickListener = this

        return 0
    }

    override fun initData() {
        headsetPresenter = HeadsetPresenter(this)

    }

    override fun initView() {
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The icon for the first field is only ever made visible here, once its trimmed
                // text is non-empty.
                if (!TextUtils.isEmpty(java.lang.String.valueOf(editable).trim())) {
                    binding.secondImage.visibility = View.VISIBLE
                }
            }
        })

        binding.confirmPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Same rule as the first field, applied to the confirmation field's icon.
                if (!TextUtils.isEmpty(java.lang.String.valueOf(editable).trim())) {
                    binding.thirdImage.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id != null && id == R.id.img_back) {
            finish()
        } else if (id != null && id == R.id.ivPasswordClose) {
            binding.passwordInput.setText("")
        } else if (id != null && id == R.id.ivPasswordClose2) {
            binding.confirmPasswordInput.setText("")
        } else if (id != null && id == R.id.rlReset) {
            submitPassword()
        }
    }

    fun submitPassword() {
        val password = binding.passwordInput.text.toString().trim()
        val confirmPassword = binding.confirmPasswordInput.text.toString().trim()
        // Checks run in this order: either field empty, then length, then equality. The first
        // failure returns, so at most one message appears per tap.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.getInstance()
                .showShortToast(this, getString(R.string.inputPassword))
            return
        }
        // Only the first password's length is checked, but the confirmation must equal it to pass,
        // so it ends up the same length. The range is inclusive after trimming: "abc12" (5 chars)
        // opens the dialog, while "abc123" (6) or any 20-char value passes.
        if (password.length < 6 || password.length > 20) {
            showErrorDialog(getString(R.string.pwdHint))
            return
        }

        // The trimmed texts are compared, so " abc123" and "abc123 " count as equal, and "abc123"
        // is what gets sent.
        if(TextUtils.equals(password,confirmPassword)){
            showLoadProgress(true)
            headsetPresenter.changeUserPassword(actionCode,password)
        }else{
            ToastUtils.getInstance()
                .showShortToast(this, getString(R.string.Two_input_password))
        }
    }

    private fun showErrorDialog(content: String) {
        // The title is hidden, so only the message and one confirm button show; tapping that
        // button cancels the dialog.
        val rxDialog = MessageDialog(mContext)
        rxDialog.titleView.visibility = View.GONE
        rxDialog.contentView.text = content
        rxDialog.confirmView.text = getString(R.string.str_login_input_empty_dialog_ok)
        rxDialog.confirmView.setOnClickListener { v: View? -> dismissDialog(rxDialog, v) }
        rxDialog.show()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSuccess(baseModel: BaseModel<*>?, action: Int) {
        super.onSuccess(baseModel, action)
        if (action == actionCode) {
            ToastUtils.getInstance()
                .showShortToast(this, getString(R.string.text_forget_password_success))
            finish()
        }
    }

    override fun onCodeError(errorCode: Int, message: String?, action: Int) {
        super.onCodeError(errorCode, message, action)
    }

    override fun onError(action: Int) {
        super.onError(action)
    }

    companion object {
        /**
         * Kept in the companion object because it uses no activity state; the view argument is
         * ignored.
         */
        private fun dismissDialog(rxDialog: MessageDialog, v: View?) {
            rxDialog.cancel()
        }
    }
}
