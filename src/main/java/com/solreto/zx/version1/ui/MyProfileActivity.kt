/*
 * Shows the user's profile screen with the online and offline validity dates, a login prompt, and
 * a menu of entries that open other screens. The layout is bound in getContentViewId, and initData
 * fills the date labels and observes the view model's time length so the labels refresh when it
 * emits. onResume asks the view model to fetch the time length again and re-checks login state.
 * Most menu entries that need an account first check loginModel and show a login dialog instead of
 * navigating. shareAppImage copies a language-specific image from assets into internal storage and
 * shares it through a FileProvider URI.
 */
package com.solreto.zx.version1.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.Friends.ui.Ac_MineInformation
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.databinding.AcMyProfileBinding
import com.solreto.zx.login.ui.PhoneLoginActivity
import com.solreto.zx.user.ui.Ac_AboutUs
import com.solreto.zx.user.ui.Ac_ChooseLang
import com.solreto.zx.user.ui.Ac_Setting
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.wastrans.activity.FeedbackActivity
import com.solreto.zx.wastrans.activity.OfflineManagerActivity
import app.region.TimeLimitManager
import app.datetime.DateFormatter
import app.config.ApiUrls
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class MyProfileActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: AcMyProfileBinding
    /**
     * Created through a factory that is given the application's translateRepository, so the view
     * model gets that repository; the viewModels delegate ties its lifetime to this activity.
     */
    private val viewModel: CommonViewModel by viewModels {
        CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository)
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {

        // binding is assigned here, and every other method reads views through it, so none of them
        // may run before this call.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_my_profile)
        // The layout's click variable is bound to this activity, so tapped views reach onClick
        // below.
        binding.clickListener = (this)
        return 0
    }

    override fun initData() {
        refreshExpirationDates()
        // Each time the time-length value emits, the labels are rebuilt from TimeLimitManager
        // rather than from the emitted value.
        viewModel.getTimeLength().observe(this) {
            refreshExpirationDates()
        }

    }

    /**
     * Each block first resets its label to the no-recharge text and hides its date view, then
     * overrides that from the stored time record. For example, status 1 with endTime 5 shows the
     * formatted date, status 0 with endTime 5 shows the "no" text, and endTime 0 or 1 keeps the
     * no-recharge text.
     */
    fun refreshExpirationDates() {
        val onlineTime = TimeLimitManager.getInstance().getUserOnlineTime()
        binding.tvOnlineExpireDate.text = getString(R.string.text_device_expiration_date_no_recharge)
        binding.onlineExpireView.visibility = View.GONE
        if (null != onlineTime) {
            // The date view is made visible only when status is 1 and endTime is greater than 1.
            if (onlineTime.status == 1 && onlineTime.endTime > 1) {
                binding.tvOnlineExpireDate.text = DateFormatter.formatDate(onlineTime.endTime)
                binding.onlineExpireView.visibility = View.VISIBLE
            } else if (onlineTime.endTime > 1) {
                binding.tvOnlineExpireDate.text = getString(R.string.text_device_expiration_date_no)

            }
        }
        val offlineTime = TimeLimitManager.getInstance().getOfflineTime()
        binding.tvOfflineExpireDate.text = getString(R.string.text_device_expiration_date_no_recharge)
        binding.offlineExpireView.visibility = View.GONE
        if (null != offlineTime) {
            if (offlineTime.status == 1 && offlineTime.endTime > 1) {
                // A lifetime offline record shows the "forever" text and leaves offlineExpireView
                // hidden, because there is no end date to show.
                if (offlineTime.isLifetime == 1) {
                    binding.tvOfflineExpireDate.text =
                        getString(R.string.text_time_length_validity_period_forever)
                } else {
                    binding.tvOfflineExpireDate.text = DateFormatter.formatDate(offlineTime.endTime)
                    binding.offlineExpireView.visibility = View.VISIBLE
                }
            } else if (offlineTime.endTime > 1) {
                binding.tvOfflineExpireDate.text = getString(R.string.text_device_expiration_date_no)

            }
        }

    }


    override fun initView() {
        // The title is replaced only when the stored language is exactly "zh_CN"; for any other
        // value, including a missing one, the layout's own title stays.
        if (TextUtils.equals(
                SharedPreferencesUtil.getString(
                    "askSpName",
                    "defaultLanguage"
                ), "zh_CN"
            )
        ) {
            binding.tvTitle.text = getString(R.string.app_name)
        }
    }

    override fun onResume() {
        super.onResume()
        // This triggers a refresh of the time length; when getTimeLength emits, the observer set
        // in initData redraws the expiration labels. Login visibility is also re-checked here, so
        // the screen reflects a login done on another screen.
        viewModel.fetchTimeLength()
        updateLoginViewVisibility()
    }

    fun updateLoginViewVisibility() {
        // The login layout is visible only while there is no logged-in user.
        if (loginModel == null) {
            binding.loginLayout.visibility = View.VISIBLE
        } else {
            binding.loginLayout.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the dialog helper that the login checks in onClick use.
        forcedLoginOrRechargeDialogUtil.release()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }

            // Feedback, purchase, profile, usage history, recharge, recharge detail and redeem all
            // need a logged-in user; without one the login dialog is shown instead.
            R.id.feedView -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
                } else {
                    startActivity(Intent(this, FeedbackActivity::class.java))
                }
            }

            R.id.useView -> {
                startActivity(Intent(this, Ac_AboutUs::class.java))

            }

            R.id.settingView -> {
                startActivity(Intent(this, Ac_Setting::class.java))
            }

            R.id.langView -> {
                // The stored locale code is passed as "locCode" so the language screen knows the
                // current selection; "isChangeLocal" and "des" go with it.
                var currentLocal = SharedPreferencesUtil.getString(
                    "askSpName",
                    "defaultLanguage"
                )
                startActivity(
                    Intent(this, Ac_ChooseLang::class.java)
                        .putExtra("isChangeLocal", true)
                        .putExtra(
                            "des",
                            getResString(R.string.select_sys_language)
                        ).putExtra(
                            "locCode", currentLocal
                        )
                )

            }

            R.id.tvProfile -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
                    // The return leaves onClick, so no screen is started without a login.
                    return
                }
                val intent = Intent(this, Ac_MineInformation::class.java)
                // The uid is turned into a string by concatenating it to an empty string.
                intent.putExtra("taId", "" + loginModel.uid)
                intent.putExtra("isSelf", true)
                startActivity(intent)

            }

            R.id.offlineManagerView -> {
                // Request code 124 for the offline manager and 123 for recharge; onActivityResult
                // only passes these to the superclass.
                startActivityForResult(
                    Intent(this, OfflineManagerActivity::class.java),
                    124
                )

            }
            R.id.useHistoryView -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
                    return
                }
                startActivity(
                    Intent(this, UsageRecordsActivity::class.java)
                )
            }

            R.id.rlPurchase, R.id.clPurchase -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
                    return
                }
                startActivityForResult(
                    Intent(this, RechargeCoinActivity::class.java),
                    123
                )
            }

            R.id.shareView -> {
                shareAppImage()
            }

            R.id.rlLogin -> {
                if (loginModel == null) {
                    startActivity(
                        Intent(this, PhoneLoginActivity::class.java)
                    )
                } else {
                    // When already logged in, tapping login only hides the login layout again.
                    updateLoginViewVisibility()
                }

            }

            R.id.manualView -> {
                var currentLocal = SharedPreferencesUtil.getString(
                    "askSpName",
                    "defaultLanguage"
                )
                // The stored locale code is appended directly to the catalog URL, for example
                // catalogUrl followed by "zh_CN".
                val url =
                    ApiUrls.catalogUrl + currentLocal
                startActivity(
                    Intent(
                        this,
                        WebView2Activity::class.java
                    ).putExtra(
                        "url",
                        url
                    ).putExtra("title", resources.getString(R.string.text_menu_desc))
                )

            }

            R.id.llRecharge -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
                    return
                }
                startActivityForResult(
                    Intent(this, RechargeCoinActivity::class.java),
                    123
                )
            }

            R.id.llRechargeDetail -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
                    return
                }
                startActivity(
                    Intent(this, PurchaseCoinHistoryActivity::class.java)
                )
            }

            R.id.llRedeem -> {
                if (loginModel == null) {
                    forcedLoginOrRechargeDialogUtil.showLoginDialog(this)
                    return
                }
                startActivity(
                    Intent(this, RedeemActivity::class.java)
                )
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun shareAppImage() {
        // Runs in lifecycleScope, so the copy and share are cancelled if the activity is destroyed
        // before the coroutine runs.
        lifecycleScope.launch {
            var currentLocal = SharedPreferencesUtil.getString(
                "askSpName",
                "defaultLanguage"
            )
            // Picks the image by substring match, in order, on the stored locale, and the first
            // match wins. English is the default, so an unlisted code such as "sv_SE" keeps the
            // English image. Matching is case-sensitive, so "sv_SE" does not match "es".
            var assetsFileName = "ic_solreto_share_en.jpg"
            if (currentLocal.contains("zh_CN")) {
                assetsFileName = "ic_solreto_share_zh.jpg"
            } else if (currentLocal.contains("ar")) {
                assetsFileName = "ic_solreto_share_ar.jpg"
            } else if (currentLocal.contains("es")) {
                assetsFileName = "ic_solreto_share_es.jpg"
            } else if (currentLocal.contains("fr")) {
                assetsFileName = "ic_solreto_share_fr.jpg"
            } else if (currentLocal.contains("ru")) {
                assetsFileName = "ic_solreto_share_ru.jpg"
            } else if (currentLocal.contains("th")) {
                assetsFileName = "ic_solreto_share_th.jpg"
            } else if (currentLocal.contains("ja")) {
                assetsFileName = "ic_solreto_share_ja.jpg"
            } else if (currentLocal.contains("ko")) {
                assetsFileName = "ic_solreto_share_ko.jpg"
            } else if (currentLocal.contains("de")) {
                assetsFileName = "ic_solreto_share_de.jpg"
            } else if (currentLocal.contains("zh_TW")) {
                assetsFileName = "ic_solreto_share_zh_tw.jpg"
            } else if (currentLocal.contains("tr_TR")) {//土耳其语
                assetsFileName = "ic_solreto_share_tr.jpg"
            } else if (currentLocal.contains("vi_VN")) {//越南语
                assetsFileName = "ic_solreto_share_vi.jpg"
            } else if (currentLocal.contains("cs_CZ")) {//捷克语
                assetsFileName = "ic_solreto_share_cs.jpg"
            } else if (currentLocal.contains("pt_PT")) {//葡萄牙语
                assetsFileName = "ic_solreto_share_pt.jpg"
            } else if (currentLocal.contains("it_IT")) {
                //意大利语
                assetsFileName = "ic_solreto_share_it.jpg"
            } else if (currentLocal.contains("hi_IN")) {
                //印地语
                assetsFileName = "ic_solreto_share_hi.jpg"
            } else if (currentLocal.contains("id_ID")) {
                //印尼语
                assetsFileName = "ic_solreto_share_id.jpg"
            } else if (currentLocal.contains("nl_NL")) {
                //荷兰语
                assetsFileName = "ic_solreto_share_nl.jpg"
            } else if (currentLocal.contains("iw_IL")) {
                //希伯来语
                assetsFileName = "ic_solreto_share_iw.jpg"
            } else if (currentLocal.contains("el_GR")) {
                //希腊语
                assetsFileName = "ic_solreto_share_el.jpg"
            }
            // The image is copied into the app's internal files directory, which is created if it
            // is missing.
            var parentPath = getFilesDir().getAbsolutePath();
            val file = File(parentPath)
            if (!file.exists()) {
                file.mkdirs() //创建父级文件路径
            }

            val absolutePath = "$parentPath/$assetsFileName"
            val finalFile = File(absolutePath)
            // Any old copy is deleted first. If the asset copy then fails, the file does not
            // exist, its length reads as 0, and the share is skipped.
            if (finalFile.exists()) {
                finalFile.delete()
            }
            try {
                val inputStream: InputStream = assets.open(assetsFileName)
                // The buffer is sized from available() and filled by a single read before the
                // bytes are written to finalFile.
                val bytes = ByteArray(inputStream.available())
                inputStream.read(bytes)
                inputStream.close()
                val fileOutputStream = FileOutputStream(finalFile)
                fileOutputStream.write(bytes)
                fileOutputStream.close()
            } catch (e: Exception) {
                // Errors opening or copying the asset are only printed; the length check below
                // decides whether sharing goes ahead.
                e.printStackTrace()
            }
            // A URI is built and shared only for a non-empty copied file.
            if (finalFile.length() > 0) {
                // The authority is the package name plus ".fileProvider". FileProvider throws
                // IllegalArgumentException if the file is not under a path configured for that
                // authority.
                val photoURI = FileProvider.getUriForFile(
                    AskApplication.getInstance(), (AskApplication.getInstance().getPackageName()
                            + ".fileProvider"), finalFile
                )
                // Read and write access to the URI is granted to this app's own package name.
                grantUriPermission(
                    getPackageName(),
                    photoURI,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // The URI goes in as EXTRA_STREAM with MIME type "image/jpg", and the chooser lets
                // the user pick the receiving app.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_STREAM, photoURI)
                    grantUriPermission(
                        getPackageName(),
                        photoURI,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    type = "image/jpg"
                }
                startActivity(Intent.createChooser(shareIntent, "file share"))

            }
        }
    }

}
