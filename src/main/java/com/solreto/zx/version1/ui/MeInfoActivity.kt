/*
 * Shows the signed-in user's nickname, email and uid. On every resume it first shows the
 * UserInfoModel cached in preferences, then asks HeadsetPresenter for fresh data with action 2.
 * onSuccess displays that result and caches it again. headsetPresenter is created in initData and
 * must exist before onResume calls loadUserInfo.
 */
package com.solreto.zx.version1.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.databinding.AcMeInfoBinding
import com.solreto.zx.version1.model.UserInfoModel
import com.solreto.zx.wastrans.presenter.imp.HeadsetPresenter

class MeInfoActivity : BaseActivity(), View.OnClickListener {
    lateinit var headsetPresenter: HeadsetPresenter


    private lateinit var binding: AcMeInfoBinding
    var cachedText:String = ""


    /**
     * These codes are sent to the presenter and come back in onSuccess, which uses them to tell
     * responses apart.
     */
    val fetchUserInfoAction:Int = 2
    val saveUserInfoAction:Int = 3


    private fun loadUserInfo(){
        // Holds null when nothing has been cached yet, in which case showUserInfo leaves the
        // fields unchanged.
        var userInfoModel:UserInfoModel? = SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "save_local_user_info") as UserInfoModel?
        showUserInfo(userInfoModel)
        headsetPresenter.getUserInfo(fetchUserInfoAction)
    }

    fun getBinding() = binding

    fun setBinding(binding: AcMeInfoBinding) {
        this.binding = binding
    }

    fun showUserInfo(userInfoModel: UserInfoModel?) {
        userInfoModel?.let {

            // Concatenating with "" turns each value into text before it is shown.
            binding.tvDateType.setText("" + userInfoModel?.getNickName())
            binding.tvAddress.setText("" + userInfoModel?.getEmail())
            binding.tvLanguage.setText("" + userInfoModel?.getUid())
        }
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        val binding = DataBindingUtil.setContentView<AcMeInfoBinding>(this, R.layout.ac_me_info)
        setBinding(binding)
        binding.setClickListener(this)
        return 0
    }

    override fun initData() {
        headsetPresenter = HeadsetPresenter(this)
    }

    override fun initView() {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.clChangeName -> {
                // When this activity resumes, onResume reloads the user info, so a changed name is
                // shown on return.
                var intent = Intent(this,ChangeNameActivity::class.java);
                startActivity(intent)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }


    override fun onSuccess(
        baseModel: BaseModel<out Any?>?,
        action: Int
    ) {
        super.onSuccess(baseModel, action)
        // Both actions cache the model under the key that loadUserInfo reads. Only fetch results
        // are also displayed.
        if(action == fetchUserInfoAction || action == saveUserInfoAction){
            val info = baseModel?.data as UserInfoModel
            if(action != saveUserInfoAction){
                showUserInfo(info);
            }
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "save_local_user_info",
                info
            )
        }
    }


}
