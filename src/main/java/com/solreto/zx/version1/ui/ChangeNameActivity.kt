/*
 * Lets the user edit their nickname. The screen is inflated through data binding with this
 * activity as its click handler, and the field is prefilled from the user info saved in shared
 * preferences. Saving sends the trimmed name through HeadsetPresenter, tagged with actionCode.
 * When a success callback comes back with that same code, the returned UserInfoModel replaces the
 * stored copy and the screen closes, so the stored info and the next prefill stay in step.
 * initData must create the presenter before any save click reaches submitName.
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
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.databinding.AcChangeNameBinding
import com.solreto.zx.version1.model.UserInfoModel
import com.solreto.zx.wastrans.presenter.imp.HeadsetPresenter

class ChangeNameActivity : BaseActivity(), View.OnClickListener {
    /**
     * Tags the rename request so onSuccess can tell its reply apart from other actions delivered
     * to this activity; it must equal the code passed in submitName.
     */
    private val actionCode = 13
    lateinit var headsetPresenter: HeadsetPresenter
    lateinit var binding: AcChangeNameBinding
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_change_name)
        binding.clickListener = this
        return 0
    }

    override fun initData() {
        headsetPresenter = HeadsetPresenter(this)
        fillNickName()
    }

    override fun initView() {

        binding.nameInput.addTextChangedListener(object : TextWatcher {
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
                // The clear icon is only ever made visible here, once the trimmed text is
                // non-empty; typing "  " trims to empty and leaves the icon as it was.
                if (!TextUtils.isEmpty(java.lang.String.valueOf(editable).trim())) {
                    binding.clearImage.visibility = View.VISIBLE
                }
            }
        })
    }

    fun fillNickName() {
        // Reads the same preferences file and key that onSuccess writes, so after a rename the
        // next visit shows the new name; a null result or blank nickname leaves the field as the
        // layout set it.
        val userModel = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "save_local_user_info"
        ) as UserInfoModel?
        if (userModel != null && !TextUtils.isEmpty(userModel.nickName)) {
            binding.nameInput.setText(userModel.nickName)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id != null && id == R.id.img_back) {
            finish()
        } else if (id != null && id == R.id.ivPasswordClose) {
            binding.nameInput.setText("")
        } else if (id != null && id == R.id.tv_save) {
            submitName()
        }
    }

    fun submitName() {
        val name: String = binding.nameInput.text.toString().trim()
        // A name that is empty after trimming stops here with a toast, so no request is sent and
        // no progress is shown.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance()
                .showShortToast(this, getString(R.string.Please_enter_a_username))
            return
        }
        showLoadProgress(true)
        headsetPresenter.changeUserInfo(actionCode, name, "", 1)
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
            // The cast expects the reply data to be a non-null UserInfoModel, which is then stored
            // whole under the key fillNickName reads.
            val userModel = baseModel?.data as UserInfoModel
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "save_local_user_info",
                userModel
            )
            finish()
        }
    }
}
