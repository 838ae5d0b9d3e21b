/*
 * Runs a live translation screen with two panels, one for the phone and one for a headset or
 * glasses, and both panels show the same running list of sentence models. A tap on either panel,
 * or a command arriving through the view model's LiveData, goes through startOrStopPlay. That
 * method either broadcasts an abort or asks MainService to start in one direction, and
 * TranslateDispatcher then calls back into this fragment's TranslateCallback methods. Each
 * onFlagsChanged creates a new TransLateModel and appends it to translateList; later result
 * callbacks copy the shared FailureCounter text into that newest model and redraw both adapters.
 * Language choices are saved in "askSpName" preferences and announced by broadcast, and offline
 * mode is enabled only when OfflineModelManager reports two models.
 */
package com.solreto.zx.version1.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.common.WrapContentLinearLayoutManager
import com.solreto.zx.core.JetpackFragment
import com.solreto.zx.databinding.FragmentTranslateHeadsetPlayBinding
import com.solreto.zx.version1.model.HeadsetConnectModel
import com.solreto.zx.version1.viewmodel.TranslateHeadsetViewModel
import com.solreto.zx.wastrans.MainService
import com.solreto.zx.wastrans.activity.OfflinePurchaseDownloadActivity
import com.solreto.zx.wastrans.activity.SelectLangActivity
import com.solreto.zx.wastrans.activity.SelectOfflineLangActivity
import com.solreto.zx.wastrans.bean.TransLateModel
import com.solreto.zx.wastrans.bean.TranslateLanModel
import app.ui.dialog.GuideDialog
import app.bluetooth.ForegroundServiceManager
import app.bluetooth.SoundPlayer
import app.bluetooth.TranslateDispatcher
import app.translate.LangNameHelper
import app.translate.OfflineModelManager
import app.config2.FailureCounter
import dialog.ConfirmDialog
import app.translate2.TranslateCallback
import java.util.ArrayList
import java.util.UUID

/**
 * 手机蓝牙、耳机、眼镜同传首页
 */
class TranslateHeadsetPlayFragment : JetpackFragment(),
    View.OnClickListener, TranslateCallback {
    lateinit var binding: FragmentTranslateHeadsetPlayBinding
    /**
     * Both language fields are lateinit and are set only from stored preferences, picker results
     * or switchLanguages. Anything that reads them, such as createTranslateModel or the label
     * updates, needs loadLangPrefs to have found stored values first.
     */
    private lateinit var leftLangMode: TranslateLanModel//左边语言
    private lateinit var rightLangMode: TranslateLanModel//右边语言
    /**
     * Read in onCreateView from the host activity's "isType" extra. The value 3 selects the
     * glasses guide preference, hint text and icons; any other value uses the headset variants.
     */
    private var playType = 1 //1 手机蓝牙 2 耳机蓝牙 3眼镜蓝牙
    private var guideDialog: GuideDialog? = null
    /**
     * Built only by showOfflineHintDialog. It can still hold a dismissed dialog afterwards, which
     * is why handleDeviceCount checks isShowing before showing it again.
     */
    private var hintDialog: ConfirmDialog? = null
    /**
     * Total rotation applied to ivWhir so far; each rotateWhirIcon call adds 180, so the values go
     * 0, 180, 360 and so on.
     */
    private var rotationAngle = 0f
    /**
     * Flipped by toggleOffline and overwritten by onSpeakStateChanged. It chooses which language
     * picker opens and sets isOffline on new models. When args.offlineMode is true, headset
     * commands are dropped while this flag is false.
     */
    private var useOffline = false

    /**
     * 开始播放语言 0未播放 1播放
     */
    private var phonePlaying = 0
    /**
     * Mirrors phonePlaying for the headset panel. updateSpeakerState sets exactly one of the two
     * flags to 1, and resetTranslateViews sets both to 0. The adapters read these flags only while
     * ASR is not running.
     */
    private var headsetPlaying = 0
    /**
     * Set by startOrStopPlay and onFlagsChanged. It picks the from/to direction of each new model
     * and decides which list is drawn highlighted while ASR runs.
     */
    private var leftSpeaking = false // 是否应该播放左侧（手机）语音
    private var phoneAdapter: PhoneAdapter? = null
    private var headsetAdapter: HeadsetAdapter? = null
    /**
     * The sp_whir_up value last applied to the icon. updateWhirState compares the stored
     * preference against it, so the icon turns only when the preference has actually changed.
     */
    private var whirUp = false
    /**
     * Becomes true in onViewCreated. All three observers drop values until then. Because
     * observeForever delivers any value already held at registration, and registration happens in
     * onCreateView, that first delivery is ignored.
     */
    private var viewCreated = false

    /**
     * The sentence currently being filled. After addTranslateItem it is the same object as the
     * last element of translateList, so writing into it updates what both lists display.
     */
    private var currentModel: TransLateModel? = null
    /**
     * One list instance is handed to both adapters through setModels, so the phone and headset
     * lists always show the same items. The shown code only appends to it.
     */
    private val translateList = ArrayList<TransLateModel>()
    /**
     * Debounce window for startOrStopPlay. For example, a tap at 10,000 ms followed by one at
     * 10,600 ms gives 600 < 1000, so the second tap is ignored.
     */
    private val CLICK_INTERVAL: Long = 1000 // 1秒间隔
    private var lastActionTime: Long = 0 // 上次操作时间
    /**
     * The fragment reads three LiveData from this view model through forever-observers rather than
     * lifecycle-bound ones.
     */
    private val viewModel: TranslateHeadsetViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }


    private val args: TranslateHeadsetPlayFragmentArgs by navArgs()

    /**
     * A Handler built with no argument binds to the looper of the constructing thread. It is used
     * only for the delayed scroll.
     */
    private val handler = Handler()

    /**
     * Request codes 1 to 4 route picker results in onActivityResult: online pickers use 1 and 2,
     * offline pickers use 3 and 4. The menu uses the literal 123.
     */
    private val REQUEST_LEFT_LANG = 1
    private val REQUEST_RIGHT_LANG = 2

    private val REQUEST_LEFT_OFFLINE_LANG = 3
    private val REQUEST_RIGHT_OFFLINE_LANG = 4

    /**
     * Result code for the offline download screen. Its result is handled whatever the resultCode,
     * because the model count is re-read either way.
     */
    private val REQUEST_OFFLINE_DOWNLOAD_RESULT = 55

    /**
     * The dispatcher signals that translation started; registerEventBus is the inherited hook
     * called at that point.
     */
    override fun onTranslateStart() {
        registerEventBus()
    }

    /**
     * Ignores its own parameters and reads the shared FailureCounter text instead. Only non-empty
     * values overwrite currentModel, so an empty partial result never erases text already shown.
     */
    override fun onTranslateResult(
        recognizedLang: TranslateLanModel,
        text: String,
        isFinal: Boolean,
        index: Int
    ) {
        Log.d(className, " onUpdateContent ${FailureCounter.asrContent}")
        // Callbacks can arrive after the fragment is detached; requireActivity would throw then,
        // so the call returns early.
        if (!isAdded) return
        requireActivity().runOnUiThread {
            // An empty list means no onFlagsChanged has created a model yet, so there is nothing
            // to fill.
            if (translateList.size > 0) {
                if (!TextUtils.isEmpty(FailureCounter.asrContent)) {
                    currentModel?.content = FailureCounter.asrContent
                }
                if (!TextUtils.isEmpty(FailureCounter.translatedContent)) {
                    currentModel?.transContent = FailureCounter.translatedContent
                }
                phoneAdapter!!.notifyDataSetChanged()
                headsetAdapter!!.notifyDataSetChanged()
                scrollToBottomDelayed()
            }
        }
    }

    /**
     * Same update as onTranslateResult. Either callback refreshes the newest model from
     * FailureCounter and then scrolls both lists.
     */
    override fun onTranslateSentence(
        recognizedLang: TranslateLanModel?,
        content: String?,
        translateContent: String?,
        isFinal: Boolean,
        index: Int,
        input: Boolean
    ) {
        Log.d(className, " onUpdateTranslate ${FailureCounter.translatedContent}")
        if (!isAdded) return
        requireActivity().runOnUiThread {
            if (translateList.size > 0) {
                if (!TextUtils.isEmpty(FailureCounter.asrContent)) {
                    currentModel?.content = FailureCounter.asrContent
                }
                if (!TextUtils.isEmpty(FailureCounter.translatedContent)) {
                    currentModel?.transContent = FailureCounter.translatedContent
                }
                phoneAdapter!!.notifyDataSetChanged()
                headsetAdapter!!.notifyDataSetChanged()
                scrollToBottomDelayed()
            }
        }
    }

    override fun saveTranslation() {

    }

    override fun onStateChanged(isLeft: Boolean) {

    }

    /**
     * The 500 ms delay lets both RecyclerViews lay out after notifyDataSetChanged before they
     * scroll to the last item. Each call posts its own runnable. An empty adapter is skipped
     * because position -1 is not valid.
     */
    private fun scrollToBottomDelayed() {
        handler.postDelayed({
            phoneAdapter?.let { adapter ->
                if (adapter.itemCount > 0) {
                    binding.phoneList.scrollToPosition(adapter.itemCount - 1)
                }
            }
            headsetAdapter?.let { adapter ->
                if (adapter.itemCount > 0) {
                    binding.headsetList.scrollToPosition(adapter.itemCount - 1)
                }
            }
        }, 500)
    }

    @Synchronized
    private fun startOrStopPlay(reverse: Boolean, fromHeadset: Boolean) {
        val currentTime = System.currentTimeMillis()

        // 检查时间间隔
        if (currentTime - lastActionTime < CLICK_INTERVAL) {
            return
        }
        if (MainService.asrRunning) { // 正在同传 停止同传
            if (fromHeadset) SoundPlayer.instance.playStopSound()
            sendBroadcastAction("ACTION_ABORT_HANDSET")
        } else { // 没有同传 开始同传
            // If the foreground service cannot be confirmed, the method returns before
            // lastActionTime is updated, so an immediate retry is not debounced.
            if (!ForegroundServiceManager.getInstance().ensureServiceRunning()) return
            if (fromHeadset) SoundPlayer.instance.playStartSound()
            // Stored before the service starts so that the adapters and createTranslateModel
            // already see the direction when the first flags callback arrives.
            leftSpeaking = reverse
            MainService.getInstance()?.setRealtime(reverse)
        }
        // Updated on both the start path and the stop path, so any two accepted toggles are at
        // least CLICK_INTERVAL apart.
        lastActionTime = currentTime
    }

    /**
     * Marks the start of a new sentence. It clears the shared text, builds and appends a new
     * model, hides the empty placeholders and highlights the active panel. The model is created
     * before the isAdded check, so currentModel changes even when the view is not updated.
     */
    override fun onFlagsChanged(isLeft: Boolean, isAutoLang: Boolean) {
        leftSpeaking = isLeft
        FailureCounter.asrContent = ""
        FailureCounter.translatedContent = ""
        createTranslateModel()
        if (!isAdded) return
        if (binding.phoneEmptyView.visibility == View.VISIBLE || binding.headsetEmptyView.visibility == View.VISIBLE) {
            binding.phoneEmptyView.visibility = View.GONE
            binding.headsetEmptyView.visibility = View.GONE
        }
        addTranslateItem()
        // With isLeft true, updateSpeakerState(false) highlights the handset panel and sets
        // headsetPlaying to 1. With isLeft false, the phone panel is highlighted.
        updateSpeakerState(!isLeft) // 如果是反向，则左侧（手机）未播放状态
    }

    /**
     * Status 4 is treated as connected and dismisses the inherited dialog; any other status calls
     * showDialog. Values that arrive before the view exists are dropped.
     */
    private val bluetoothObserver = Observer<HeadsetConnectModel> {
        Log.d(className, "耳机蓝牙连接状态 ${it.status} ;${it.device}")
        if (!viewCreated) return@Observer
        if (it.status == 4) {
            Log.d(className, "connected")
            if (isAdded) dialog?.dismiss()
        } else {
            Log.d(className, "disconnected")
            showDialog()
        }
    }

    /**
     * A command of -1 is ignored. Every other value toggles in the headset direction with a sound,
     * exactly like tapping the handset panel.
     */
    private val playCommandObserver = Observer<Int> {
        Log.d(className, "接收到耳机命令 $it")
        if (args.offlineMode && !useOffline) return@Observer
        when (it) {
            -1 -> {

            }

            else -> {
                if (!viewCreated) return@Observer
                startOrStopPlay(true, true)
            }
        }
    }

    /**
     * Of the listed actions, only "action_stop_asr" does anything here: it restores both panels
     * and clears the shared text. Empty strings and values that arrive before the view exists are
     * skipped.
     */
    private val actionObserver = Observer<String> {
        Log.d(className, "接收广播 $it")
        if (TextUtils.isEmpty(it) || !viewCreated) return@Observer
        when (it) {
            "action_stop_asr" -> {
                resetPlayState()
            }

            "action_clear_translate" -> {
            }

            "action_app_switch_front" -> {
            }

            "ACTION_APP_SWITCH_BACKGROUND" -> {

            }
        }
    }

    /**
     * Sends an implicit broadcast that carries only the action string and no extras.
     */
    private fun sendBroadcastAction(action: String) {
        val broadcastIntent = Intent(action)
        requireActivity().sendBroadcast(broadcastIntent)
    }

    private fun resetPlayState() {
        if (isAdded) {
            resetTranslateViews()
            resetContent()
        }
    }

    /**
     * Pops back to the home destination and keeps it on the stack, because inclusive is false. The
     * logged boolean tells whether that destination was found.
     */
    override fun finishHost() {
        if (!isAdded) return
        val popBackStack = findNavController().popBackStack(
            R.id.all_translate_headset_home_fragment,
            false
        )
        Log.d(className, "popBackStack $popBackStack")
    }

    private fun onHintCancel(v: View) {
        // Cancelling also dismisses the dialog, which runs onHintDismiss.
        hintDialog!!.cancel()
    }

    /**
     * Runs on every dismissal of the hint dialog, whether by cancel, back press or
     * handleDeviceCount. The page closes unless two offline models now exist. After a download
     * that brings the count to two, handleDeviceCount cancels the dialog and the page stays open.
     */
    private fun onHintDismiss(dialog: DialogInterface) {
        //离线模型不足两个时退出页面
        if (!OfflineModelManager.getInstance().hasTwoOfflineModels()) {
            finishHost()
        }
    }

    /**
     * Leaves the hint dialog open. When the download screen returns, handleDeviceCount re-checks
     * the model count.
     */
    private fun onHintDownload(view: View) {
        val intent = Intent(activity, OfflinePurchaseDownloadActivity::class.java)
        startActivityForResult(intent, REQUEST_OFFLINE_DOWNLOAD_RESULT)
    }

    /**
     * Forever-observers are not tied to a lifecycle, so they must be removed here or they would
     * keep calling into this fragment after it is destroyed.
     */
    private fun unregisterObservers() {
        viewModel.bluetoothStatusLiveData.removeObserver(bluetoothObserver)
        viewModel.playCommandLiveData.removeObserver(playCommandObserver)
        viewModel.actionBroadcastLiveData.removeObserver(actionObserver)
    }

    private fun saveLangFromActivity(left: Boolean, model: TranslateLanModel) {
        saveLangAndBroadcast(left, model)
    }

    /**
     * Uses getLangName by default. When the model's name is "中文" but its flagCode is not "zh", the
     * label is replaced with getShowName, so that model displays a name other than the default
     * one.
     */
    private fun updateRightLangView() {
        binding.tvTransTo.setText(LangNameHelper.getLangName(AskApplication.getAppContext(), rightLangMode.flagCode))
        if (TextUtils.equals(rightLangMode.name, "中文")) {
            if (!TextUtils.equals(rightLangMode.flagCode, "zh")) {
                binding.tvTransTo.text = LangNameHelper.getShowName(
                    AskApplication.getAppContext(),
                    rightLangMode.flagCode
                )
            }
        }
    }

    /**
     * Same label rule as updateRightLangView, applied to the left language and tvTransFrom.
     */
    private fun updateLeftLangView() {
        binding.tvTransFrom.setText(
            LangNameHelper.getLangName(
                AskApplication.getAppContext(),
                leftLangMode.flagCode
            )
        )
        if (TextUtils.equals(leftLangMode.name, "中文")) {
            if (!TextUtils.equals(leftLangMode.flagCode, "zh")) {
                binding.tvTransFrom.text = LangNameHelper.getShowName(
                    AskApplication.getAppContext(),
                    leftLangMode.flagCode
                )
            }
        }
    }

    /**
     * Each variant keeps its own "show guide" flag, defaulting to true. The dialog is still
     * constructed while the offline hint is showing, but it is not shown. Because onCreateView
     * runs applyOfflineArgs first, an offline hint suppresses the guide.
     */
    private fun showGuideDialog() {
        var openGuide = false
        if (playType == 3) {
            openGuide = SharedPreferencesUtil.getBoolean(
                "askSpName",
                "sp_glasses_play_model_guide_open",
                true
            )
        } else {
            openGuide = SharedPreferencesUtil.getBoolean(
                "askSpName",
                "sp_headset_play_model_guide_open",
                true
            )
        }
        if (openGuide && isAdded) {
            guideDialog = GuideDialog(requireActivity(), playType == 3)
            if (hintDialog != null && hintDialog!!.isShowing) return
            guideDialog?.show()
        }
    }

    /**
     * For the chosen side, it saves the model under that side's preference key, broadcasts
     * ACTION_TRANS_CODE_MODIFY with a side-specific extra, then updates the field and its label.
     * Other components learn of the change only through this broadcast.
     */
    private fun saveLangAndBroadcast(left: Boolean, model: TranslateLanModel) {
        if (left) {
            val broadcastIntent = Intent("ACTION_TRANS_CODE_MODIFY")
            broadcastIntent.putExtra("action_left_lang_model", model)
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_left",
                model
            )
            requireActivity().sendBroadcast(broadcastIntent)
            leftLangMode = model
            updateLeftLangView()
        } else {
            val broadcastIntent = Intent("ACTION_TRANS_CODE_MODIFY")
            broadcastIntent.putExtra("action_right_lang_model", model)
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_right",
                model
            )
            requireActivity().sendBroadcast(broadcastIntent)
            rightLangMode = model
            updateRightLangView()
        }
    }

    /**
     * Plays the newest sentence at most once. The guards skip playback when there is no service,
     * no model, the model is already marked playing, or no translation text exists. An empty
     * transContent is first back-filled from FailureCounter. The model is marked playing right
     * after the call, so later state changes do not repeat it.
     */
    override fun onPlayStateChanged(isOnlinePlay: Boolean) {
        if (MainService.getInstance() == null || currentModel == null) return
        if (currentModel!!.isPlaying) return
        if (TextUtils.isEmpty(
                currentModel!!.transContent
            ) && !TextUtils.isEmpty(FailureCounter.translatedContent)
        ) {
            currentModel!!.transContent = FailureCounter.translatedContent
        }
        if (TextUtils.isEmpty(currentModel!!.transContent)) return
        // currentModel is already known to be non-null here, so this reduces to !isLeft. A left
        // (phone-side) sentence plays with reverse false.
        val playReverse = !(currentModel != null && currentModel!!.isLeft)
        if (isOnlinePlay) {
            MainService.getInstance()?.playTextToSpeech(currentModel, playReverse)
        } else {
            MainService.getInstance()?.playIfNotPlaying(currentModel, playReverse)
        }
        currentModel?.isPlaying = true
    }

    /**
     * Clears the text shared with the translation callbacks, so the next sentence does not inherit
     * old content, and hides both connection icons.
     */
    private fun resetContent() {
        FailureCounter.asrContent = ""
        FailureCounter.translatedContent = ""
        hideHeadsetIcons()
    }

    @Synchronized
    private fun hideHeadsetIcons() {
        binding.ivPhoneBluetooth.visibility = View.GONE
        binding.ivHeadsetBluetooth.visibility = View.GONE
    }

    /**
     * Language pickers are blocked while ASR runs, so the languages cannot change in the middle of
     * a session. The offline flag decides which picker activity opens.
     */
    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.ivBack -> finishHost()

            R.id.layTitleTransFrom -> {
                if (MainService.asrRunning) return
                if (useOffline) {
                    val intent = Intent(requireActivity(), SelectOfflineLangActivity::class.java)
                    // Only the left pickers pass isLeft; the right pickers are started without
                    // that extra.
                    intent.putExtra("isLeft", true)
                    startActivityForResult(intent, REQUEST_LEFT_OFFLINE_LANG)
                } else {
                    val intent = Intent(requireActivity(), SelectLangActivity::class.java)
                        .putExtra("isLeft", true)
                    startActivityForResult(intent, REQUEST_LEFT_LANG)
                }

            }

            R.id.layTitleTransTo -> {
                if (MainService.asrRunning) return
                if (useOffline) {
                    startActivityForResult(
                        Intent(
                            requireActivity(),
                            SelectOfflineLangActivity::class.java
                        ), REQUEST_RIGHT_OFFLINE_LANG
                    )
                } else {
                    startActivityForResult(
                        Intent(
                            requireActivity(),
                            SelectLangActivity::class.java
                        ), REQUEST_RIGHT_LANG
                    )
                }
            }

            R.id.rlPhone -> {
                togglePhonePlay()
            }

            R.id.rlHandset -> {
                startHeadsetPlay()
            }

            // Opens the menu with request code 123. On return, onFontSizeResult re-reads font size
            // and whir state.
            R.id.ivMenu -> {
                startActivityForResult(
                    Intent(requireActivity(), MenuActivity::class.java)
                        .putExtra("go_menu_type", 4)
                        .putExtra("isGlasses", playType == 3), 123
                )
            }

            R.id.imgChange -> {
                switchLanguages()
            }
        }

    }

    /**
     * Turning offline on requires two models, otherwise the download hint is shown and nothing
     * changes. Turning it off is always allowed. When turning on, default models are ensured
     * before the service is switched, and the service always ends up matching useOffline.
     */
    @Synchronized
    private fun toggleOffline() {
        if (!useOffline && !OfflineModelManager.getInstance().hasTwoOfflineModels()) {
            showOfflineHintDialog()
            return
        }
        useOffline = !useOffline
        if (useOffline) OfflineModelManager.getInstance().ensureDefaultModels()
        OfflineModelManager.getInstance().setOfflineService(useOffline)
    }

    /**
     * Called for every activity result whatever the resultCode. It acts only for the menu's code
     * 123, re-applying the whir state and the stored font size (default 18) to both adapters.
     */
    private fun onFontSizeResult(requestCode: Int) {
        if (requestCode == 123) {
            updateWhirState()
            headsetAdapter?.apply {
                setTextSize(
                    SharedPreferencesUtil.getInt(
                        "askSpName",
                        "sp_font_size",
                        18
                    )
                )
                notifyDataSetChanged()
            }
            phoneAdapter?.apply {
                setTextSize(
                    SharedPreferencesUtil.getInt(
                        "askSpName",
                        "sp_font_size",
                        18
                    )
                )
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Rotates only on a real change. For example, if whirUp is false and the preference is now
     * true, the icon turns 180 degrees once; a second call with the same preference does nothing.
     */
    private fun updateWhirState() {
        if (!isAdded) return
        val up = SharedPreferencesUtil.getBoolean("askSpName", "sp_whir_up", false)
        if (up != whirUp) {
            rotateWhirIcon()
        }
        whirUp = up
    }

    /**
     * Direction follows leftSpeaking. With left language A and right language B, leftSpeaking true
     * gives A to B and false gives B to A. The uuid is a random UUID with its dashes removed,
     * giving 32 hex characters. isHeadset is true only when engineMode is 1.
     */
    private fun createTranslateModel() {
        currentModel = TransLateModel().apply {
            isLeft = leftSpeaking
            this.content = ""
            this.transContent = ""
            this.isReverse = false
            mode = MainService.currentMode
            this.uuid = UUID.randomUUID().toString().replace("-", "")
            val from = if (leftSpeaking) leftLangMode else rightLangMode
            val to = if (leftSpeaking) rightLangMode else leftLangMode
            createTime = System.currentTimeMillis()
            this.fromLang = from
            this.toLang = to
            isHeadset = MainService.engineMode == 1
            isOffline = useOffline
        }
    }

    /**
     * Language results are applied only with RESULT_OK, and data is assumed non-null then. Online
     * and offline pickers both end in saveLangAndBroadcast. The download result is handled after
     * this block, whatever the resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onFontSizeResult(requestCode)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_LEFT_LANG) {
                val selectedLang =
                    data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (selectedLang != null) {
                    saveLangAndBroadcast(true, selectedLang)
                }
            } else if (requestCode == REQUEST_RIGHT_LANG) {
                val selectedLang =
                    data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (selectedLang != null) {
                    saveLangAndBroadcast(false, selectedLang)
                }
            } else if (requestCode == REQUEST_LEFT_OFFLINE_LANG) {
                val selectedLang =
                    data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (selectedLang != null) {
                    saveLangFromActivity(true, selectedLang)
                }
            } else if (requestCode == REQUEST_RIGHT_OFFLINE_LANG) {
                val selectedLang =
                    data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (selectedLang != null) {
                    saveLangFromActivity(false, selectedLang)
                }
            }
        }

        if (requestCode == REQUEST_OFFLINE_DOWNLOAD_RESULT) {
            handleDeviceCount()
        }
    }

    /**
     * Blocked while ASR runs. It swaps sides by reading the stored models rather than the
     * in-memory fields, writes them back swapped, and broadcasts only a switch flag. The non-null
     * casts require both preference keys to hold a TranslateLanModel.
     */
    @Synchronized
    private fun switchLanguages() {
        if (MainService.asrRunning) return
        // 左右语言互换
        rightLangMode = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(), "askSpName",
            "sp_translate_model_left"
        ) as TranslateLanModel

        leftLangMode = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(), "askSpName",
            "sp_translate_model_right"
        ) as TranslateLanModel

        SharedPreferencesUtil.putPreferences(
            AskApplication.getAppContext(),
            "askSpName", "sp_translate_model_left", leftLangMode
        )
        SharedPreferencesUtil.putPreferences(
            AskApplication.getAppContext(), "askSpName",
            "sp_translate_model_right", rightLangMode
        )

        val broadcastIntent = Intent("ACTION_TRANS_CODE_MODIFY")
        broadcastIntent.putExtra("action_switch_lang_model", true)
        requireActivity().sendBroadcast(broadcastIntent)

        updateLeftLangView()
        updateRightLangView()
    }

    /**
     * Phone-panel toggle: starts in the non-reversed direction, with no start or stop sound.
     */
    @Synchronized
    fun togglePhonePlay() {
        startOrStopPlay(false, false)
    }

    /**
     * Handset-panel toggle: starts reversed and plays a sound. The headset command observer uses
     * the same call.
     */
    @Synchronized
    private fun startHeadsetPlay() {
        startOrStopPlay(true, true)
    }

    /**
     * Row taps behave like taps on the panel that owns the list.
     */
    private fun onItemClick(phoneClick: Boolean) {
        if (phoneClick) {
            togglePhonePlay()
        } else {
            startHeadsetPlay()
        }
    }

    private fun onPlayClick(model: TransLateModel, phoneClick: Boolean) {
        // Replays a stored sentence. The phone list passes false and the headset list passes true
        // as phoneClick.
        MainService.getInstance()!!.playTranslation(model, phoneClick)
    }

    /**
     * The message depends on how many models are present: exactly one uses the "hint_two" text,
     * and every other count uses "hint_one". Confirming opens the download screen, and cancelling
     * or dismissing can close the page through onHintDismiss.
     */
    private fun showOfflineHintDialog() {
        hintDialog = ConfirmDialog(requireActivity())
        hintDialog!!.titleView.text = getString(R.string.text_dialog_hint)
        val count = OfflineModelManager.getInstance().getOfflineModelCount()
        var hintStr = getString(R.string.text_use_offline_download_hint_one)
        if (count == 1) hintStr = getString(R.string.text_use_offline_download_hint_two)
        hintDialog!!.messageView.text = hintStr
        hintDialog!!.cancelView.text = getString(R.string.text_exit_cancel)
        hintDialog!!.cancelView.setTextColor(resources.getColor(R.color.black))
        hintDialog!!.confirmView.text = getString(R.string.text_offline_download)

        hintDialog!!.cancelView.setOnClickListener(this::onHintCancel)
        hintDialog!!.confirmView.setOnClickListener(this::onHintDownload)
        hintDialog!!.setOnDismissListener(this::onHintDismiss)
        hintDialog!!.setCancelable(true)
        hintDialog!!.show()
    }

    /**
     * Runs after the download screen returns. Two or more models flip the flag through
     * toggleOffline and cancel the hint, which then keeps the page open. Exactly one model updates
     * the hint text and shows the dialog again if it had been closed. Zero models leaves
     * everything unchanged.
     */
    private fun handleDeviceCount() {
        val count = OfflineModelManager.getInstance().getOfflineModelCount()
        if (count >= 2) {
            toggleOffline()
            hintDialog?.cancel()
        } else if (count == 1) {
            hintDialog?.apply {
                messageView.text = getString(R.string.text_use_offline_download_hint_two)
                if (!isShowing) show()
            }
        }
    }

    /**
     * Re-reads both stored languages when the dispatcher reports offline speaking. A missing key
     * keeps the current field and label.
     */
    private fun restoreLangPrefs() {
        var leftTemp = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(), "askSpName",
            "sp_translate_model_left"
        ) as TranslateLanModel?

        var rightTemp = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(), "askSpName",
            "sp_translate_model_right"
        ) as TranslateLanModel?

        if (leftTemp != null) {
            leftLangMode = leftTemp
            updateLeftLangView()
        }
        if (rightTemp != null) {
            rightLangMode = rightTemp
            updateRightLangView()
        }
    }

    /**
     * Initial load from preferences in onCreateView. The binding already exists, so the labels can
     * be set here. If a key is absent, that lateinit field stays unset.
     */
    private fun loadLangPrefs() {
        val leftTemp = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(), "askSpName",
            "sp_translate_model_left"
        ) as TranslateLanModel?

        val rightTemp = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(), "askSpName",
            "sp_translate_model_right"
        ) as TranslateLanModel?

        if (leftTemp != null) {
            leftLangMode = leftTemp
            updateLeftLangView()
        }
        if (rightTemp != null) {
            rightLangMode = rightTemp
            updateRightLangView()
        }
    }

    /**
     * Runs after onCreateView has forced the offline service off, so toggleOffline here either
     * enables offline mode or shows the download hint.
     */
    private fun applyOfflineArgs() {
        if (args.offlineMode) {
            setOfflineStyle()
            toggleOffline()
        }
    }

    /**
     * Recolors both language selectors and their arrows white on the offline background. Nothing
     * in the shown code restores the normal style.
     */
    fun setOfflineStyle() {
        binding.layTitleTransTo.background =
            resources.getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg)
        binding.layTitleTransFrom.background =
            resources.getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg)
        binding.tvTransFrom.setTextColor(resources.getColor(R.color.white))
        binding.ivFromDropDown.setImageResource(R.mipmap.ic_select_drop_down_white)
        binding.ivToDropDown.setImageResource(R.mipmap.ic_select_drop_down_white)
        binding.tvTransTo.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Both adapters start with no models, so itemCount is 0 until addTranslateItem hands them
     * translateList. The whir icon is turned once if the preference was already up, so its first
     * position matches the stored state.
     */
    private fun initViews() {
        Glide.with(requireActivity())
            .load(R.drawable.ic_bluebooth_connection)
            .into(binding.ivPhoneBluetooth)
        Glide.with(requireActivity())
            .load(R.drawable.ic_bluebooth_connection)
            .into(binding.ivHeadsetBluetooth)

        phoneAdapter = PhoneAdapter()
        binding.phoneList.layoutManager = WrapContentLinearLayoutManager(
            mContext,
            RecyclerView.VERTICAL,
            false
        )
        binding.phoneList.adapter = phoneAdapter

        headsetAdapter = HeadsetAdapter()
        binding.headsetList.layoutManager = WrapContentLinearLayoutManager(
            mContext,
            RecyclerView.VERTICAL,
            false
        )
        binding.headsetList.adapter = headsetAdapter

        if (whirUp) rotateWhirIcon()
        if (playType == 3) {
            binding.tvHeadsetHint.text = getResString(R.string.text_glasses_mode_click_headset)
            binding.ivPlayModeBg.setImageResource(R.mipmap.ic_play_mode_glasses_bg)
            binding.ivHandset.setImageResource(R.mipmap.ic_play_mode_glasses_big)
        }
    }

    /**
     * Does nothing while ASR is still running, so that a late stop action cannot clear a live
     * session's highlight. It restores both panels to neutral, clears both playing flags, and
     * shows the placeholders only when no sentence exists.
     */
    @Synchronized
    fun resetTranslateViews() {
        if (!isAdded || MainService.asrRunning) return
        binding.rlHandset.setBackgroundColor(resources.getColor(R.color.color_f6fcff))
        binding.rlPhone.setBackgroundColor(resources.getColor(R.color.color_f6fcff))
        binding.ivPhone.setImageResource(R.mipmap.ic_play_mode_phone_big)
        binding.ivHandset.setImageResource(R.mipmap.ic_play_mode_handset_black_big)
        if (playType == 3) binding.ivHandset.setImageResource(R.mipmap.ic_play_mode_glasses_big)
        phonePlaying = 0
        headsetPlaying = 0
        phoneAdapter!!.notifyDataSetChanged()
        headsetAdapter!!.notifyDataSetChanged()
        if (translateList.size <= 0) {
            binding.headsetEmptyView.visibility = View.VISIBLE
            binding.phoneEmptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps the local flag in step with the dispatcher. When offline mode is on, the languages are
     * re-read, since the offline picker may have stored different ones.
     */
    override fun onSpeakStateChanged(useOffline: Boolean) {
        if (!isAdded) return
        this.useOffline = useOffline
        if (useOffline) restoreLangPrefs()
    }

    /**
     * Phone-side list. For a left (phone-speaker) sentence it shows the translation and the play
     * button; otherwise it shows the recognized text. Its highlight is the inverse of
     * HeadsetAdapter's.
     */
    inner class PhoneAdapter : RecyclerView.Adapter<PhoneAdapter.PhoneViewHolder>() {

        private var models: ArrayList<TransLateModel>? = null

        private var textSize = 0

        fun setModels(list: ArrayList<TransLateModel>) {
            this.models = list
        }

        override fun getItemCount(): Int = models?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_play_mode, parent, false)
            return PhoneViewHolder(view)
        }

        /**
         * Both adapters inflate item_play_mode, so the ids iv, content and ivPlay must exist in
         * that layout; requireViewById throws otherwise.
         */
        inner class PhoneViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val iconView: ImageView = itemView.requireViewById(R.id.iv)
            val contentView: TextView = itemView.requireViewById(R.id.content)
            val playView: ImageView = itemView.requireViewById(R.id.ivPlay)
        }

        /**
         * Setting the size also redraws every row. A value of 0 or below makes each bind fall back
         * to the stored preference.
         */
        fun setTextSize(textSize: Int) {
            this.textSize = textSize
            notifyDataSetChanged()
        }

        /**
         * Visibility is reset to GONE on every bind because rows are recycled; without the reset,
         * a recycled row could keep another row's play button.
         */
        override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
            val model = models!![position]
            val closeView = holder.playView
            val iconView = holder.iconView
            val contentView = holder.contentView

            closeView.visibility = View.GONE

            if (model.isLeft) {
                // 如果是本人说话，此为identify输入的文本，需要展示翻译的话
                contentView.text = model.transContent
                closeView.visibility = View.VISIBLE
            } else contentView.text = model.content

            // The font size is loaded lazily and then cached. For example, a stored value of 18
            // sets the field to 18 for all later binds until setTextSize changes it.
            if (textSize <= 0) textSize = SharedPreferencesUtil.getInt(
                "askSpName",
                "sp_font_size", 18
            )
            contentView.textSize = textSize.toFloat()
            // While ASR runs, phone rows are drawn white on the highlight when leftSpeaking is
            // false, and dark otherwise. When ASR is idle, the phonePlaying flag decides instead.
            if (MainService.asrRunning) {
                if (!leftSpeaking) {
                    contentView.setTextColor(requireActivity().resources.getColor(R.color.white))
                    iconView.setImageResource(R.drawable.shape_play_mode_circle)
                    closeView.setImageResource(R.mipmap.ic_play_mode_play_right_white)
                } else {
                    contentView.setTextColor(requireActivity().resources.getColor(R.color.color_3333333))
                    iconView.setImageResource(R.drawable.shape_play_mode_circle_black)
                    closeView.setImageResource(R.mipmap.ic_play_mode_play_right)
                }
                //最后一个缩大4
                if (position == models!!.size - 1) {
                    // The newest row is enlarged during a session; with size 18 it is drawn at 22.
                    val size = textSize + 4
                    contentView.textSize = size.toFloat()
                }

            } else {
                if (phonePlaying == 0) {
                    contentView.setTextColor(requireActivity().resources.getColor(R.color.color_3333333))
                    iconView.setImageResource(R.drawable.shape_play_mode_circle_black)
                    closeView.setImageResource(R.mipmap.ic_play_mode_play_right)
                } else {
                    contentView.setTextColor(requireActivity().resources.getColor(R.color.white))
                    iconView.setImageResource(R.drawable.shape_play_mode_circle)
                    closeView.setImageResource(R.mipmap.ic_play_mode_play_right_white)
                }
            }
            // 外层点击事件（父容器）
            holder.itemView.setOnClickListener {
                onItemClick(true)
            }

            // 内层点击事件（ImageView等子View）
            closeView.setOnClickListener {
                onPlayClick(model, false)
            }
        }
    }

    /**
     * Headset-side list, the mirror of PhoneAdapter. For a non-left sentence it shows the
     * translation with a play button, and for a left sentence the recognized text. It is
     * highlighted when leftSpeaking is true.
     */
    inner class HeadsetAdapter : RecyclerView.Adapter<HeadsetAdapter.HeadsetViewHolder>() {

        private var models: ArrayList<TransLateModel>? = null
        private var textSize = 0

        fun setModels(list: ArrayList<TransLateModel>) {
            this.models = list
        }

        override fun getItemCount(): Int = models?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadsetViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_play_mode, parent, false)
            return HeadsetViewHolder(view)
        }

        inner class HeadsetViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val iconView: ImageView = itemView.requireViewById(R.id.iv)
            val contentView: TextView = itemView.requireViewById(R.id.content)
            val playView: ImageView = itemView.requireViewById(R.id.ivPlay)
        }

        fun setTextSize(textSize: Int) {
            this.textSize = textSize
            notifyDataSetChanged()
        }

        /**
         * The same recycling reset and size rules apply as in PhoneAdapter. The only differences
         * are which text is shown, the inverted leftSpeaking test and the flags passed on clicks.
         */
        override fun onBindViewHolder(holder: HeadsetViewHolder, position: Int) {
            val model = models!![position]
            val closeView = holder.playView
            val iconView = holder.iconView
            val contentView = holder.contentView

            closeView.visibility = View.GONE

            if (model.isLeft) contentView.text = model.content
            else {
                contentView.text = model.transContent
                closeView.visibility = View.VISIBLE
            }

            if (textSize <= 0) textSize = SharedPreferencesUtil.getInt(
                "askSpName",
                "sp_font_size", 18
            )
            contentView.textSize = textSize.toFloat()
            if (MainService.asrRunning) {
                // Headset rows are highlighted when leftSpeaking is true, which is the opposite of
                // phone rows, so only one list is highlighted at a time during a session.
                if (leftSpeaking) {
                    contentView.setTextColor(requireActivity().resources.getColor(R.color.white))
                    iconView.setImageResource(R.drawable.shape_play_mode_circle)
                    closeView.setImageResource(R.mipmap.ic_play_mode_play_right_white)
                } else {
                    contentView.setTextColor(requireActivity().resources.getColor(R.color.color_3333333))
                    iconView.setImageResource(R.drawable.shape_play_mode_circle_black)
                    closeView.setImageResource(R.mipmap.ic_play_mode_play_right)
                }
                if (position == models!!.size - 1) {
                    val size = textSize + 4
                    contentView.textSize = size.toFloat()
                }
            } else {
                if (headsetPlaying == 0) {
                    contentView.setTextColor(requireActivity().resources.getColor(R.color.color_3333333))
                    iconView.setImageResource(R.drawable.shape_play_mode_circle_black)
                    closeView.setImageResource(R.mipmap.ic_play_mode_play_right)
                } else {
                    contentView.setTextColor(requireActivity().resources.getColor(R.color.white))
                    iconView.setImageResource(R.drawable.shape_play_mode_circle)
                    closeView.setImageResource(R.mipmap.ic_play_mode_play_right_white)
                }
            }
            // 外层点击事件（父容器）
            holder.itemView.setOnClickListener {
                onItemClick(false)
            }

            // 内层点击事件（ImageView等子View）
            closeView.setOnClickListener {
                onPlayClick(model, true)
            }
        }
    }

    /**
     * Each call animates from the stored angle to 180 degrees past it over one second. Because the
     * angle accumulates, repeated calls keep turning the icon the same way instead of snapping
     * back.
     */
    fun rotateWhirIcon() {
        // 1. 角度增加180度
        val fromAngle = rotationAngle
        rotationAngle += 180

        // 2. 创建动画
        val animator = ObjectAnimator.ofFloat(binding.ivWhir, "rotation", fromAngle, rotationAngle)
        animator.duration = 1000  // 动画时长1秒
        animator.start()
    }

    /**
     * Appends the newest model and re-hands the shared list to both adapters, so they have models
     * even on the first sentence. Then it redraws and scrolls. A null currentModel adds nothing.
     */
    @Synchronized
    private fun addTranslateItem() {
        if (currentModel == null) return
        translateList.add(currentModel!!)
        phoneAdapter?.setModels(translateList)
        headsetAdapter?.setModels(translateList)
        phoneAdapter?.notifyDataSetChanged()
        headsetAdapter?.notifyDataSetChanged()
        scrollToBottomDelayed()
        Log.d(className, "111addTranslateMode $currentModel")
    }

    /**
     * phoneSpeaking true highlights the phone panel, shows its connection icon and sets
     * phonePlaying to 1; false does the same for the handset. Glasses mode swaps in the glasses
     * icon. Both adapters are redrawn afterwards because their idle colors depend on these flags.
     */
    private fun updateSpeakerState(phoneSpeaking: Boolean) {
        if (phoneSpeaking) {
            binding.rlPhone.setBackgroundColor(resources.getColor(R.color.color_main))
            binding.rlHandset.setBackgroundColor(resources.getColor(R.color.color_f6fcff))
            binding.ivPhone.setImageResource(R.mipmap.ic_play_mode_phone_white_big)
            binding.ivHandset.setImageResource(R.mipmap.ic_play_mode_handset_black_big)
            if (playType == 3) {
                binding.ivHandset.setImageResource(R.mipmap.ic_play_mode_glasses_black_big)
            }
            binding.ivHeadsetBluetooth.visibility = View.GONE
            binding.ivPhoneBluetooth.visibility = View.VISIBLE
            phonePlaying = 1
            headsetPlaying = 0
        } else {
            binding.rlPhone.setBackgroundColor(resources.getColor(R.color.color_f6fcff))
            binding.rlHandset.setBackgroundColor(resources.getColor(R.color.color_main))
            binding.ivPhone.setImageResource(R.mipmap.ic_play_mode_phone_big)
            binding.ivHandset.setImageResource(R.mipmap.ic_play_mode_handset_big)
            if (playType == 3) {
                binding.ivHandset.setImageResource(R.mipmap.ic_play_mode_glasses_big)
            }
            binding.ivHeadsetBluetooth.visibility = View.VISIBLE
            binding.ivPhoneBluetooth.visibility = View.GONE
            phonePlaying = 0
            headsetPlaying = 1
        }

        phoneAdapter!!.notifyDataSetChanged()
        headsetAdapter!!.notifyDataSetChanged()
    }

    /**
     * Order matters here. playType and whirUp must be read before initViews. The offline service
     * and currentMode are reset before applyOfflineArgs may enable offline mode. The binding must
     * exist before languages are loaded or the listener is added. applyOfflineArgs must run before
     * showGuideDialog so that an offline hint suppresses the guide.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        playType = requireActivity().getIntent().getIntExtra("isType", 1)
        whirUp = SharedPreferencesUtil.getBoolean(
            "askSpName",
            "sp_whir_up",
            false
        )
        OfflineModelManager.getInstance().setOfflineService(false)
        MainService.currentMode = 5
        binding = FragmentTranslateHeadsetPlayBinding.inflate(inflater, container, false)
        binding.setClickListener(this)
        TranslateDispatcher.getInstance().addListener(this)
        registerBackCallback()
        registerObservers()
        loadLangPrefs()
        initViews()
        applyOfflineArgs()
        showGuideDialog()
        return binding.getRoot()
    }

    /**
     * Removes the dispatcher listener and the forever-observers, then broadcasts
     * ACTION_ABORT_HANDSET so that any running session stops with the screen. Open dialogs are
     * dismissed last.
     */
    override fun onDestroy() {
        super.onDestroy()
        TranslateDispatcher.getInstance().removeListener(this)
        unregisterObservers()
        sendBroadcastAction("ACTION_ABORT_HANDSET")
        Log.d(className, "onDestroy")
        guideDialog?.dismiss()
        hintDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        Log.d(className, "onViewCreated")
    }

    /**
     * Uses observeForever rather than the view lifecycle, so values reach this fragment until
     * unregisterObservers runs in onDestroy.
     */
    private fun registerObservers() {
        viewModel.bluetoothStatusLiveData.observeForever(bluetoothObserver)
        viewModel.playCommandLiveData.observeForever(playCommandObserver)
        viewModel.actionBroadcastLiveData.observeForever(actionObserver)
    }


}
