/*
 * Home screen fragment that shows feature tiles and an advertising carousel, and opens the
 * matching activity when a tile is tapped. onViewCreated registers a broadcast receiver, observes
 * the update-check and carousel LiveData of CommonViewModel, and starts the network fetches only
 * if the stored privacy-consent flag is true. The carousel is first filled from a JSON list cached
 * in SharedPreferences, then replaced by each fresh list, which is cached again for the next
 * launch. Login, recharge and privacy-consent broadcasts re-trigger the same fetches, so the
 * screen also refreshes when those events happen elsewhere in the app.
 */
package com.solreto.zx.version1.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.solreto_chat.ChatActivity
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.aiRecorder.ui.RecorderHomeActivity
import com.solreto.zx.core.JetpackFragment
import com.solreto.zx.core.advertise.AdvertiseNewAdapter
import com.solreto.zx.databinding.FragmentAllFunctionHome3Binding
import com.solreto.zx.version1.mini.MiniTranslatorActivity
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.wastrans.activity.HomeActivity
import com.solreto.zx.wastrans.bean.AdvCarouselImgMode
import com.solreto.zx.wastrans.bean.AppUpdateMode
import com.solreto.zx.weight.banner.indicator.CircleIndicator
import com.solreto.zx.weight.banner.indicator.RectangleIndicator
import dimen.dp2pxF
import app.region.DeviceUtils
import app.region.PermissionHelper
import app.bluetooth.AppUpdater
import io.agora.onetoone.manager.VideoCallManager
import java.lang.reflect.Type

class AllFunctionHomeFragment : JetpackFragment(), View.OnClickListener {

    lateinit var binding: FragmentAllFunctionHome3Binding
    /**
     * Stays null until registerEventReceiver runs, and onDestroy unregisters it only when it is
     * non-null.
     */
    private var receiver: AppEventReceiver? = null
    /**
     * Set in setupBanner. showAdvertiseList dereferences it, so no carousel data may be shown
     * before setupBanner has run.
     */
    private lateinit var mImageAdapter: AdvertiseNewAdapter

    /**
     * Back from this screen moves the activity's whole task to the background instead of finishing
     * it, so the home screen survives.
     */
    override fun finishHost() {
        requireActivity().moveTaskToBack(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllFunctionHome3Binding.inflate(inflater, container, false)
        registerBackCallback()
        binding.clickListener = this
        // The China layout is always the one shown here. The Google container is hidden in every
        // case.
        binding.googleContainer.visibility = View.GONE
        binding.chinaContainer.visibility = View.VISIBLE
        binding.ivChat.setImageResource(R.mipmap.ic_home_function_take_color)
        binding.tvChat.text = getString(R.string.tr_photo_trans)
        // The title switches to the app name at size 25 only when the stored language is exactly
        // "zh_CN". Any other value, or none, keeps the layout's own text.
        val language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
        if (TextUtils.equals(language,"zh_CN")){
            binding.tvLog.setTextSize(25f)
            binding.tvLog.text = getString(R.string.app_name)
        }
        // INVISIBLE rather than GONE, so the card still takes its space in the layout.
        binding.cardOne.visibility  = View.INVISIBLE
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissProgress()
        forcedLoginOrRechargeDialogUtil.release()
        if (receiver != null) {
            requireActivity().unregisterReceiver(receiver)
        }
    }

    /**
     * Scoped to this fragment. The factory supplies the shared translate repository that
     * CommonViewModel needs.
     */
    private val viewModelLazy: CommonViewModel by viewModels {
        CommonViewModel.CommonViewModelFactory(
            AskApplication.translateRepository
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventReceiver()
        // The dialog appears only for non-null values, because showUpdateDialog ignores null.
        viewModelLazy.getCheckUpdate().observe(viewLifecycleOwner, {
            showUpdateDialog(it as AppUpdateMode?)
        })
        // With the default of false, no fetch happens before consent. AppEventReceiver starts the
        // update check and carousel fetch once consent is broadcast.
        if (SharedPreferencesUtil.getBoolean(
                "askSpName",
                "sp_consent_to_privacy_agreement_74", false
            )
        ) {
            viewModelLazy.run {
                fetchTimeLength()
                // 拉取最新的版本
                fetchCheckUpdate()
                fetchAdvCarousel()
            }
        }

        // This observer is registered before setupBanner, yet LiveData delivers only once the view
        // lifecycle is started, by which time mImageAdapter exists. A non-null list is first
        // cached and then shown. A null list changes neither.
        viewModelLazy.getAdvCarousel().observe(viewLifecycleOwner, {
            saveAdvertiseList(it as List<AdvCarouselImgMode>?)
            showAdvertiseList(it)
        })
        // Sets up the banner and immediately shows the cached list, so the banner is filled before
        // the network answers.
        setupBanner()

    }

    private fun loadCachedAdvertise() {
        val localAdvertiseListStr =
            (SharedPreferencesUtil.getString("askSpName",
                "sp_local_advertise_list"
            ))
        // An empty or missing cache leaves the banner as it is. Malformed JSON is caught and
        // logged, with the same result.
        if (!TextUtils.isEmpty(localAdvertiseListStr)) {
            try {
                // Gson needs a TypeToken to get the full ArrayList<AdvCarouselImgMode> type,
                // because the generic element type is erased at runtime.
                val listType: Type = object : TypeToken<ArrayList<AdvCarouselImgMode>>() {}.type
                val advertiseList =
                    Gson().fromJson<ArrayList<AdvCarouselImgMode>>(localAdvertiseListStr, listType)
                showAdvertiseList(advertiseList)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 启动相机
     */
    private fun startTakePhotoWithPermission() {
        // With permission already granted the camera screen opens at once. Otherwise only the
        // permission request is made, and the user must tap again after granting.
        if (PermissionHelper.getInstance().hasCameraPermission(requireActivity())){
            startActivity(Intent(requireActivity(), Ac_TakePhoto::class.java))
        } else {
            PermissionHelper.getInstance().requestCameraPermission(requireActivity())
        }
    }

    // 广告活动链接到 webView
    private fun openCarouselLink(advCarouselImgMode: AdvCarouselImgMode) {
        // The web screen receives the item's link and title under the extras "url" and "title".
        val intent = Intent(context, WebView2Activity::class.java)
        intent.putExtra("url", advCarouselImgMode.linkUrl)
        intent.putExtra("title", advCarouselImgMode.title)
        startActivity(intent)
    }

    private fun setupBanner() {
        // The adapter starts with no data. Cached or fetched lists arrive later through setData.
        mImageAdapter = AdvertiseNewAdapter(null)
        val circleIndicator = CircleIndicator(requireActivity())
        val rectangleIndicator = RectangleIndicator(requireActivity())
        binding.banner.setAdapter(mImageAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(rectangleIndicator)
            .setIndicatorMargins(20f.dp2pxF)
            .setIndicatorRadius(6f.dp2pxF)
            .setIndicatorSelectedColor(resources.getColor(R.color.color_c3c9d3))
            .setIndicatorSelectedWidth(6f.dp2pxF)
            .setIndicatorNormalColor(resources.getColor(R.color.color_222222))
            .setOnBannerListener { data, position: Int ->
                if (data != null) {
                    openCarouselLink((data as AdvCarouselImgMode))
                }
            }
        loadCachedAdvertise()
    }

    /**
     * 显示最新的版本更新对话框
     */
    private fun showUpdateDialog(appUpdateMode: AppUpdateMode?) {
        appUpdateMode?.let { AppUpdater.getInstance().showUpdateDialog(it, requireActivity()) }
    }

    /**
     * 注册广播
     */
    private fun registerEventReceiver() {
        val intentFilter = IntentFilter()
        // Any previous receiver is unregistered first, so a recreated view never leaves two
        // registered receivers.
        receiver?.let { requireActivity().unregisterReceiver(it) }
        receiver = AppEventReceiver()

        intentFilter.addAction("action_recharge_success_update_time_length")
        intentFilter.addAction("action_login_success")
        intentFilter.addAction("action_agree_to_user_privacy_policy")
        // Registered with RECEIVER_NOT_EXPORTED, so only broadcasts sent from inside this app
        // reach the receiver. It is registered from onViewCreated, replacing any earlier
        // registration, and the last one is unregistered in onDestroy.
        requireActivity()?.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * 保存广告活动列表
     */
    private fun saveAdvertiseList(advCarousel: List<AdvCarouselImgMode>?) {
        // A null list is not written, so the previously cached carousel remains for the next
        // launch.
        advCarousel?.let {
            SharedPreferencesUtil.putString(
                "askSpName",
                "sp_local_advertise_list",
                DeviceUtils.toJson(it))
        }
    }

    /**
     * 显示广告活动列表
     */
    private fun showAdvertiseList(advCarousel: List<AdvCarouselImgMode?>?) {
        // Null leaves the adapter's current data in place. A non-null list replaces it entirely.
        advCarousel?.let { mImageAdapter.setData(it) }
    }

    /**
     * An inner class so that it can reach this fragment's viewModelLazy.
     */
    inner class AppEventReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Recharge and login are handled alike: they refresh the time length, post true to the
            // device-binding LiveData, reload the carousel and initialise video calls with the
            // user's uid.
            if (TextUtils.equals(
                    intent?.action,
                    "action_recharge_success_update_time_length"
                ) || TextUtils.equals(intent?.action, "action_login_success")
            ) {
                viewModelLazy.run {
                    fetchTimeLength()
                    getBindingDevice().postValue(true)
                    fetchAdvCarousel()
                    VideoCallManager.getInstance().init(loginModel.uid.toString())
                }
            } else if (TextUtils.equals(intent?.action, "action_agree_to_user_privacy_policy")) {
                viewModelLazy.fetchCheckUpdate()
                viewModelLazy.fetchAdvCarousel()
            }
        }
    }

    /**
     * Several view ids share one destination. An id not listed here, or a null view, does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnChatTranslation, R.id.photoTranslationView -> {
                startTakePhotoWithPermission()
            }
            R.id.btnDialogueTranslation -> {
                startActivity(Intent(requireActivity(), DialogueTranslationActivity::class.java))
            }
            R.id.btnAI -> {
                startActivity(Intent(requireActivity(), ChatActivity::class.java))
            }
            R.id.btnVideoTranslation, R.id.btnVideoTranslation2 -> {
                startActivity(Intent(requireActivity(), VideoCallHomeActivity::class.java))
            }
            R.id.clLog, R.id.tvLogDesc -> {
                startActivity(Intent(requireActivity(), SolretoIntroduceActivity::class.java))
            }
            R.id.imageView4 -> {
                startActivity(Intent(requireActivity(), MyProfileActivity::class.java))
            }
            R.id.btnTranslationHeadset -> {
                // Opens the headset screen with the extra "isType" set to 1.
                startActivity(Intent(requireActivity(), TranslateHeadsetActivity::class.java).putExtra("isType",1))
            }
            R.id.btnTranslationMini -> {
                startActivity(Intent(requireActivity(), MiniTranslatorActivity::class.java))
            }
            R.id.btnOfflineDialogueTranslation -> {
                // Opens the same screen as dialogue translation, with "offlineMode" set to true.
                startActivity(
                    Intent(requireActivity(), DialogueTranslationActivity::class.java)
                        .putExtra("offlineMode", true)
                )
            }

            R.id.btnTranslationStick -> {
                startActivity(Intent(requireActivity(), HomeActivity::class.java))
            }

            R.id.flRecorder, R.id.flChinaRecorder -> {
                startActivity(Intent(requireActivity(), RecorderHomeActivity::class.java))
            }
        }
    }
}
