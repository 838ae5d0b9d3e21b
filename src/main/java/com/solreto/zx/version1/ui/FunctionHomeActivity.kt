/*
 * Runs the app's main screen: a three-page pager (home, device, me) with a bottom tab bar, a
 * device-or-platform picker overlay, a privacy-consent gate and a media-volume watcher.
 * getContentViewId binds the layout and routes layout clicks to onClick. initView starts volume
 * monitoring and builds the pages, and initData checks consent, then either shows the privacy
 * dialog or calls enterHome. The tab, picker and consent state is kept in SharedPreferences under
 * "askSpName", so it survives restarts. binding is lateinit, so getContentViewId must run before
 * anything that touches it.
 */
package com.solreto.zx.version1.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.Ac_Welcome
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.core.adapter.FragmentAdapter
import com.solreto.zx.databinding.AcFunctionHomeBinding
import com.solreto.zx.weight.ColorClickableSpan
import com.solreto.zx.weight.dialog.AcUserAgreement
import app.dialog.EditRecordDialog
import app.region.LocaleUtils
import app.region.PermissionHelper
import app.bluetooth.ForegroundServiceManager
import app.config.ApiUrls
import app.translate.RemoteApiClient
import app.translate.VolumeMonitor
import io.agora.onetoone.manager.VideoCallManager
import java.math.BigDecimal

class FunctionHomeActivity : BaseActivity(), View.OnClickListener {


    /**
     * Created only when consent is missing; kept in a field so the button handlers can dismiss it.
     */
    var privacyDialog: EditRecordDialog? = null
    private lateinit var binding: AcFunctionHomeBinding

    /**
     * Current choice in the device/platform picker. It defaults to true, so confirming without
     * tapping either option picks the device. switchDeviceTab writes it and confirmDeviceSelection
     * reads and persists it.
     */
    var deviceSelected:Boolean =  true;

    /**
     * Created in initVolumeMonitor and stopped from onDestroy through releaseVolumeMonitor.
     */
    var volumeMonitor: VolumeMonitor? = null

    /**
     * 打开用户协议或隐私政策详情页
     * @param isUserAgreement true=用户协议, false=隐私政策
     */
    private fun openAgreement(isUserAgreement: Boolean) {
        // The stored language value is appended to the base URL, so each language gets its own
        // agreement page.
        val type = SharedPreferencesUtil.getString(
            "askSpName",
            "defaultLanguage"
        )
        val infoIntent = Intent(this@FunctionHomeActivity, AcUserAgreement::class.java)
        if (isUserAgreement) {
            infoIntent.putExtra("url", ApiUrls.userAgreementUrl + type)
            infoIntent.putExtra("isUserAgreement", true)
        } else {
            infoIntent.putExtra("url", ApiUrls.privacyPolicyUrl + type)
        }
        // This final putExtra sets the flag in both branches, so the privacy page receives false.
        infoIntent.putExtra("isUserAgreement", isUserAgreement)
        startActivity(infoIntent)
    }

    /**
     * 将隐私协议提示文字中的“用户协议”和“隐私政策”设置为可点击并高亮显示。
     */
    private fun linkifyAgreementText(tvPrivacyAgreement: TextView) {
        // Falls back to the hint string resource when the dialog's TextView starts out empty.
        var text = tvPrivacyAgreement.text.toString()
        if (TextUtils.isEmpty(text)) {
            text = getString(R.string.text_record_user_privacy_agreement_hint_two_new)
        }
        // Text with the Chinese privacy term links the bracketed Chinese terms, and text with
        // "Privacy Policy" links the English ones. Any other text is left without links.
        if (text.contains("隐私政策", ignoreCase = false)) {
            applyAgreementSpans(text, "《用户协议》", "《隐私政策》", tvPrivacyAgreement)
        } else if (text.contains("Privacy Policy", ignoreCase = false)) {
            applyAgreementSpans(text, "User Agreement", "Privacy Policy", tvPrivacyAgreement)
        }
    }

    /**
     * 对指定文本中的关键词设置 ClickableSpan（可点击跳转）。
     */
    private fun applyAgreementSpans(
        content: String,
        textOne: String,
        textTwo: String,
        tvPrivacyAgreement: TextView
    ) {
        val spanString = SpannableString(content)
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvPrivacyAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Both spans are tinted with color_main. The first opens the user agreement and the second
        // opens the privacy policy.
        val clickableSpan1 = ColorClickableSpan(1, resources.getColor(R.color.color_main)) {
            openAgreement(true)
        }
        val clickableSpan2 = ColorClickableSpan(2, resources.getColor(R.color.color_main)) {
            openAgreement(false)
        }
        val textOneLength = textOne.length
        val textTwoLength = textTwo.length
        // indexOf finds only the first match. For example, in "Read User Agreement and Privacy
        // Policy", "User Agreement" starts at 5 and its span covers 5 to 19.
        val textOneStart = content.indexOf(textOne)
        val textTwoStart = content.indexOf(textTwo)
        spanString.setSpan(
            clickableSpan1,
            textOneStart,
            textOneStart + textOneLength,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spanString.setSpan(
            clickableSpan2,
            textTwoStart,
            textTwoStart + textTwoLength,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvPrivacyAgreement.text = spanString
    }

    /**
     * 检查隐私协议是否已同意，
     * 未同意则弹出隐私协议弹窗；已同意则直接进入首页。
     */
    private fun checkPrivacyConsent() {
        // Defaults to false, so a fresh install always sees the dialog.
        val flag = SharedPreferencesUtil.getBoolean(
            "askSpName",
            "sp_consent_to_privacy_agreement_74", false
        )

        if (!flag) {
            showPrivacyDialog()
        } else {
            enterHome(false)
        }
    }

    /**
     * 显示隐私协议弹窗：包括用户协议、隐私政策点击跳转、以及确认/取消按钮逻辑。
     */
    private fun showPrivacyDialog() {
        privacyDialog = EditRecordDialog(this@FunctionHomeActivity)
        // The dialog content is sized to the full display width and height.
        val wmd = this@FunctionHomeActivity.windowManager.defaultDisplay
        val width = wmd.width
        val height = wmd.height
        val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(width, height)
        // Not cancelable, so the user must press Cancel or OK.
        privacyDialog?.setCancelable(false)
        privacyDialog?.setContentView(
            LayoutInflater.from(this@FunctionHomeActivity).inflate(
                R.layout.dialog_user_privacy, null
            ), params
        )
        // Declining closes the activity without saving anything, so the dialog appears again on
        // the next launch.
        privacyDialog?.findViewById<View>(R.id.tvCancel)?.setOnClickListener {
            privacyDialog?.dismiss()
            finish()
        }

        // Consent is saved before enterHome(true), so later launches skip the dialog. The
        // broadcast then tells other receivers that the user agreed.
        privacyDialog?.findViewById<View>(R.id.tvOk)?.setOnClickListener {
            privacyDialog?.dismiss()
            SharedPreferencesUtil.putBoolean(
                "askSpName",
                "sp_consent_to_privacy_agreement_74", true
            )
            enterHome(true)
            sendTransBroadcast("action_agree_to_user_privacy_policy")
        }
        val tvPrivacyAgreement = privacyDialog?.findViewById<TextView>(R.id.tvContent)
        tvPrivacyAgreement?.let { linkifyAgreementText(it) }

        // 用户协议
        val mUserAgreeStr = privacyDialog?.findViewById<TextView>(R.id.tvUser)
        // This assignment leaves the underline as the only paint flag set.
        mUserAgreeStr?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        mUserAgreeStr?.setOnClickListener {
            openAgreement(true)
        }
        // 隐私政策
        val mPolicyStr = privacyDialog?.findViewById<TextView>(R.id.tvPrivacy)
        mPolicyStr?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        mPolicyStr?.setOnClickListener {
            openAgreement(false)
        }
        privacyDialog?.show()

    }




    fun setBinding(binding: AcFunctionHomeBinding) {
        this.binding = binding
    }

    /**
     * Keeps the picker overlay visible until the first confirmation. The saved device flag then
     * chooses page 1 (device) or page 0 (home).
     */
    fun restoreSelectedTab() {
        if(!SharedPreferencesUtil.getBoolean(
                "askSpName",
                "sp_home_selected_device_first", false
            )){
            binding.ivUserPhoto.visibility = View.VISIBLE
        }

        val selectedDevice = SharedPreferencesUtil.getBoolean(
            "askSpName",
            "sp_home_selected_device", false
        )
        if (selectedDevice) {
            binding.layoutInvolved.currentItem = 1
            // updateTabIcons takes a 1-based tab type, so the value is the page index plus one.
            updateTabIcons(2)
        } else {
            binding.layoutInvolved.currentItem = 0
            updateTabIcons(1)
        }
    }

    fun releaseVolumeMonitor() {
        volumeMonitor?.stopMonitoring()
    }

    /**
     * Returns 0 because DataBindingUtil has already set the content view here.
     */
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        val binding =
            DataBindingUtil.setContentView<AcFunctionHomeBinding>(this, R.layout.ac_function_home)
        setBinding(binding)
        binding.clickListener = this

        return 0
    }

    override fun initData() {
        checkPrivacyConsent()
        // Runs only when loginModel is non-null, and passes the uid as a string.
        loginModel?.let {
            VideoCallManager.getInstance().init(it.uid.toString())
        }
    }

    fun prepareHome() {

    }


    override fun initView() {
        initVolumeMonitor()
        // When the back stack is emptied, the activity finishes.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            }
        }
        setupFragments()
    }

    fun getBinding():AcFunctionHomeBinding{
        return binding
    }


    /**
     * On first use, the engine config is requested and the service start is delayed by 2000 ms.
     * Otherwise the delay is 0.
     */
    fun enterHome(firstUse: Boolean) {
        // 获取远端引擎配置项
        var delayed =0L
        if (firstUse) {
            delayed =2000
            RemoteApiClient.getInstance().requestEngineConfig(null)
        }
        prepareHome()

        // Even with a zero delay, the start is posted to the current thread's looper, so it runs
        // after the current work finishes.
        Handler().postDelayed({
        ForegroundServiceManager.getInstance().startService()
        }, delayed)
    }

    /**
     * The list order fixes the page indexes (0 home, 1 device, 2 me) that onClick and
     * restoreSelectedTab use.
     */
    fun setupFragments() {
        val homeFragment = HomeFragment()
        val deviceFragment = DeviceFragment()
        val meFragment = MeFragment()
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(homeFragment)
        fragmentList.add(deviceFragment)
        fragmentList.add(meFragment)
        val fragmentAdapter = FragmentAdapter(supportFragmentManager, fragmentList)
        binding.layoutInvolved.adapter = fragmentAdapter
        // Runs after the adapter is set so that the currentItem assignment takes effect.
        restoreSelectedTab()
    }


    /**
     * 初始化设备音量监听：注册音量变化回调，更新 SP 中的媒体音量比例。
     */
    fun initVolumeMonitor() {
        volumeMonitor = VolumeMonitor(this)
        volumeMonitor?.startMonitoring(object : VolumeMonitor.VolumeListener {
            override fun onVolumeChanged(maxVolume: Int, currentVolume: Int) {
                // The ratio is saved before the broadcast, so receivers read the new value.
                computeAndSaveVolumeRatio(maxVolume, currentVolume)
                sendTransBroadcast("action_on_volume_change")
            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Passing false switches pages instantly, without a smooth scroll.
            R.id.home, R.id.home2 -> {
                binding.layoutInvolved.setCurrentItem(0, false)
                updateTabIcons(1)
            }

            R.id.device -> {
                binding.layoutInvolved.setCurrentItem(1, false)
                updateTabIcons(2)
            }

            R.id.me -> {
                binding.layoutInvolved.setCurrentItem(2, false)
                updateTabIcons(3)
            }
            // llDevice and llPlatform only restyle the picker. selectSure commits the choice.
            R.id.llDevice->{
                switchDeviceTab(true)

            }
            R.id.llPlatform->{
                switchDeviceTab(false)
            }
            R.id.selectSure->{
                confirmDeviceSelection()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseVolumeMonitor()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // On a restart request, the locale is refreshed and the welcome screen is relaunched.
        // CLEAR_TOP and NEW_TASK clear the screens above it, and this activity finishes.
        if (intent?.getBooleanExtra("restart", false) == true) {
            LocaleUtils(this).updateLocale()
            val intent = Intent(mContext, Ac_Welcome::class.java) //重启时启动页
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }

    /**
     * When maxVolume is 0, the ratio is 0. Otherwise it is rounded to two decimals with half-down:
     * 7 of 15 gives 0.4666… and rounds to 0.47, while 1 of 8 gives 0.125 and rounds to 0.12. The
     * rounded value is saved as "sp_volume_size" and also returned.
     */
    fun computeAndSaveVolumeRatio(maxVolume: Int, currentVolume: Int): Float {
        val ratio = if (maxVolume == 0) 0f else currentVolume * 1f / maxVolume
        var bd =  BigDecimal(ratio.toString().toDouble())
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_DOWN)
        val ratioVolume = bd.toFloat()
        SharedPreferencesUtil.putFloat("askSpName", "sp_volume_size", ratioVolume)
        return ratioVolume
    }

    /**
     * Type 1 is home, 2 is device and 3 is me. Every branch restyles all four icon/text pairs, and
     * the two home pairs always change together.
     */
    fun updateTabIcons(type: Int) {
        when(type){
            1->{
                binding.tvAddress.setImageResource(R.mipmap.ic_home_home_selected)
                binding.tvDateMode.setTextColor(getColor(R.color.color_main))

                binding.tvDate.setImageResource(R.mipmap.ic_home_home_selected)
                binding.tvContent.setTextColor(getColor(R.color.color_main))


                binding.ivNationalFlag.setImageResource(R.mipmap.ic_home_device)
                binding.tvDuration.setTextColor(getColor(R.color.color_666666))

                binding.tvDateType.setImageResource(R.mipmap.ic_home_me)
                binding.tvVenueDetails.setTextColor(getColor(R.color.color_666666))

            }
            2->{
                binding.tvAddress.setImageResource(R.mipmap.ic_home_home)
                binding.tvDateMode.setTextColor(getColor(R.color.color_666666))

                binding.tvDate.setImageResource(R.mipmap.ic_home_home)
                binding.tvContent.setTextColor(getColor(R.color.color_666666))

                binding.ivNationalFlag.setImageResource(R.mipmap.ic_home_device_selected)
                binding.tvDuration.setTextColor(getColor(R.color.color_main))

                binding.tvDateType.setImageResource(R.mipmap.ic_home_me)
                binding.tvVenueDetails.setTextColor(getColor(R.color.color_666666))
            }
            3->{
                binding.tvAddress.setImageResource(R.mipmap.ic_home_home)
                binding.tvDateMode.setTextColor(getColor(R.color.color_666666))

                binding.tvDate.setImageResource(R.mipmap.ic_home_home)
                binding.tvContent.setTextColor(getColor(R.color.color_666666))

                binding.ivNationalFlag.setImageResource(R.mipmap.ic_home_device)
                binding.tvDuration.setTextColor(getColor(R.color.color_666666))

                binding.tvDateType.setImageResource(R.mipmap.ic_home_me_selected)
                binding.tvVenueDetails.setTextColor(getColor(R.color.color_main))
            }
        }
    }

    /**
     * Only records and restyles the choice. Nothing is saved until confirmDeviceSelection runs.
     */
    fun switchDeviceTab(isDevice:Boolean) {
        if(isDevice){
            deviceSelected = true;
            binding.tvCollection.background = getDrawable(R.drawable.shape_home_select_front_page_selected_bg)
            binding.tvSignUp.background = getDrawable(R.drawable.shape_home_select_front_page_bg)
            binding.tvIndustry.setTextColor(getColor(R.color.color_3333333))
            binding.tvStartDate.setTextColor(getColor(R.color.color_main))
            binding.tvDeviceDesc.setTextColor(getColor(R.color.color_main))
            binding.ivCollection.setTextColor(getColor(R.color.color_main))
        }else{
            deviceSelected = false;
            binding.tvSignUp.background = getDrawable(R.drawable.shape_home_select_front_page_selected_bg)
            binding.tvCollection.background = getDrawable(R.drawable.shape_home_select_front_page_bg)
            binding.tvIndustry.setTextColor(getColor(R.color.color_main))
            binding.tvStartDate.setTextColor(getColor(R.color.color_3333333))
            binding.tvDeviceDesc.setTextColor(getColor(R.color.color_3333333))
            binding.ivCollection.setTextColor(getColor(R.color.color_3333333))
        }
    }

    /**
     * Hides the overlay. Only a device choice jumps to the device page and requests Bluetooth
     * permission when it is missing. Both flags are then saved, so restoreSelectedTab keeps the
     * overlay hidden from then on.
     */
    fun confirmDeviceSelection(){
        binding.ivUserPhoto.visibility = View.GONE

        if(deviceSelected){
            binding.layoutInvolved.currentItem = 1
            updateTabIcons(2)
            if(!PermissionHelper.getInstance().hasBluetoothPermissions(this)){
                PermissionHelper.getInstance().requestBluetoothPermissionsOnActivity(this)
            }
        }
        SharedPreferencesUtil.putBoolean("askSpName", "sp_home_selected_device", deviceSelected)
        SharedPreferencesUtil.putBoolean("askSpName", "sp_home_selected_device_first",true)
    }

}
