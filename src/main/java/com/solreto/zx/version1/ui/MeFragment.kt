/*
 * Shows the signed-in user's profile page, with name, user ID and the online and offline expiry
 * dates, and routes taps on its menu rows to other screens. On each resume it reloads time-length
 * data through CommonViewModel, redraws the login state and shows the cached nickname before
 * asking HeadsetPresenter for fresh user info. The reply comes back through onSuccess, which shows
 * it and writes it to SharedPreferences for the next cached display. Entries that need an account
 * check loginModel first and show the login dialog when it is null. Sharing copies a
 * language-specific image from assets into private storage and shares it through a FileProvider
 * URI.
 */
package com.solreto.zx.version1.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.config.ApiUrls
import app.datetime.DateFormatter
import app.region.TimeLimitManager
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.JetpackFragment
import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.databinding.FragmentMeBinding
import com.solreto.zx.login.ui.PhoneLoginActivity
import com.solreto.zx.user.ui.Ac_AboutUs
import com.solreto.zx.user.ui.Ac_ChooseLang
import com.solreto.zx.user.ui.Ac_Setting
import com.solreto.zx.version1.model.UserInfoModel
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.wastrans.activity.FeedbackActivity
import com.solreto.zx.wastrans.activity.OfflineManagerActivity
import com.solreto.zx.wastrans.presenter.imp.HeadsetPresenter
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

/**
 * 个人信息Fragment
 */
class MeFragment : JetpackFragment(), View.OnClickListener {
    // 使用 fragment-ktx 提供的委托 API
    private val commonViewModel by viewModels<CommonViewModel> { CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository) }
    /**
     * Assigned in onCreateView and read by every UI update method, so none of them may run before
     * the view is inflated.
     */
    lateinit var binding: FragmentMeBinding
    /**
     * Created in setupObservers, which runs from onViewCreated, before loadUserInfo uses it from
     * onResume.
     */
    lateinit var headsetPresenter: HeadsetPresenter

    /**
     * Request tag passed to getUserInfo and matched in onSuccess to tell the user-info reply apart
     * from other results.
     */
    private val userInfoAction = 1

    /**
     * 显示昵称信息
     * @param userInfoModel UserInfoModel?
     */
    private fun showNickname(userInfoModel: UserInfoModel?) {
        // Leaves the current title untouched when there is no model or the nickname is empty, so
        // the default name or app name set elsewhere stays visible.
        if (userInfoModel != null && !TextUtils.isEmpty(userInfoModel.nickName)) {
            binding.tvName.text = "" + userInfoModel.nickName
        }
    }

    /**
     * Sends the whole task to the background instead of finishing the host activity.
     */
    override fun finishHost() {
        requireActivity().moveTaskToBack(true)
    }

    /**
     * Dispatches on the tapped view's id, because the binding routes all clicks here through
     * binding.clickListener. Rows that need an account show the login dialog while loginModel is
     * null.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.feedView -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(requireActivity())
                } else {
                    startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
                }
            }
            R.id.useView -> {
                startActivity(Intent(requireActivity(), Ac_AboutUs::class.java))
            }
            R.id.settingView -> {
                startActivity(Intent(requireActivity(), Ac_Setting::class.java))
            }
            R.id.langView -> {
                // The stored language code is passed on so the language picker can start from the
                // current selection.
                val locCode = SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
                startActivity(
                    Intent(requireActivity(), Ac_ChooseLang::class.java)
                        .putExtra("isChangeLocal", true)
                        .putExtra("des", getResString(R.string.select_sys_language))
                        .putExtra("locCode", locCode)
                )
            }
            R.id.tvProfile -> {}
            // When logged out, opens phone login and returns at once. When logged in, it only
            // redraws the header.
            R.id.rlLogin -> {
                //点击登录
                if (loginModel == null) {
                    startActivity(Intent(requireActivity(), PhoneLoginActivity::class.java))
                    return
                } else {
                    updateLoginUi()
                }
            }

            R.id.shareView -> {
                shareAppImage()
            }
            R.id.rlPurchase, R.id.clPurchase -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(requireActivity())
                } else {
                    // Uses request code 123, the same code as the llRecharge entry, so both
                    // recharge paths return the same kind of result.
                    startActivityForResult(
                        Intent(
                            requireActivity(),
                            RechargeCoinActivity::class.java
                        ), 123
                    )
                }
            }

            R.id.useHistoryView -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(requireActivity())
                } else {
                    startActivity(
                        Intent(
                            requireActivity(),
                            UsageRecordsActivity::class.java
                        )
                    )
                }
            }

            R.id.offlineManagerView -> {
                // Opened for a result with request code 124, unlike the other plain startActivity
                // calls.
                startActivityForResult(
                    Intent(requireActivity(), OfflineManagerActivity::class.java),
                    124
                )

            }

            R.id.manualView -> {

                val locCode = SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
                // The language code is appended directly to the catalog base URL, for example
                // "fr_FR" becomes catalogUrl + "fr_FR".
                val url = ApiUrls.catalogUrl + locCode

                startActivity(
                    Intent(requireActivity(), WebView2Activity::class.java)
                        .putExtra("url", url)
                        .putExtra(
                            "title",
                            getString(R.string.text_menu_desc)
                        )
                )
            }

            R.id.llRecharge -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(requireActivity())
                } else {
                    startActivityForResult(
                        Intent(
                            requireActivity(),
                            RechargeCoinActivity::class.java
                        ), 123
                    )
                }
            }

            R.id.llRechargeDetail -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(requireActivity())
                } else {
                    startActivity(
                        Intent(
                            requireActivity(),
                            PurchaseCoinHistoryActivity::class.java
                        )
                    )
                }
            }

            R.id.llRedeem -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(requireActivity())
                } else {
                    startActivity(Intent(requireActivity(), RedeemActivity::class.java))
                }
            }

            R.id.clMe -> {
                // A tap while logged out does nothing. Only a logged-in user reaches the profile
                // detail screen.
                if (loginModel == null) {

                } else {
                    startActivity(Intent(requireActivity(), MeInfoActivity::class.java))
                }
            }

            R.id.aboutView -> {
                startActivity(Intent(requireActivity(), Ac_AboutUs::class.java))
            }
        }
    }

    override fun onError(action: Int) {
    }

    /**
     * Handles only the userInfoAction reply. It shows the nickname and stores the model under
     * "save_local_user_info", which loadUserInfo reads back on the next resume.
     */
    override fun onSuccess(baseModel: BaseModel<*>?, action: Int) {
        super.onSuccess(baseModel, action)
        if (action == userInfoAction) {
            // Expects the payload for this action to be a UserInfoModel. The non-null cast throws
            // on a null or different payload.
            val userInfoModel = baseModel?.data as UserInfoModel
            showNickname(userInfoModel)
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "save_local_user_info",
                userInfoModel
            )
        }
    }

    override fun onCodeError(errorCode: Int, message: String?, action: Int) {
    }

    /**
     * 按当前语言分享对应的应用图片
     */
    private fun shareAppImage() {
        // Runs in the fragment's lifecycleScope, on the main dispatcher, so the coroutine is
        // cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            // Needs a stored language code. The non-null assertion throws if the lookup yields
            // null.
            val locCode = SharedPreferencesUtil.getString("askSpName", "defaultLanguage")!!
            // Checks substrings in order, and the first match wins, case-sensitively. For example,
            // "fr_FR" picks ic_solreto_share_fr.jpg and "es_ES" picks the es image. A code
            // matching none of them, such as "en_US", falls back to the English image.
            val imgName: String = if (locCode.contains("zh_CN")) {
                "ic_solreto_share_zh.jpg"
            } else if (locCode.contains("ar")) {
                "ic_solreto_share_ar.jpg"
            } else if (locCode.contains("es")) {
                "ic_solreto_share_es.jpg"
            } else if (locCode.contains("fr")) {
                "ic_solreto_share_fr.jpg"
            } else if (locCode.contains("ru")) {
                "ic_solreto_share_ru.jpg"
            } else if (locCode.contains("th")) {
                "ic_solreto_share_th.jpg"
            } else if (locCode.contains("ja")) {
                "ic_solreto_share_ja.jpg"
            } else if (locCode.contains("ko")) {
                "ic_solreto_share_ko.jpg"
            } else if (locCode.contains("de")) {
                "ic_solreto_share_de.jpg"
            } else if (locCode.contains("zh_TW")) {
                "ic_solreto_share_zh_tw.jpg"
            } else if (locCode.contains("tr_TR")) {
                "ic_solreto_share_tr.jpg"
            } else if (locCode.contains("vi_VN")) {
                "ic_solreto_share_vi.jpg"
            } else if (locCode.contains("cs_CZ")) {
                "ic_solreto_share_cs.jpg"
            } else if (locCode.contains("pt_PT")) {
                "ic_solreto_share_pt.jpg"
            } else if (locCode.contains("it_IT")) {
                "ic_solreto_share_it.jpg"
            } else if (locCode.contains("hi_IN")) {
                "ic_solreto_share_hi.jpg"
            } else if (locCode.contains("id_ID")) {
                "ic_solreto_share_id.jpg"
            } else if (locCode.contains("nl_NL")) {
                "ic_solreto_share_nl.jpg"
            } else if (locCode.contains("iw_IL")) {
                "ic_solreto_share_iw.jpg"
            } else if (locCode.contains("el_GR")) {
                "ic_solreto_share_el.jpg"
            } else {
                "ic_solreto_share_en.jpg"
            }

            //如果目录不存在，就新建一个文件夹
            val rootPath = requireActivity().filesDir.absolutePath
            // Makes sure the app's files directory exists before the copy target is created inside
            // it.
            if (!File(rootPath).exists()) {
                File(rootPath).mkdirs()
            }
            val src = File(rootPath, imgName)
            // Removes any earlier copy so the file always holds the asset just read.
            if (src.exists()) {
                src.delete()
            }

            // 从 assets 复制图片到应用私有目录
            try {
                // Reads the asset into a buffer sized from available() and writes that buffer out
                // in one call.
                val inputStream = requireActivity().assets.open(imgName)
                val b = ByteArray(inputStream.available())
                inputStream.read(b)
                inputStream.close()
                val output = FileOutputStream(src)
                output.write(b)
                output.close()
            } catch (e: Exception) {
                // A failure is only logged. The length check below then skips sharing, because the
                // deleted file was not recreated or is empty.
                e.printStackTrace()
            }
            // Shares only when the copy produced bytes. For example, a missing asset leaves length
            // 0 and nothing is shown.
            if (src.length() > 0) {
                //4.生成Uri
                val photoURI = FileProvider.getUriForFile(
                    AskApplication.getInstance(),
                    AskApplication.getInstance().packageName + ".fileProvider",
                    src
                )
                Log.e(className, "photoURI.path" + photoURI.path)
                Log.e(className, "photoURI.isAbsolute" + photoURI.isAbsolute)
                Log.e(className, "absolutePath" + src.absolutePath)
                // Grants read and write access on the content URI to the app's own package.
                requireActivity().grantUriPermission(
                    requireActivity().packageName,
                    photoURI,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

                //5.设置分享的内容和类型
                val intent = Intent(Intent.ACTION_SEND)
                // The image is passed as a content URI in EXTRA_STREAM rather than as a file path.
                intent.putExtra(Intent.EXTRA_STREAM, photoURI);

                requireActivity().grantUriPermission(
                    requireActivity().packageName,
                    photoURI,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                //6.选择分享到哪
                intent.type = "image/jpg";
                // Wraps the send intent in a chooser so the user picks the target app.
                startActivity(Intent.createChooser(intent, "file share"));
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated unattached to the container. The fragment's back handling is registered here,
        // and this fragment is wired as the layout's click handler.
        binding = FragmentMeBinding.inflate(inflater, container, false)
        registerBackCallback()
        binding.clickListener = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(className, "onDestroy")
    }


    /**
     * Logged out: shows the login row, the default avatar, the "Lingora" title and a hidden,
     * cleared ID. Logged in: hides the login row and shows the user-info layout with "ID: " plus
     * the uid.
     */
    private fun updateLoginUi() {
        if (loginModel == null) {
            binding.loginLayout.visibility = View.VISIBLE
            binding.ivAvatar.setImageResource(R.mipmap.ic_my_new_picture)
            binding.tvUserId.text = ""
            binding.tvUserId.visibility = View.GONE
            binding.tvName.text = "Lingora"
        } else {
            binding.loginLayout.visibility = View.GONE
            binding.userInfoLayout.visibility = View.VISIBLE
            binding.tvUserId.visibility = View.VISIBLE
            binding.tvUserId.text = "ID: " + loginModel.getUid()

        }
    }

    /**
     * 更新在线与离线时长的到期日期显示
     */
    private fun updateExpiryDates() {
        // Resets both rows to the no-recharge text with the layouts hidden, then refines them from
        // TimeLimitManager. A status of 1 with an endTime above 1 shows the formatted date and
        // reveals the layout. An endTime above 1 with another status shows the "no" text while the
        // layout stays hidden. For example, status 0 and endTime 1700000000000 gives the "no"
        // text.
        val timeLengthDTO = TimeLimitManager.getInstance().userOnlineTime
        binding.tvOnlineExpiry.text = getString(R.string.text_device_expiration_date_no_recharge)
        binding.onlineExpiryLayout.visibility = View.GONE
        if (timeLengthDTO != null) {
            if (timeLengthDTO.status == 1 && timeLengthDTO.endTime > 1) {
                //设置时间，到期时间

                timeLengthDTO.endTime?.apply {
                    binding.tvOnlineExpiry.text = DateFormatter.formatDate(this)
                }

                binding.onlineExpiryLayout.visibility = View.VISIBLE
            } else if (timeLengthDTO.endTime > 1) {
                binding.tvOnlineExpiry.text = getString(R.string.text_device_expiration_date_no)
            }
        }
        val timeLengthDTO1 = TimeLimitManager.getInstance().offlineTime
        binding.tvOfflineExpiry.text = getString(R.string.text_device_expiration_date_no_recharge)
        binding.offlineExpiryLayout.visibility = View.GONE
        if (timeLengthDTO1 != null) {
            if (timeLengthDTO1.status == 1 && timeLengthDTO1.endTime > 1) {
                // A lifetime offline plan shows the "forever" text and leaves offlineExpiryLayout
                // hidden. Only a dated plan reveals it.
                if (timeLengthDTO1.isLifetime == 1) {
                    //永久
                    binding.tvOfflineExpiry.text = getString(R.string.text_time_length_validity_period_forever)
                } else {
                    //设置时间
                    timeLengthDTO1.endTime.apply {
                        binding.tvOfflineExpiry.text = DateFormatter.formatDate(this)
                    }
                    binding.offlineExpiryLayout.visibility = View.VISIBLE
                }

            } else if (timeLengthDTO1.endTime > 1) {
                binding.tvOfflineExpiry.text = getString(R.string.text_device_expiration_date_no)
            }
        }


    }

    /**
     * Runs on every return to the page. fetchTimeLength updates the LiveData that setupObservers
     * watches, which redraws the expiry dates, and the login header and user info are then
     * refreshed.
     */
    override fun onResume() {
        super.onResume()
        commonViewModel.fetchTimeLength()
        updateLoginUi()
        loadUserInfo()
    }

    /**
     * 加载用户信息
     */
    private fun loadUserInfo() {
        // Shows the cached model at once, then requests fresh data. The reply arrives in
        // onSuccess, which overwrites the cache.
        val localInfo = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "save_local_user_info"
        ) as UserInfoModel?
        showNickname(localInfo)
        headsetPresenter.getUserInfo(userInfoAction)
    }

    /**
     * Draws the expiry dates once from current data, then observes the view model with
     * viewLifecycleOwner, so the observer is removed when the view is destroyed.
     */
    private fun setupObservers() {
        updateExpiryDates()
        headsetPresenter = HeadsetPresenter(this)
        // 时长数据变化时刷新到期日期显示
        commonViewModel.getTimeLength().observe(viewLifecycleOwner) {
            updateExpiryDates()
        }
    }

    /**
     * Uses exact equality with "zh_CN", unlike the substring checks in shareAppImage. A nickname
     * shown later by showNickname replaces this title.
     */
    private fun updateAppNameTitle() {
        //中文模式下标题显示应用名
        if (TextUtils.equals(
                SharedPreferencesUtil.getString(
                    "askSpName",
                    "defaultLanguage"
                ), "zh_CN"
            )
        ) {
            binding.tvName.text = getString(R.string.app_name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the title before the observers and presenter are created, so onResume's later
        // nickname update can still override it.
        updateAppNameTitle()
        setupObservers()
    }
}
