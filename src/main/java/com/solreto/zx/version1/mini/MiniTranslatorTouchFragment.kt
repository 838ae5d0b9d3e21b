/*
 * Runs the chat-style translation screen for a paired mini translator device, showing each
 * utterance as a list item with its recognized text and its translation. The fragment registers
 * with TranslateDispatcher as a TranslateCallback, which drives each item. onFlagsChanged starts
 * an item, or defers it until onTranslateResult when the side is still to be detected.
 * onTranslateResult and onTranslateSentence then fill the item from the shared FailureCounter text
 * fields, and saveTranslation stores it through the view model. The left and right language pair
 * is kept in shared preferences, and every change is broadcast as ACTION_TRANS_CODE_MODIFY.
 * Connection status arrives as LiveData and sets connectState, which gates voice and text input;
 * once the device is connected it is reported for an auth lookup, and checkDeviceAuth may show
 * dialogs that close the host activity.
 */
package com.solreto.zx.version1.mini

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.common.WrapContentLinearLayoutManager
import com.solreto.zx.core.JetpackFragment
import com.solreto.zx.databinding.FragmentTranslateMiniTouchBinding
import com.solreto.zx.version1.model.MiniTranslatorConnectModel
import com.solreto.zx.version1.ui.MenuActivity
import com.solreto.zx.version1.ui.adapter.DialogueTranslateAdapter
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.version1.viewmodel.MiniTranslatorViewModel
import com.solreto.zx.wastrans.MainService
import com.solreto.zx.wastrans.activity.OfflinePurchaseDownloadActivity
import com.solreto.zx.wastrans.activity.SelectLangActivity
import com.solreto.zx.wastrans.bean.TransLateModel
import com.solreto.zx.wastrans.bean.TranslateLanModel
import com.solreto.zx.wastrans.bean.SolretoDeviceAuthMode
import app.region.PermissionHelper
import app.region.Logger
import app.region.SwipeRefreshHelper
import app.region.ToastUtils
import app.translate.ConnectedDeviceStore
import app.translate.LangNameHelper
import app.translate.OfflineModelManager
import app.bluetooth.ForegroundServiceManager
import app.bluetooth.SoundPlayer
import app.bluetooth.TranslateDispatcher
import app.bluetooth.UseLogManager
import app.ui.dialog.HeadsetGuideDialog
import dialog.ConfirmDialog
import app.config2.FailureCounter
import app.translate2.TranslateCallback
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MiniTranslatorTouchFragment 是耳机翻译体系的一部分
 * 归属子模块: mini
 */

class MiniTranslatorTouchFragment : JetpackFragment(), TranslateCallback, SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    /**
     * Languages for the right and left side buttons, loaded from the
     * "sp_translate_model_right/left" preferences; lateinit, so they must be assigned by
     * reloadSavedLangs, setLangModel or swapLangs before any label update or item creation reads
     * them.
     */
    private lateinit var rightLangMode: TranslateLanModel
    private lateinit var leftLangMode: TranslateLanModel
    /**
     * Running count of history records already shown; onRefresh passes it as the offset of the
     * next page, and the history observer in setupAdapter adds each page's size to it.
     */
    private var lastListSize = 0
    private lateinit var customRefreshHelper: SwipeRefreshHelper
    /**
     * Mirrors the "sp_use_offline_engine" preference; set from it in initOfflineMode, flipped by
     * toggleOfflineMode and overwritten by onSpeakStateChanged.
     */
    private var useOfflineEngine = false

    /**
     * Sets the right label from getLangName. When the model's name is 中文 but its flagCode is not
     * exactly "zh", the label is replaced by getShowName, so that Chinese variants show a distinct
     * label.
     */
    private fun updateRightLangLabel() {
        val application = AskApplication.getAppContext()
        val text = LangNameHelper.getLangName(
            application, rightLangMode.flagCode
        )
        binding.transToText.text = text
        if (TextUtils.equals(rightLangMode.getName(), "中文")){
            if (!TextUtils.equals(rightLangMode.flagCode, "zh")){
                val application1 = AskApplication.getAppContext()
                val rightText = LangNameHelper.getShowName(
                    application1,  rightLangMode.flagCode)
                binding.transToText.text = rightText
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created. When the discovery screen returns RESULT_OK, the BLE manager
     * connects again; any other result leaves the connection alone.
     */
    private val discoverLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            MiniTranslatorBleManager.getInstance().connect()
        }
    }

    /**
     * Minimum gap in milliseconds between accepted taps. It shares lastClickTime with the offline
     * switch in onClick, so a voice toggle also briefly blocks a mode switch, and a mode switch
     * briefly blocks a voice toggle.
     */
    private val clickDebounceMs = 500L

    /**
     * Starts or stops live recognition. It locks on the fragment, the same monitor used by
     * swapLangs, toggleOfflineMode and removeEmptyTranslateItems. It returns early with a hint
     * when the device is not connected. isHeadsetStart is true only from playCommandObserver, and
     * it adds the start or stop sound.
     */
    @Synchronized
    private fun toggleVoiceService(isClickLeft: Boolean, isHeadsetStart: Boolean) {
        if (!isReadyToRecord()) {
            return
        }
        val now = System.currentTimeMillis()
        // Debounce example: with lastClickTime at 1000 ms, a call at 1300 ms (300 < 500) is
        // ignored and a call at 1600 ms goes through. The stamp is updated only after a toggle
        // proceeds, so ignored calls do not extend the window.
        if (now - lastClickTime < clickDebounceMs) return
        // A session that is already running is stopped by broadcasting ACTION_ABORT_HANDSET rather
        // than by calling the service directly.
        if (MainService.asrRunning) {
            if (isHeadsetStart) {
                SoundPlayer.instance.playStopSound()
            }
            sendBroadcastAction("ACTION_ABORT_HANDSET")
        } else if (!MainService.asrRunning) {
            // If the foreground service cannot be ensured, the method returns before lastClickTime
            // is updated, so an immediate retry is not debounced.
            if (!ForegroundServiceManager.getInstance().ensureServiceRunning()) {
                return
            }
            if (isHeadsetStart) {
                SoundPlayer.instance.playStartSound()
            }
            // 记录发音方向
            speakLeft = isClickLeft
            // speakLeft is recorded before applyRealtime so that later callbacks and
            // createTranslateModel see the side the user chose.
            MainService.getInstance()?.applyRealtime(isClickLeft)
        }
        // Only accepted toggles reach this line.
        lastClickTime = now
    }

    /**
     * Side of the current utterance: true means the left language is spoken and translated to the
     * right. It is set by taps, the keyboard buttons, onFlagsChanged and each recognition result.
     */
    private var speakLeft = false

    /**
     * Request codes 1 to 4 pick the side and source in onActivityResult; 123 is handled separately
     * by applyFontSize.
     */
    private val requestRightLang = 2
    /**
     * 清空翻译列表适配器
     */
    private fun clearTranslateAdapter() {
        // Clears only the displayed list; the guard skips the call when the fragment is detached.
        if (isAdded) {
            translateHelperAdapter.setNewInstance(ArrayList())
        }
    }

    /**
     * 在主线程中重置语音图标UI
     */
    fun refreshVoiceIcons() {
        // Can be called from TranslateCallback threads, so the reset is posted to the UI thread; a
        // detached fragment does nothing.
        if (!isAdded) return

        activity?.runOnUiThread { resetVoiceIcons() }
    }

    private lateinit var binding: FragmentTranslateMiniTouchBinding

    /** === ASR 状态 === */
    // 标记自动识别语言待处理状态
    private val autoLangPending: AtomicBoolean = AtomicBoolean(false)
    // 存储当前正在翻译的模型
    private var currentTranslate: TransLateModel? = null
    /** === UI 状态 === */
    // 控制键盘是否显示
    private var keyboardShown = true
    // 防抖：记录上次点击时间
    @Volatile
    private var lastClickTime = 0L

    /** === Adapter === */
    private lateinit var translateHelperAdapter: DialogueTranslateAdapter

    /** === Dialog === */
    private var loadingDialog: HeadsetGuideDialog? = null
    private var offlinePurchaseDialog: ConfirmDialog? = null

    /** === ViewModel === */
    private val miniViewModel: MiniTranslatorViewModel by activityViewModels {
        // Activity-scoped, so other fragments of the same activity share the same status, command
        // and history LiveData.
        ViewModelProvider.AndroidViewModelFactory.getInstance(AskApplication.getAppContext() as Application)
    }
    /**
     * Fragment-scoped; holds the time-length, binding-device and auth-serial LiveData observed in
     * observeLiveData.
     */
    val commonViewModel: CommonViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(AskApplication.getAppContext() as Application)
    }

    /** === 状态变量 === */

    private var viewReady = false
    /**
     * Both the voice request codes (3 and 4) and the plain codes (1 and 2) end in setLangModel.
     */
    private val requestLeftLang = 1
    private val requestLeftLangVoice = 3
    private val requestRightLangVoice = 4

    /** === 滚动交互 === */
    // 初始滚动位置
    private var scrollOffset: Float = 0f

    /**
     * Latest auth result from fetchAuthSerialNum; null means no result has arrived, and
     * checkDeviceAuth then falls back to the address saved in preferences.
     */
    private var authMode: SolretoDeviceAuthMode? = null

    private var bluetoothStatusDialog: ConfirmDialog? = null

    /**
     * Created once and reused by showRetryDialog, so repeated failures reconfigure and show the
     * same dialog instance.
     */
    private var retryDialog: ConfirmDialog? = null

    /**
     * 更新左侧语言标签 根据当前左侧语言模型更新语言显示文本
     */
    private fun updateLeftLangLabel() {
        // Same rule as updateRightLangLabel, applied to the left label from leftLangMode.
        val application = AskApplication.getAppContext()
        val text = LangNameHelper.getLangName(
            application, leftLangMode.flagCode
        )
        binding.transFromText.text = text
        if (TextUtils.equals(leftLangMode.getName(), "中文")){
            if (!TextUtils.equals(leftLangMode.flagCode, "zh")){
                val application1 = AskApplication.getAppContext()
                val leftText = LangNameHelper.getShowName(
                    application1, leftLangMode.flagCode)
                binding.transFromText.text = leftText
            }
        }
    }
    /**
     * 重置语音图标UI 将语音图标恢复为静态图片状态并隐藏录音提示布局
     */
    private fun resetVoiceIcons() {
        // Both side icons return to their static images, and the recording banner and click-type
        // layout are hidden.
        Glide.with(AskApplication.getAppContext())
            .load(R.mipmap.ic_voice_left)
            .into(binding.tranFromImage)

        Glide.with(AskApplication.getAppContext())
            .load(R.mipmap.ic_voice_right)
            .into(binding.tranToImage)

        binding.mainGifLayout.visibility = View.GONE
        binding.clickTypeLayout.visibility = View.GONE
    }

    /**
     * 交换语言 交换左右语言设置并更新UI显示
     */
    @Synchronized
    private fun swapLangs() {
        // Swaps the sides by reading the stored left model into the right and the stored right
        // model into the left. The non-null casts require both preferences to be set.
        var leftLangModeTwo : TranslateLanModel = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_left"
        ) as TranslateLanModel
        rightLangMode = leftLangModeTwo
        var rightLangModeTwo : TranslateLanModel = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_right"
        ) as TranslateLanModel
        leftLangMode = rightLangModeTwo
        // Both sides are written back before the broadcast, so any receiver that reloads the
        // preferences sees the swapped pair.
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_left",
            leftLangMode
        )
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_right",
            rightLangMode
        )
        // The action_switch_lang_model extra tells receivers that a swap happened, as opposed to
        // the single-side extras sent by setLangModel.
        val intent = Intent("ACTION_TRANS_CODE_MODIFY")
        intent.putExtra("action_switch_lang_model", true)
        requireActivity().sendBroadcast(intent)
        updateLeftLangLabel()
        updateRightLangLabel()
    }

    /**
     * 切换离线模式 在在线和离线翻译模式之间切换并更新UI 如果离线模型不可用则显示购买对话框
     */
    @Synchronized
    private fun toggleOfflineMode() {
        // Turning offline mode on requires hasTwoOfflineModels; otherwise the purchase dialog
        // opens and nothing changes. Turning it off is never blocked.
        if (!useOfflineEngine) {
            if (!OfflineModelManager.getInstance().hasTwoOfflineModels()) {
                showOfflinePurchaseDialog()
                return
            }
        }
        // The new state goes to the switch view, a toast, the preference and OfflineModelManager.
        // In offline mode ensureDefaultModels runs before setOfflineService, the same order used
        // by initOfflineMode.
        useOfflineEngine = !useOfflineEngine
        binding.switchView.setCurrentMode(useOfflineEngine)
        ToastUtils.getInstance().showShortToast(
            activity,
            if (useOfflineEngine) getString(R.string.text_switch_offline_mode) else getString(R.string.text_switch_online_mode)
        )
        SharedPreferencesUtil.putBoolean("askSpName", "sp_use_offline_engine", useOfflineEngine)
        if (useOfflineEngine) {
            OfflineModelManager.getInstance().ensureDefaultModels()
        }
        OfflineModelManager.getInstance().setOfflineService(useOfflineEngine)
    }


    /**
     * 创建翻译器模式对象 根据当前左右语言模型创建新的翻译对象并添加到适配器中
     */
    private fun createTranslateModel() { // 创建新的翻译对象实例
        // Builds the item for a new utterance and makes it currentTranslate right away, before it
        // is shown, so callbacks that arrive next can fill it.
        val translate = TransLateModel()
        currentTranslate = translate
        translate.isLeft = speakLeft
        translate.content = ""
        translate.transContent = ""
        translate.isReverse = false
        translate.mode = MainService.currentMode
        // Removing the hyphens turns the 36-character UUID string into a 32-character id.
        translate.uuid = UUID.randomUUID().toString().replace("-", "")

        // Direction follows speakLeft. Example: with left en and right fr, speakLeft=false gives
        // from fr and to en.
        var from = leftLangMode
        var to = rightLangMode
        if (!speakLeft) {
            from = rightLangMode
            to = leftLangMode
        }

        translate.createTime = System.currentTimeMillis()
        translate.fromLang = from
        translate.toLang = to
        translate.setHeadset(MainService.engineMode == 1)
        // Every item is marked online here, whichever engine is active.
        translate.isOffline = false
        // 记录调试日志
        Logger.logVerbose(className, "addTranslateMode $currentTranslate")

        // 如果翻译对象不为空，则在主线程中执行以下操作
        if (currentTranslate != null && activity != null) {
            // appendCurrentItem touches the adapter and RecyclerView, so it is posted to the UI
            // thread; without an activity the item stays current but is not added to the list.
            activity?.runOnUiThread {
                appendCurrentItem()
            }
        }
    }

    /**
     * 同步左语言标志 根据当前speakLeft状态同步翻译模型中的语言方向
     */
    private fun syncLeftFlag() {
        // When a recognition result shows the other side is speaking, this flips isLeft and swaps
        // fromLang with toLang on the existing item instead of creating a new one. Example: an
        // item made as left en→fr becomes right fr→en.
        currentTranslate?.let { translate ->
            val shouldLeft = speakLeft
            if (translate.isLeft != shouldLeft) {
                translate.isLeft = shouldLeft
                val temp = translate.fromLang
                translate.fromLang = translate.toLang
                translate.toLang = temp
            }
        }
    }

    /**
     * 将当前翻译项添加到适配器 将当前翻译项添加到翻译列表中并滚动到底部
     */
    private fun appendCurrentItem() {
        // Relies on createTranslateModel having set currentTranslate just before posting this
        // call; a null value would throw here.
        translateHelperAdapter.addData(currentTranslate!!)
        translateHelperAdapter.notifyDataSetChanged()
        scrollListToBottom()
        Logger.logVerbose(className, "开始创建聊天对话框")
    }

    /** 显示离线模式购买对话框 引导用户购买或下载离线翻译资源 */
    private fun showOfflinePurchaseDialog() {
        // The dialog is kept in offlinePurchaseDialog so that the button handlers can cancel it.
        val dialog = ConfirmDialog(requireActivity())
        offlinePurchaseDialog = dialog
        dialog.titleView.text = getString(R.string.text_dialog_hint)
        dialog.messageView.text = (getString(R.string.text_offline_open_hint_download))
        dialog.leftButton.text = (getString(R.string.text_exit_cancel))
        dialog.leftButton.setTextColor(resources.getColor(R.color.black))
        dialog.rightButton.text = (getString(R.string.text_offline_download))
        dialog.leftButton.setOnClickListener { onOfflineDialogCancel(it) }
        dialog.rightButton.setOnClickListener { onOfflineDialogDownload(it) }
        dialog.setCancelable(true)
        dialog.show()
    }

    /** 发送文本翻译请求 */
    private fun sendTextTranslate() {
        // Typed text goes through the same connection gate as voice input.
        if (!isReadyToRecord()) {
            return
        }
        // Text is ignored while voice recognition is running. The service is told the side first,
        // the item is added locally, and the text is sent from a lifecycle-bound coroutine. An
        // empty field still produces an empty item, which removeEmptyTranslateItems later drops.
        if (!MainService.asrRunning) {
            MainService.getInstance()?.setLeftSideSelected(speakLeft)
            val content = binding.transEditText.text.toString()
            addPendingTranslate(content)

            lifecycleScope.launch {
                MainService.getInstance()?.onTextInput(content)
            }
            binding.transEditText.setText("")
        }
    }

    /** 离线对话框取消按钮点击事件处理 */
    private fun onOfflineDialogCancel(view: View?) {
        // Only reachable from buttons of the dialog that set this field, so it is non-null here.
        offlinePurchaseDialog!!.cancel()
    }

    /** 离线对话框下载按钮点击事件处理 */
    private fun onOfflineDialogDownload(view: View?) {
        offlinePurchaseDialog!!.cancel()
        startActivity(Intent(activity, OfflinePurchaseDownloadActivity::class.java))
    }

    /**
     * Registered with observeForever in observeLiveData and removed in unobserveLiveData, because
     * it is not tied to a lifecycle.
     */
    private val bluetoothStatusObserver: Observer<MiniTranslatorConnectModel> =
        Observer { headsetConnectModel: MiniTranslatorConnectModel ->
            onConnectStatusChanged(headsetConnectModel)
        }

    /**
     * -1 is skipped. Any other value toggles voice as a headset command on the current side, but
     * only after onViewCreated has set viewReady.
     */
    private val playCommandObserver: Observer<Int> = Observer { command: Int ->
        if (command == -1) return@Observer
        if (viewReady) {
            toggleVoiceService(speakLeft, true)
        }
    }
    /**
     * Forwards four known actions through actionHandler so they are handled on the main looper;
     * empty strings, unknown actions and anything before viewReady are dropped.
     */
    private val actionObserver: Observer<String> = Observer { action: String ->
        if (TextUtils.isEmpty(action)) return@Observer
        if (viewReady) {
            if ("action_stop_asr" == action) {
                sendActionMessage("action_stop_asr")
            } else if ("action_clear_translate" == action) {
                sendActionMessage("action_clear_translate")
            }else if ("action_app_switch_front" == action) {
                sendActionMessage("action_app_switch_front")
            }else if ("ACTION_APP_SWITCH_BACKGROUND" == action) {
                sendActionMessage("ACTION_APP_SWITCH_BACKGROUND")
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private val timerHandler: Handler = Handler()

    // 定时任务
    private val pollTask: Runnable = object : Runnable {
        // Copies FailureCounter.displayScale into scrollOffset every 50 ms while it runs;
        // onFlagsChanged starts it and onStateChanged and onDestroy stop it.
        override fun run() {
            setScrollOffset(FailureCounter.displayScale)
            timerHandler.postDelayed(this, 50)
        }
    }

    /**
     * Makes only the first history batch jump to the bottom; later pages are prepended without
     * moving the view.
     */
    private var scrollToBottomPending = true


    private fun removeEmptyTranslateItems() {
        synchronized(this) {
            val adapter = translateHelperAdapter
            val list: List<TransLateModel?>? = adapter.data
            if (list != null && list.size > 0) {
                var i = 0
                // The index advances only when an item is kept, because remove(i) shifts the next
                // item into slot i. Example: [A(""), B("hi")] removes A, then checks B at index 0
                // and keeps it.
                while (i < list.size) {
                    val model = list[i]
                    if (model == null
                        || TextUtils.isEmpty(model.content)
                    ) {
                        // While recognition runs, reaching the empty current item ends the whole
                        // method, which leaves it and every later item in place.
                        if (MainService.asrRunning) {
                            if (model === currentTranslate) return
                        }
                        translateHelperAdapter.remove(i)
                        Logger.logVerbose(className, "removeEmptyMode")
                    } else {
                        i++
                    }
                }
                translateHelperAdapter.notifyDataSetChanged()
            }
        }
    }

    /** 滚动翻译列表到底部 */
    private fun scrollListToBottom() {
        // Scrolls only when the list has items; itemCount - 1 on an empty list would be -1.
        synchronized(binding.dataRecyclerView) {
            val adapter = translateHelperAdapter
            if (adapter.itemCount > 0) {
                binding.dataRecyclerView.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    /** 保存当前翻译到ViewModel */
    override fun saveTranslation() { // 如果当前翻译不为空且内容和翻译结果都不为空，则保存
        // Only items with both source and translated text are stored, so aborted or silent
        // utterances are never saved.
        val translate = currentTranslate
        if (translate != null && !TextUtils.isEmpty(translate.content) && !TextUtils.isEmpty(translate.transContent)) { // 使用ViewModel保存翻译对象
            miniViewModel.insert(translate)
        }
    }

    /** 处理识别结果 */
    override fun onTranslateResult(
        recognizedLang: TranslateLanModel, text: String, isFinal: Boolean, index: Int
    ) {
        // The side comes from the recognized language: a match with the left model's id means
        // left, and any other id means right.
        speakLeft = isLeftLang(recognizedLang)
        if (isAdded) {
            requireActivity().runOnUiThread {
                // getAndSet consumes the auto-detect flag atomically, so only the first result
                // after onFlagsChanged(isAuto=true) creates the item and later results only sync
                // its side.
                if (autoLangPending.getAndSet(false)) {
                    createTranslateModel()
                } else {
                    syncLeftFlag()
                }
                if (currentTranslate != null) {
                    // The displayed text comes from FailureCounter.asrContent, not from the
                    // text parameter. onHeadsetOpen resets that field to empty at the start of
                    // each session.
                    currentTranslate?.content = FailureCounter.asrContent
                    translateHelperAdapter.notifyDataSetChanged()
                    scrollListToBottom()
                }
            }
        }
    }

    override fun onTranslateSentence(
        recognizedLang: TranslateLanModel?,
        content: String?,
        translateContent: String?,
        isFinal: Boolean,
        index: Int,
        input: Boolean
    ) {
        // The translation shown is FailureCounter.translatedContent, not the translateContent
        // argument. The scroll is posted 500 ms later instead of running immediately.
        if (isAdded && currentTranslate != null) {
            requireActivity().runOnUiThread {
                currentTranslate?.transContent = FailureCounter.translatedContent
                translateHelperAdapter.notifyDataSetChanged()
                binding.dataRecyclerView.postDelayed({
                    scrollListToBottom()
                }, 500)
            }
        }
    }
    /** 处理监听开关切换 */
    override fun onFlagsChanged(
        isLeft: Boolean, isAuto: Boolean
    ) {
        // Starts a new utterance. Both shared text buffers are cleared first, so the previous
        // session's text cannot leak into the new item.
        speakLeft = isLeft
        autoLangPending.set(isAuto)

        FailureCounter.asrContent = ""
        FailureCounter.translatedContent = ""
        // Removing pending callbacks before the direct run() keeps a single 50 ms polling chain,
        // even if this callback fires twice.
        timerHandler.removeCallbacks(pollTask)
        pollTask.run()
        // Empty leftovers are removed before the new item is added, so the new empty item is not
        // removed at once.
        removeEmptyTranslateItems()
        updateRecordingHint()
        // In auto mode the side is not yet known, so item creation waits for the first
        // onTranslateResult.
        if (!autoLangPending.get()) {
            createTranslateModel()
        }
    }

    /** 处理监听停止 */
    override fun onStateChanged(isLeft: Boolean) {
        // Ends the polling loop and restores the idle icons when listening stops.
        if (!isAdded) return
        timerHandler.removeCallbacks(pollTask)
        refreshVoiceIcons()
    }

    /** 处理播放状态变化 ,播放译文 */
    override fun onPlayStateChanged(isOnlinePlay: Boolean) {
        val service = MainService.getInstance()
        // isOnlinePlay is not used. Speech plays only when a current item has translated text, and
        // the item is then marked as playing.
        if (service != null && currentTranslate != null && !TextUtils.isEmpty(currentTranslate?.transContent)) {
            service.playTextToSpeech(currentTranslate, false)
            currentTranslate?.isPlaying = true
        }
    }

    /** 设置滚动偏移量值 */
    private fun setScrollOffset(offset: Float) {
        this.scrollOffset = offset
    }

    /** 处理销毁 取消监听并关闭对话框 */
    override fun onDestroy() {
        super.onDestroy()
        // The forever observers must be removed by hand, and the dispatcher listener removed, or
        // they would keep calling into a destroyed fragment.
        unobserveLiveData()
        TranslateDispatcher.getInstance().removeListener(this)
        timerHandler.removeCallbacks(pollTask)
        // Any running handset session is aborted on destroy, in the same way as a manual stop.
        sendBroadcastAction("ACTION_ABORT_HANDSET")
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        if (bluetoothStatusDialog != null) {
            bluetoothStatusDialog!!.dismiss()
        }
        if (retryDialog != null) {
            retryDialog!!.dismiss()
        }
    }

    /**
     * 创建视图
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View { // 创建视图绑定实例
        // Order matters: the binding must exist before setupAdapter and initData use it. The
        // listener is added here and removed in onDestroy.
        val binding = FragmentTranslateMiniTouchBinding.inflate(inflater, container, false)
        this.binding = binding
        TranslateDispatcher.getInstance().addListener(this)
        setupAdapter()
        initData()
        return this.binding.getRoot()
    }

    /** 发送广播 */
    fun sendBroadcastAction(action: String) {
        val intent = Intent(action)
        requireActivity().sendBroadcast(intent)
    }


    /**
     * From this point the play-command and action observers are allowed to act.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewReady = true
    }

    /** 处理请求权限结果 */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Refreshes the status whatever the request code or the grant results.
        refreshBluetoothStatus()
    }

    /**
     * The device argument is not used. Any state other than connected shows the error banner and
     * aborts a running session.
     */
    private fun updateConnectionBanner(
        isConnected: Boolean, device: BluetoothDevice?
    ) {
        if (isConnected) binding.errorView.setVisibility(View.GONE)
        else {
            binding.errorView.visibility = View.VISIBLE
            sendBroadcastAction("ACTION_ABORT_HANDSET")
        }
    }

    fun reportConnectedDevice() {
        // Nothing is reported without a login model or a connected device; the auth result comes
        // back through the getAuthSerialNum observer.
        if (loginModel == null) return
        if (MiniTranslatorConnectModel.connectedDevice != null) {
            commonViewModel.fetchAuthSerialNum(
                MiniTranslatorConnectModel.connectedDevice?.address,
                MiniTranslatorConnectModel.connectedDevice?.name,
                4
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs before the result-code check, so returning from the menu (code 123) reloads the
        // font size even when the result is not RESULT_OK.
        applyFontSize(requestCode)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == requestLeftLang) {
            // On RESULT_OK the data intent must be non-null; a missing "selectedLang" extra is
            // ignored.
            val selectLangModel = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
            if (selectLangModel != null) {
                setLangModel(true, selectLangModel)
            }
        } else if (requestCode == requestRightLang) {
            val selectLangModel = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
            if (selectLangModel != null) {
                setLangModel(false, selectLangModel)
            }
        } else if (requestCode == requestLeftLangVoice) {
            val selectLangModel = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
            if (selectLangModel != null) {
                setLangModelFromVoice(true, selectLangModel)
            }
        } else if (requestCode == requestRightLangVoice) {
            val selectLangModel = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
            if (selectLangModel != null) {
                setLangModelFromVoice(false, selectLangModel)
            }
        }
    }

    fun applyFontSize(requestCode: Int) {
        // 123 is the request code used for MenuActivity in onClick; the font size defaults to 18
        // when unset.
        if (requestCode == 123) {
            translateHelperAdapter.fontSize =
                SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 18)
            translateHelperAdapter.notifyDataSetChanged()
        }
    }

    private fun setLangModelFromVoice(isLeft: Boolean, selectLangModel: TranslateLanModel) {
        setLangModel(isLeft, selectLangModel)
    }

    /**
     * Persists the chosen model, broadcasts it under the side-specific extra, then updates the
     * field and the label. Receivers get the broadcast before this fragment's field changes.
     */
    private fun setLangModel(isLeft: Boolean, selectLangModel: TranslateLanModel) {
        if (isLeft) {
            val intent = Intent("ACTION_TRANS_CODE_MODIFY")
            intent.putExtra("action_left_lang_model", selectLangModel)
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_left",
                selectLangModel
            )
            requireActivity().sendBroadcast(intent)
            leftLangMode = selectLangModel
            updateLeftLangLabel()
        } else {
            val intent = Intent("ACTION_TRANS_CODE_MODIFY")
            intent.putExtra("action_right_lang_model", selectLangModel)
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_right",
                selectLangModel
            )
            requireActivity().sendBroadcast(intent)
            rightLangMode = selectLangModel
            updateRightLangLabel()
        }
    }

    /**
     * A null preference leaves that side unchanged, so a side never assigned keeps its lateinit
     * field unset.
     */
    private fun loadLangPrefs() {
        val left = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_left"
        ) as TranslateLanModel?
        val right = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_right"
        ) as TranslateLanModel?
        if (null != left) {
            leftLangMode = left
            updateLeftLangLabel()
        }
        if (null != right) {
            rightLangMode = right
            updateRightLangLabel()
        }
    }

    /**
     * istTranslate is treated as the offline flag: it overwrites useOfflineEngine, reloads the
     * saved languages when offline and restyles the selectors.
     */
    override fun onSpeakStateChanged(istTranslate: Boolean) {
        if (!isAdded) return
        useOfflineEngine = istTranslate
        if (useOfflineEngine) {
            loadLangPrefs()
        }
        applyOfflineStyle(istTranslate)
    }

    /**
     * Offline gives both selectors the same offline background, white left text and a white arrow;
     * online restores separate left and right backgrounds and the grey styling.
     */
    fun applyOfflineStyle(istTranslate: Boolean) {
        if (istTranslate) {
            binding.layoutOne.background =
                resources.getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg)
            binding.layoutTwo.background =
                resources.getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg)
            //FromText修改颜色 为 白色
            binding.transFromText.setTextColor(resources.getColor(R.color.white))
            binding.leftArrowImage.setImageResource(R.mipmap.ic_select_drop_down_white)
        } else {
            binding.layoutOne.background =
                resources.getDrawable(R.drawable.shape_normal_translate_top_select_lang_left_bg)
            binding.layoutTwo.background =
                resources.getDrawable(R.drawable.shape_normal_translate_top_select_lang_right_bg)
            binding.transFromText.setTextColor(resources.getColor(R.color.color_3333333))
            binding.leftArrowImage.setImageResource(R.mipmap.ic_select_drop_down_grey)
        }
    }

    private fun initOfflineMode() {
        // Defaults to online when the preference was never written.
        useOfflineEngine =
            SharedPreferencesUtil.getBoolean("askSpName", "sp_use_offline_engine", false)
        if (useOfflineEngine) {
            OfflineModelManager.getInstance().ensureDefaultModels()
        }
        OfflineModelManager.getInstance().setOfflineService(useOfflineEngine)
        binding.switchView.setCurrentMode(useOfflineEngine)
    }

    /**
     * Called first in initData, so the labels show the saved pair before anything else runs.
     */
    private fun reloadSavedLangs() {
        val left = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_left"
        ) as TranslateLanModel?
        val right = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_right"
        ) as TranslateLanModel?
        if (null != left) {
            leftLangMode = left
            updateLeftLangLabel()
        }
        if (null != right) {
            rightLangMode = right
            updateRightLangLabel()
        }
    }

    /**
     * Type 1 and type 4 each get their own message; any other type uses the generic one. The
     * dialog cannot be cancelled, and OK closes the host activity.
     */
    private fun showBluetoothStatusDialog(connectType: Int) {
        val dialog = ConfirmDialog(requireActivity())
        bluetoothStatusDialog = dialog
        if (connectType == 1) {
            dialog.messageView?.text = (getString(R.string.text_setting_unbind_error)
                    + '\n' + MiniTranslatorConnectModel.connectedDevice?.address)
        } else if (connectType == 4) {
            dialog.messageView?.text = (getString(R.string.text_device_disabled)
                    + '\n' + MiniTranslatorConnectModel.connectedDevice?.address
                    + '\n' + getString(R.string.text_offline_recharge_coin_contact))
        } else {
            dialog.messageView?.text = (getString(R.string.text_record_manage_conn_no_tips)
                    + '\n' + MiniTranslatorConnectModel.connectedDevice?.address
                    + '\n' + getString(R.string.text_offline_recharge_coin_contact))
        }
        dialog.titleView?.visibility = View.INVISIBLE
        dialog.secondaryButton?.visibility = View.GONE
        dialog.hintView?.visibility = View.INVISIBLE
        dialog.iconView?.visibility = View.INVISIBLE
        dialog.okButton?.text = getString(R.string.text_record_info_ok)
        dialog.setCancelable(false)
        dialog.okButton?.setOnClickListener { view: View -> onStatusDialogOk(view) }
        dialog.show()
    }

    /**
     * Dismisses the dialog and closes the host activity.
     */
    private fun onStatusDialogOk(view: View?) {
        if (bluetoothStatusDialog != null) bluetoothStatusDialog!!.dismiss()
        finishHost()
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btCancel) {
            // Cancel hides the input panel and the keyboard, then shows the bottom bar 100 ms
            // later.
            binding.inputLayout.visibility = View.GONE
            hideSoftKeyboard()
            binding.bottomLayout.postDelayed({
                showTopBar()
            }, 100)
            keyboardShown = true
        } else if (id == R.id.btTrans) {
            sendTextTranslate()
        } else if (id == R.id.imgKeyboardFrom) {
            // The keyboard buttons pick the typing side. keyboardShown being true means the next
            // tap opens the input panel; a second tap closes it again.
            speakLeft = true
            if (keyboardShown) {
                showInputPanel()
                keyboardShown = false
            } else {
                keyboardShown = true
                binding.bottomLayout.visibility = View.VISIBLE
                binding.inputLayout.visibility = View.GONE
            }
        } else if (id == R.id.imgKeyboardTo) {
            speakLeft = false
            if (keyboardShown) {
                showInputPanel()
                keyboardShown = false
            } else {
                keyboardShown = true
                binding.bottomLayout.visibility = View.VISIBLE
                binding.inputLayout.visibility = View.GONE
            }
        } else if (id == R.id.onOfflineSwitchView) {
            // Uses the same 500 ms debounce and shared lastClickTime as toggleVoiceService.
            val now = System.currentTimeMillis()
            if (now - lastClickTime < clickDebounceMs) return
            toggleOfflineMode()
            lastClickTime = System.currentTimeMillis()
        } else if (id == R.id.imgChange) {
            swapLangs()
        } else if (id == R.id.layTitleTransFrom) {
            // Only the left picker passes isLeft=true; the right picker sends no side extra.
            startActivityForResult(
                Intent(
                    requireActivity(),
                    SelectLangActivity::class.java
                ).putExtra("isLeft", true), requestLeftLang
            )
        } else if (id == R.id.layTitleTransTo) {
            startActivityForResult(
                Intent(requireActivity(), SelectLangActivity::class.java), requestRightLang
            )
        } else if (id == R.id.ivBack) {
            finishHost()
        } else if (id == R.id.ivMenu) {
            val intent = Intent(requireActivity(),
                MenuActivity::class.java)
                .putExtra("go_menu_type", 7)
            // 123 lets onActivityResult call applyFontSize when the menu closes.
            startActivityForResult(intent, 123)

        } else if (id == R.id.tv_sure || id == R.id.layoutNeterror) {
            // Opens device discovery and hides the prompt shown by isReadyToRecord.
            openDiscover()
            forcedLoginOrRechargeDialogUtil?.hideHint()
        }
    }

    override fun onRefresh() {
        // The next page starts after all records loaded so far. Mode 9 matches the currentMode
        // set in initData.
        miniViewModel.loadTransLateModels("", lastListSize, 9)
        // The refresh indicator stops as soon as the request is made, not when the page arrives.
        customRefreshHelper.finishRefresh()
    }

    fun setupAdapter() {
        registerBackCallback()
        //历史记录缓存数据处理
        val liveData = miniViewModel.transLateModelsLiveData
        // Observed before the adapter below is assigned; a LiveData observer on the view lifecycle
        // runs only once that lifecycle is started, after onCreateView returns.
        liveData.observe(viewLifecycleOwner) { list ->
            if (list != null && list.size < 15) {
                binding.refreshLayout.setEnabled(false)
            }
            // Pages are inserted at index 0, because older history sits above the live items.
            translateHelperAdapter.addData(0, list!!)
            // Example: a first page of 15 sets lastListSize to 15, so the next request starts at
            // 15; a following page of 7 makes it 22 and disables refresh.
            setListSize(lastListSize + list.size)
            if (scrollToBottomPending) {
                binding.dataRecyclerView.scrollToPosition(translateHelperAdapter.itemCount - 1)
                scrollToBottomPending = false
            }
        }

        // Starts empty; the history pages and the live items are both added to this adapter.
        translateHelperAdapter = DialogueTranslateAdapter(null)

        translateHelperAdapter.setClickListener { view, position ->
            onTranslateItemClick(view, position)
        }
        //传入适配器 自定义加载更多的流程。
        setupRefreshHelper(translateHelperAdapter)
        // With the list still empty this targets position -1.
        binding.dataRecyclerView.scrollToPosition(translateHelperAdapter.itemCount - 1)

        // Empty-state layout; its second hint line is given text but kept hidden.
        translateHelperAdapter.setEmptyView(R.layout.empty_view_normal_mode)
        binding.setClickListener(this)

        val emptyView = translateHelperAdapter.emptyLayout
        val tvEmptyTextView = emptyView?.findViewById<TextView?>(R.id.tvEmpty)
        tvEmptyTextView?.text = getString(R.string.text_p2_empty_hint)
        val tvEmptyTextViewTwo = translateHelperAdapter.emptyLayout?.findViewById<TextView?>(R.id.tvEmptyTwo)
        if (tvEmptyTextViewTwo != null) {
            tvEmptyTextViewTwo.text = getString(R.string.text_headset_touch_empty_two_hint)
            tvEmptyTextViewTwo.visibility = View.GONE
        }
    }

    /**
     * Tapping an item asks the service to play that item's translation; nothing happens while no
     * service instance exists.
     */
    private fun onTranslateItemClick(view: View?, position: Int) {
        val service = MainService.getInstance()
        if (service != null) {
            service.playTranslation(
                translateHelperAdapter.data[position],
                true
            )
        }
    }

    /**
     * init() runs after the options are set; load-more is turned off afterwards, so paging comes
     * only from pull-to-refresh.
     */
    private fun setupRefreshHelper(adapter: BaseQuickAdapter<*, *>) {
        // 1. 初始化研发定义的帮助类
        customRefreshHelper = SwipeRefreshHelper(binding.refreshLayout, adapter)
        // 自定义参数
        customRefreshHelper.setRefreshEnabled(true)
        // 设置下拉刷新监听
        customRefreshHelper.setOnSwipeRefreshListener(this)
        customRefreshHelper.init()
        customRefreshHelper.setLoadMoreEnabled(false)
        // 3. 设置 LayoutManager
        binding.dataRecyclerView.setLayoutManager(
            WrapContentLinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false
            )
        )

        binding.dataRecyclerView.setAdapter(adapter)
    }

    /**
     * Only setupAdapter's history observer calls this, to grow the paging offset.
     */
    private fun setListSize(size: Int) {
        this.lastListSize = size
    }

    /** 初始化数据 */
    fun initData() {
        // Languages are loaded before the offline state; mode 9 is set before connecting, so
        // createTranslateModel copies 9 into MainService.currentMode for new items.
        reloadSavedLangs()
        initOfflineMode()
        observeLiveData()

        MainService.currentMode = 9
        MiniTranslatorBleManager.getInstance().connect()
    }

    fun observeLiveData() { // ViewModel中的蓝牙状态LiveData
        // These three LiveData belong to the activity-scoped view model and use forever observers,
        // which is why unobserveLiveData exists and onDestroy calls it.
        miniViewModel.bluetoothStatusLiveData.observeForever(bluetoothStatusObserver)
        miniViewModel.playCommandLiveData.observeForever(playCommandObserver)
        miniViewModel.actionBroadcastLiveData.observeForever(actionObserver)
        val timeLengthLiveData = commonViewModel.getTimeLength()

        timeLengthLiveData.observe(
            viewLifecycleOwner
        ) {
            notifyDeviceAddress(MiniTranslatorConnectModel.connectedDevice?.address)
        }

        // 2. 监听绑定设备
        val connectedDeviceLiveData = commonViewModel.getBindingDevice()
        // Each binding-device update reports the connected device for an auth lookup.
        connectedDeviceLiveData.observe(
            viewLifecycleOwner
        ) {
            onConnectedDeviceRequest()
        }

        // 3. 监听 requestPermissionResult
        val permissionResultLiveData =
            miniViewModel.requestPermissionResult

        // A result of 1 republishes the Bluetooth status; any other value or null is ignored.
        permissionResultLiveData.observe(
            viewLifecycleOwner
        ) { result: Int? ->
            if (result != null && result == 1) {
                refreshBluetoothStatus()
            }
        }

        // 4. 监听 fetchAuthSerialNum
        val authSerialNumLiveData =
            commonViewModel.getAuthSerialNum()

        // Stores the latest auth result and checks it at once, which may show a status or retry
        // dialog.
        authSerialNumLiveData.observe(
            viewLifecycleOwner
        ) { result: SolretoDeviceAuthMode? ->
            authMode = result
            checkDeviceAuth()
        }

        // 5. 监听 requestPermissionResult
        val permissionResultLiveData1 =
            miniViewModel.requestPermissionResult

        permissionResultLiveData1.observe(
            viewLifecycleOwner
        ) { result: Int? ->
            if (result != null && result == 1) {
                refreshBluetoothStatus()
            }
        }
    }

    /**
     * Removes only the three forever observers; the lifecycle-bound ones are removed with the
     * view.
     */
    fun unobserveLiveData() {
        miniViewModel.bluetoothStatusLiveData.removeObserver(bluetoothStatusObserver)
        miniViewModel.playCommandLiveData.removeObserver(playCommandObserver)
        miniViewModel.actionBroadcastLiveData.removeObserver(actionObserver)
    }

    /**
     * True only when the Bluetooth connect permission is granted; publishBluetoothStatus posts
     * nothing without it.
     */
    val isDeviceAvailable: Boolean
        get() = PermissionHelper
            .getInstance()
            .hasBluetoothConnectPermission(requireActivity())

    /** 设备未连接时显示连接提示 */
    fun isReadyToRecord(): Boolean {
        // Only status 4 counts as ready. connectState starts at 1, so input stays blocked until a
        // status-4 update arrives, and the hint receives this fragment as its click listener.
        if (connectState != 4) {
            forcedLoginOrRechargeDialogUtil?.showHint(
                requireActivity(),
                getString(R.string.text_mini_translator_connect_hint),
                this
            )
            return false
        }
        return true
    }

    /** 上报已连接设备 */
    fun onConnectedDeviceRequest() {
        // Also triggered by each binding-device update.
        reportConnectedDevice()
    }

    fun checkDeviceAuth(): Boolean {
        val mode = authMode
        // Status 6 accepts the device and saves its address, so that a later check with no auth
        // result can still pass offline.
        if (mode != null && mode.status == 6) {
            SharedPreferencesUtil.putString(
                "askSpName",
                "sp_save_success_check_imei_mini_translator_device",
                MiniTranslatorConnectModel.connectedDevice?.address
            )
            return true
        }
        // Without an auth result, the device passes only if its address equals the one saved by an
        // earlier status-6 result; otherwise a retry dialog appears.
        if (mode == null) {
            // 没拉到信息的时候检查本地是否有保存
            val mixClientModel = SharedPreferencesUtil.getString(
                "askSpName",
                "sp_save_success_check_imei_mini_translator_device"
            )
            if (!TextUtils.isEmpty(mixClientModel)
                && TextUtils.equals(mixClientModel, MiniTranslatorConnectModel.connectedDevice?.address)
            ) {
                return true
            }
            showRetryDialog()
        } else {
            // Status 4 and status 1 each get their own dialog type; any other status maps to -1,
            // the generic message.
            if (mode.status == 4) {
                showBluetoothStatusDialog(4)
            } else if (mode.status == 1) {
                showBluetoothStatusDialog(1)
            } else {
                showBluetoothStatusDialog(-1)
            }
        }
        return false
    }

    /**
     * Reuses one dialog. The secondary button is hidden and then shown again, so it ends up
     * visible as the cancel button.
     */
    private fun showRetryDialog() {
        if (retryDialog == null) {
            retryDialog = ConfirmDialog(requireActivity())
        }
        if (retryDialog != null) {
            retryDialog!!.messageView.text = (getString(R.string.text_record_manage_conn_no_tips_network))
            retryDialog!!.secondaryButton.visibility = View.GONE
            retryDialog!!.titleView.visibility = View.INVISIBLE
            retryDialog!!.okButton.text = getString(R.string.text_retry)
            retryDialog!!.okButton.visibility = View.VISIBLE
            retryDialog!!.secondaryButton.visibility = View.VISIBLE
            retryDialog!!.secondaryButton.text = getString(R.string.text_exit_cancel)
            retryDialog!!.okButton.setOnClickListener { view: View? -> onRetryClick(view) }
            retryDialog!!.secondaryButton.setOnClickListener { view: View? -> onRetryCancel(view) }
            retryDialog!!.show()
        }
    }

    /**
     * Retry asks for the auth result again; the new result re-enters checkDeviceAuth through the
     * observer.
     */
    private fun onRetryClick(view: View?) {
        reportConnectedDevice()
        if (retryDialog != null) retryDialog!!.dismiss()
    }

    /**
     * Cancelling the retry closes the host activity.
     */
    private fun onRetryCancel(view: View?) {
        finishHost()
        if (retryDialog != null) retryDialog!!.dismiss()
    }

    /** 跳转到翻译器搜索界面 */
    fun openDiscover() {
        // Old connection subscriptions are cleared before discovery starts; discoverLauncher
        // reconnects on RESULT_OK.
        MiniTranslatorBleManager.getInstance().clearConnectionSubscriptions()
        discoverLauncher.launch(
            Intent(requireActivity(), MiniTranslatorDiscoverActivity::class.java)
        )
    }

    /** 刷新蓝牙连接状态 */
    fun refreshBluetoothStatus() {
        publishBluetoothStatus()
    }

    fun publishBluetoothStatus() {
        // postValue lets this run off the main thread; the value reaches onConnectStatusChanged
        // through bluetoothStatusObserver.
        if (isDeviceAvailable) {
            miniViewModel.bluetoothStatusLiveData.postValue(
                MiniTranslatorConnectModel(
                    ConnectedDeviceStore.getInstance().isBluetoothEnabled(),
                    ConnectedDeviceStore.getInstance().findOtherDevice()
                )
            )
        }
    }

    /**
     * Builds the hint from the speaking side's label. When the stored defaultLanguage starts with
     * "zh", every space is removed. Example: "Speak" + " " + "English" becomes "SpeakEnglish".
     */
    private fun updateRecordingHint() {
        val voiceHint = resources.getString(R.string.text_recording_main_hint)
        var message = if (speakLeft) (voiceHint + " " + binding.transFromText.text) else (voiceHint + " " + binding.transToText.text)
        val defaultlanguage = SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
        if (!TextUtils.isEmpty(defaultlanguage) && defaultlanguage!!.startsWith("zh")) {
            message = message.replace(" ".toRegex(), "")
        }
        binding.mainGifLayout.visibility = View.VISIBLE
        val activity: FragmentActivity? = this.activity
        if (activity != null) {
            // The animated GIF is loaded only while an activity is attached.
            Glide.with(activity)
                .asGif()
                .load(R.drawable.gif_recording)
                .into(binding.mainGifImage)
        }
        binding.mainText.text = message
    }

    /**
     * Swaps the bottom bar for the text input, focuses the field and opens the keyboard, then
     * scrolls to the newest item.
     */
    private fun showInputPanel() {
        binding.bottomLayout.visibility = View.GONE
        binding.inputLayout.visibility = View.VISIBLE
        binding.transEditText.isFocusable = true
        binding.transEditText.requestFocus()
        UIUtil.showKeyboard(requireActivity(), binding.transEditText)
        binding.dataRecyclerView.scrollToPosition(translateHelperAdapter.itemCount - 1)
    }

    private fun showTopBar() {
        binding.bottomLayout.visibility = View.VISIBLE
    }



    /** 添加待处理的翻译 */
    private fun addPendingTranslate(content: String) { // 添加新的翻译模式项
        // The item is created, and shown if the UI thread allows, before its text is filled;
        // createTranslateModel takes its side from speakLeft.
        createTranslateModel()
        currentTranslate?.transContent = ""
        currentTranslate?.content = content
    }

    /**
     * Runs the base handling, then also finishes the host activity.
     */
    override fun finishHost() {
        super.finishHost()
        requireActivity().finish()
    }

    /**
     * Starting a translation registers the event bus.
     */
    override fun onTranslateStart() {
        registerEventBus()
    }

    /**
     * Only the left model's id matters; any other id counts as the right side.
     */
    fun isLeftLang(recognizedLang: TranslateLanModel): Boolean {
        return recognizedLang.id == leftLangMode.id
    }

    fun onAppSwitch(isBackground: Boolean){
    }

    fun getBinding(): FragmentTranslateMiniTouchBinding {
        return binding
    }

    fun setBinding(binding: FragmentTranslateMiniTouchBinding) {
        this.binding = binding
    }

    /**
     * Last status received from onConnectStatusChanged.
     */
    private var connectState = 1


    /**
     * 处理停止录音消息
     */
    private fun handleStopAsr() {
        // A stop action only restores the idle icons, and only while attached.
        if (!isAdded) return
        refreshVoiceIcons()
    }

    /**
     * 发送操作消息
     */
    fun sendActionMessage(action: String) {
        // what is set to 1 but handleMessage switches only on the action string.
        val message = actionHandler.obtainMessage()
        message.obj = action
        message.what = 1 // 可以根据需要设置消息标识
        actionHandler.sendMessage(message)
    }

    /**
     * Bound to the main looper, so actions sent from any thread run on the UI thread in the order
     * they were sent; unknown strings are ignored.
     */
    private val actionHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val action = msg.obj as String
            when (action) {
                "action_stop_asr" -> handleStopAsr()
                "ACTION_APP_SWITCH_BACKGROUND" -> onAppSwitch(true)
                "action_app_switch_front" -> onAppSwitch(false)
                "action_clear_translate" -> clearTranslateAdapter()
            }
        }
    }

    /** 处理翻译设备的连接状态变化 更新UI显示 已连接时上报设备 */
    fun onConnectStatusChanged(headsetConnectModel: MiniTranslatorConnectModel) {
        connectState = headsetConnectModel.status
        // Status 4 hides the banner, uploads use logs and reports the device for auth; every other
        // status shows the banner and aborts recording.
        when (connectState) {
            4 -> {
                updateConnectionBanner(true, headsetConnectModel.device)
                UseLogManager.getInstance().uploadUseLogsAsync(headsetConnectModel.device?.address, false)
                notifyDeviceAddress(headsetConnectModel.device?.address)
                reportConnectedDevice()
            }

            else -> {
                updateConnectionBanner(false, headsetConnectModel.device)
            }
        }
    }

    fun notifyDeviceAddress(address: String?) {
    }
}
