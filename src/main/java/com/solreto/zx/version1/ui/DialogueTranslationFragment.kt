/*
 * Runs a two-sided conversation translation screen with a left and a right language pane, a
 * microphone button for each side, a typed-text input and a list of past exchanges loaded from the
 * view model a page at a time. A mic press goes through startRecording to MainService. The
 * TranslateDispatcher listener registered in onCreateView then calls back: onFlagsChanged adds a
 * new row, onTranslateResult and onTranslateSentence copy FailureCounter's recognized and
 * translated text into currentTranslateModel, and saveTranslation persists it. Broadcasts reach
 * NewTransReceiver, which passes them through actionHandler to the main looper. The chosen
 * languages are stored in SharedPreferences under "askSpName" and mirrored in leftLangMode and
 * rightLangMode. onCreateView must inflate binding before setupTranslateList and registerReceivers
 * run, because both use it and set the lateinit fields.
 */
package com.solreto.zx.version1.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.solreto.zx.databinding.FragmentDialogueTranslationBinding
import com.solreto.zx.version1.model.HeadsetConnectModel
import com.solreto.zx.version1.ui.adapter.DialogueTranslateAdapter
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.version1.viewmodel.DialogueTranslationViewModel
import com.solreto.zx.version1.viewmodel.TranslateHeadsetViewModel
import com.solreto.zx.wastrans.MainService
import com.solreto.zx.wastrans.activity.OfflinePurchaseDownloadActivity
import com.solreto.zx.wastrans.activity.SelectLangActivity
import com.solreto.zx.wastrans.activity.SelectOfflineLangActivity
import com.solreto.zx.wastrans.bean.TransLateModel
import com.solreto.zx.wastrans.bean.TranslateLanModel
import dialog.ConfirmDialog
import app.region.ForcedLoginDialogUtil
import app.region.Logger
import app.region.SwipeRefreshHelper
import app.region.TimeLimitManager
import app.region.ToastUtils
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import app.bluetooth.ForegroundServiceManager
import app.bluetooth.SoundPlayer
import app.bluetooth.TranslateDispatcher
import app.bluetooth.UseLogManager
import app.config2.FailureCounter
import app.translate2.TranslateCallback
import app.translate.FileUtils
import app.translate.LangNameHelper
import app.translate.OfflineModelManager
import java.util.UUID

/**
 *  对话翻译界面
 */
class DialogueTranslationFragment : JetpackFragment(), TranslateCallback, SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    /**
     * Minimum gap between accepted presses. The mic buttons and the offline switch share
     * lastClickTime, so a press on one also debounces the other.
     */
    private val clickIntervalMs = 500L
    /**
     * Set only from stored preferences or a picker result. addTranslateMode and the label updates
     * read it, so it must be set before the first recording or label refresh, or the lateinit
     * access throws.
     */
    private lateinit var leftLangMode: TranslateLanModel
    private lateinit var rightLangMode: TranslateLanModel
    /**
     * Becomes true when the auth serial status is 1. canStartRecording consults it only after the
     * online-time check has failed.
     */
    private var needOfflineAuth: Boolean = false
    /**
     * The row that the current recording or typed entry fills in. Each call to addTranslateMode
     * replaces it, and every translate callback writes into whatever row it holds at that moment.
     */
    private var currentTranslateModel: TransLateModel? = null
    /**
     * Created and registered in registerReceivers and unregistered in onDestroy, so
     * registerReceivers must have run before the fragment is destroyed.
     */
    private lateinit var newTransReciver: NewTransReceiver
    private lateinit var translateHelperAdapter: DialogueTranslateAdapter
    lateinit var binding: FragmentDialogueTranslationBinding
    /**
     * Built again on every showHeadsetStatusDialog call. It is kept only so the method can skip a
     * second dialog while one is still showing.
     */
    private var statusDialog: ConfirmDialog? = null
    /**
     * Set by showOfflineDownloadDialog. handleDeviceStatusReady reuses it after the purchase page
     * returns, and it stays null until the first download prompt.
     */
    private var hintDialog: ConfirmDialog? = null
    /**
     * The number of history rows loaded so far. It is the offset for the next page request, so
     * after pages of 15 and 10 rows the next load starts at offset 25.
     */
    private var translateCount: Int = 0
    private @Volatile var lastClickTime: Long = 0
    /**
     * Does nothing unless the foreground service is running. It sets the speaking side first, adds
     * the row locally with the typed text, hands the text to the service in a coroutine, and
     * clears the field last, so the text has already been captured when the field is emptied.
     */
    private val submitTypedText: () -> Unit = {
        val service = ForegroundServiceManager.getInstance()
        if (service.ensureServiceRunning()) {
            MainService.getInstance()?.setLeftSideSelected(isLeftSide)
            val userContent = binding.etInput.text.toString()

            addInputTranslation(userContent)

            lifecycleScope.launch { MainService.getInstance()?.onTextInput(userContent) }
            binding.etInput.setText("")
        }
    }
    /**
     * Changed by toggleOfflineMode and by the service through onSpeakStateChanged. It decides
     * which language picker opens and which playback call is used, and it is copied into each new
     * row.
     */
    private var offlineMode = false
    /**
     * True means the trigger bar is shown and the next keyboard-icon tap opens the input area;
     * false means the input area is open.
     */
    private var keyboardVisible: Boolean = false  // 是否显示键盘
    /**
     * True until the first page arrives, so only that first delivery jumps to the bottom. Older
     * pages added later by pull-to-refresh leave the scroll position alone.
     */
    private var scrollPending: Boolean = true
    /**
     * The last headset status code passed to handleHeadsetStatus. Only the value 4 triggers any
     * further action.
     */
    private var headsetStatus = 1
    /**
     * Set by the mic click and long-click listeners just before startRecording. It is passed to
     * applySkipVad, selects the hint text, and decides whether lifting the finger sends an abort.
     */
    private var isLongClick: Boolean = false
    /**
     * Fed every 50 ms from FailureCounter.displayScale while the refresh runnable is posted.
     */
    private var progress = 0F  // 记录录音时动画的百分比

    /**
     * Request codes 1 to 5 for startActivityForResult. onActivityResult tells the pickers and the
     * purchase page apart by them, and the menu uses 123 separately.
     */
    private val requestLeftLang = 1          // 左边语言
    private val requestRightLang = 2         // 右边语言
    private val requestLeftOffline = 3       // 左边 离线或线语言
    private val requestRightOffline = 4      // 右边 离线或线语言
    private val requestOfflineDownload = 5
    /**
     * Created in setupRefreshAndList. onRefresh calls finishRefresh on it, so it must be set
     * before any pull-to-refresh happens.
     */
    private lateinit var customRefreshHelper: SwipeRefreshHelper

    /**
     * Scoped to this fragment and holds the history list. commonViewModel and
     * translateHeadsetViewModel are scoped to the activity, so other fragments of the same
     * activity share them.
     */
    val dialogueViewModel: DialogueTranslationViewModel by viewModels { DialogueTranslationViewModel.DialogueTranslationFactory(AskApplication.translateRepository) }
    private val commonViewModel: CommonViewModel by activityViewModels { CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository) }
    val translateHeadsetViewModel: TranslateHeadsetViewModel by activityViewModels { TranslateHeadsetViewModel.TranslateHeadsetViewModelFactory(AskApplication.translateRepository) }

    /**
     * Uses the no-argument Handler, so it is bound to the looper of the thread that constructs the
     * fragment.
     */
    private val refreshHandler = Handler()
    // 录音期间每 50ms 同步一次录音音量
    private val refreshRunnable: Runnable = object : Runnable {
        // Reposts itself every 50 ms with no end of its own. It stops only when onStateChanged,
        // onFlagsChanged or onDestroy removes it from refreshHandler.
        override fun run() {
            setProgress(FailureCounter.displayScale)
            refreshHandler.postDelayed(this, 50)
        }
    }
    /**
     * Chosen by startRecording, onFlagsChanged and the keyboard icons. addTranslateMode reads it
     * to set the row's side and its from and to languages.
     */
    private var isLeftSide: Boolean = false  // 是否点击的左边录音按钮

    @SuppressLint("HandlerLeak")
    private val actionHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val action = msg.obj as String
            when (action) {
                "action_stop_asr" -> onRecordComplete()

                "action_clear_translate" -> {  // 清空翻译
                    clearTranslateList()
                }

                "action_app_switch_front" -> handleAppSwitch(false)  // 进入前台

                "ACTION_APP_SWITCH_BACKGROUND" -> handleAppSwitch(true)  // 进入后台

                "action_need_login_use" -> {  // 未登录
                    // requireActivity throws when the fragment is detached, so each dialog branch
                    // first checks isAdded.
                    if (isAdded && getForcedLoginDialogUtil() != null) {
                        getForcedLoginDialogUtil()?.showLoginDialog(requireActivity())
                    }
                }

                "action_offline_auth_need_network" ->  // 首次需联网激活
                    if (isAdded && getForcedLoginDialogUtil() != null) {
                        getForcedLoginDialogUtil()?.showNeedNetworkDialog(requireActivity())
                    }

                "action_need_purchase_use" ->  // 需要购买
                    if (isAdded && getForcedLoginDialogUtil() != null) {
                        getForcedLoginDialogUtil()?.showNeedPurchaseDialog(requireActivity(), offlineMode)
                    }
            }
        }
    }

    /**
     * Registered with observeForever, so it stays active after the view is gone until onDestroy
     * removes it. A value that is not a Boolean makes the cast throw.
     */
    private val loginObserver: Observer<Any?> = Observer<Any?> { loginStatus: Any? ->
        onLoginStatusChanged(loginStatus as Boolean)
    }

    /**
     * Observed with viewLifecycleOwner, so headset updates stop when the view is destroyed.
     */
    private val headsetObserver: Observer<HeadsetConnectModel> =
        Observer<HeadsetConnectModel> { headsetStatus: HeadsetConnectModel ->
            onHeadsetStatusObserved(headsetStatus)
        }

    private fun clearTranslateList() {
        clearTranslateAdapterData()
    }

    private fun isScrollPending(): Boolean {
        return scrollPending
    }

    private fun getForcedLoginDialogUtil(): ForcedLoginDialogUtil? {
        return forcedLoginOrRechargeDialogUtil
    }

    fun setProgress(`val`: Float) {
        progress = `val`
    }

    fun setTranslateCount(`val`: Int) {
        translateCount = `val`
    }

    /**
     * Registers the history observer before the adapter is created. The observer runs only once
     * the view lifecycle has started, and by then the adapter field has been assigned. It then
     * wires the adapter into the list, sets the empty view and binds the click and touch
     * listeners.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun setupTranslateList() {

        initBaseView()

        // 观察翻译列表，分页加载
        val liveData = dialogueViewModel.transLateModelsLiveData
        // Each page holds older rows and is inserted at index 0. A page of fewer than 15 rows
        // turns pull-to-refresh off because no older rows remain: a page of 10 disables it and
        // moves the offset up by 10. A null value would throw at the non-null assertion.
        liveData.observe(viewLifecycleOwner) { translateModels ->
            if (translateModels != null && translateModels.size < 15) {
                binding.srlRefresh.isEnabled = false
            }
            translateHelperAdapter.addData(0, translateModels!!)
            setTranslateCount(translateCount + translateModels.size)
            if (isScrollPending()) {
                binding.rlData.scrollToPosition(translateHelperAdapter.itemCount - 1)
                scrollPending = false
            }
        }

        // 初始化翻译列表
        translateHelperAdapter = DialogueTranslateAdapter(null)

        // Tapping a row replays its translation. The tap is ignored when no service instance
        // exists.
        translateHelperAdapter.setClickListener { view, position ->
            val translateService = MainService.getInstance()
            if (translateService != null) {
                val translateModel = translateHelperAdapter.data[position] as TransLateModel
                translateService.playTranslation(translateModel, false)
            }
        }

        setupRefreshAndList(translateHelperAdapter);

        binding.rlData.scrollToPosition(translateHelperAdapter.itemCount - 1)
        translateHelperAdapter.setEmptyView(R.layout.empty_view_normal_mode)
        binding.offlineSwitch.setCurrentMode(offlineMode)
        binding.setClickListener(this)
        bindRecordTouchListeners()

        // Runs after setEmptyView so that the empty layout exists to look up.
        translateHelperAdapter.emptyLayout?.findViewById<TextView>(R.id.tvEmpty)?.setText(getString(R.string.text_dialogue_empty_hint))
    }

    /** 首屏：从数据库读取第一页对话记录 */
    private fun initBaseView() {
        // Requests the first page at offset translateCount, which is 0 on first use, with mode 3,
        // the mode onCreateView sets. The rows arrive through the observer in setupTranslateList.
        dialogueViewModel.loadTransLateModels("", translateCount, 3)
    }

    /** 添加键盘输入的对话 */
    private fun addInputTranslation(text: String) {
        // Creates the row on the side chosen by the keyboard icon, then fills in the typed text.
        // transContent stays empty until onTranslateSentence copies in the translation.
        addTranslateMode()
        currentTranslateModel?.transContent = ""
        currentTranslateModel?.content = text
    }

    /**
     * A press within 500 ms of the last accepted one is dropped; at 1000 ms and 1300 ms, for
     * example, the second is ignored. While recognition runs, a press sends the abort broadcast.
     * Otherwise the service check and canStartRecording must both pass before the side is recorded
     * and applySkipVad is called. An early return leaves lastClickTime unchanged, so a refused
     * press does not start a new debounce window.
     */
    @Synchronized
    fun startRecording(isClickLeft: Boolean) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime < clickIntervalMs) {
            return
        }

        if (MainService.asrRunning) {
            sendActionBroadcast("ACTION_ABORT_HANDSET")
        } else {
            //等待前台服务正常
            val service = ForegroundServiceManager.getInstance()
            val serviceStatus = service.ensureServiceRunning()
            if (!serviceStatus) {
                return
            }
            if (!canStartRecording()) {
                return
            }

            this.isLeftSide = isClickLeft
            val instance = MainService.getInstance()
            instance?.applySkipVad(isClickLeft, isLongClick)
        }
        lastClickTime = currentTimeMillis
    }

    /**
     * The arguments are not used. onPartialResult reads FailureCounter.asrContent instead, and the
     * call is posted to the UI thread because it changes the adapter and the RecyclerView.
     */
    override fun onTranslateResult(recognizedLang: TranslateLanModel, text: String, isFinal: Boolean, index: Int) {
        if (!isAdded) return
        requireActivity().runOnUiThread {
            onPartialResult()
        }
    }

    /**
     * Does nothing when there is no current row to fill. Otherwise the translated text is copied
     * in on the UI thread.
     */
    override fun onTranslateSentence(recognizedLang: TranslateLanModel?, content: String?, translateContent: String?, isFinal: Boolean, index: Int, input: Boolean) {
        if (isAdded && currentTranslateModel != null) {
            requireActivity().runOnUiThread {
                refreshTranslationContent()
            }
        }
    }

    /**
     * When the row has no translation yet, it takes FailureCounter.translatedContent. Online
     * playback uses playTextToSpeech and offline uses playIfNotPlaying. Nothing plays and the
     * playing flag is not set when the service is missing or the translation is still empty.
     */
    override fun onPlayStateChanged(isOnlinePlay: Boolean)  {
        val transService = MainService.getInstance()
        if (transService != null) {
            if (TextUtils.isEmpty(currentTranslateModel?.transContent) && !TextUtils.isEmpty(FailureCounter.translatedContent)) {
                currentTranslateModel?.transContent = FailureCounter.translatedContent
            }
            if (!TextUtils.isEmpty(currentTranslateModel?.transContent)) {
                if (isOnlinePlay) {
                    transService.playTextToSpeech(currentTranslateModel, false)
                } else {
                    transService.playIfNotPlaying(currentTranslateModel, false)
                }
                currentTranslateModel?.setPlaying(true)
            }
        }
    }

    /**
     * Persists the current row only when both its source text and its translation are non-empty,
     * so a recording with no translation is never stored.
     */
    override fun saveTranslation() {
        val translateModel = currentTranslateModel
        if (translateModel != null && !TextUtils.isEmpty(translateModel.content) && !TextUtils.isEmpty(
                translateModel.transContent
            )
        ) {
            className
            dialogueViewModel.insert(translateModel)
        }
    }

    /**
     * Stops the volume polling and restores both mic icons. The isLeft argument is not used.
     */
    override fun onStateChanged(isLeft: Boolean) {
        if (isAdded) {
            refreshHandler.removeCallbacks(refreshRunnable)

            postResetMicrophones()
        }
    }

    /**
     * Checks isAdded first, because the reset is posted through the activity and touches the
     * binding.
     */
    private fun postResetMicrophones() {
        if (!isAdded) return

        // 恢复麦克风界面（放回主线程）
        activity?.runOnUiThread {
            resetMicrophoneViews()
        }
    }

    /**
     * Both mics get their idle images whichever side recorded, and the recording hint and bottom
     * layout are hidden.
     */
    private fun resetMicrophoneViews() {
        // 恢复默认图标
        binding.ivMicLeft.setImageResource(R.mipmap.ic_microphone_left)
        binding.ivMicRight.setImageResource(R.mipmap.ic_microphone_right)
        binding.layRecordingHint .setVisibility(View.GONE);
        binding.layBottom .setVisibility(View.GONE);
    }

    private fun handleAppSwitch(isFromBackground: Boolean) {
        // 前后台切换暂不处理
    }

    /**
     * Loads the next older page at the current translateCount offset. finishRefresh is called at
     * once rather than after data arrives, and the rows come in later through the LiveData
     * observer.
     */
    override fun onRefresh() {
        dialogueViewModel.loadTransLateModels("", translateCount, 3)
        customRefreshHelper.finishRefresh();
    }

    /**
     * Clicks from every view in the layout arrive here, because setupTranslateList sets
     * binding.setClickListener(this).
     */
    override fun onClick(view: View) {
        when (view.id){
            R.id.btTrans -> submitTypedText()
            R.id.btCancel -> {
                // 隐藏键盘输入
                val inputArea = binding.layInputArea
                inputArea.visibility = View.GONE
                hideSoftKeyboard()

                //显示底部触发键盘
                binding.layInputTrigger.postDelayed(
                        {
                            binding.layInputTrigger.visibility = View.VISIBLE
                        },
                        100
                )
                // Setting this to true makes the next keyboard-icon tap open the input area again.
                keyboardVisible = true
            }

            // The left icon makes typed text come from the left language. The same icon also
            // closes the input area when it is open.
            R.id.imgKeyboardFrom -> {
                isLeftSide = true
                if (keyboardVisible) {
                    showTextInput()
                    keyboardVisible = false
                } else {
                    keyboardVisible = true
                    binding.layInputTrigger.visibility = View.VISIBLE
                    binding.layInputArea.visibility = View.GONE
                }
            }

            // Mirrors the left icon, with typed text coming from the right language.
            R.id.imgKeyboardTo -> {
                isLeftSide = false
                if (keyboardVisible) {
                    showTextInput()
                    keyboardVisible = false
                } else {
                    keyboardVisible = true
                    binding.layInputTrigger.visibility = View.VISIBLE
                    binding.layInputArea.visibility = View.GONE
                }
            }

            R.id.onOfflineSwitchView -> {
                val now = System.currentTimeMillis()
                // Shares lastClickTime with the mic buttons, so a mic press within 500 ms also
                // blocks this switch.
                if (now - lastClickTime < clickIntervalMs) { // 防抖
                    return
                }
                toggleOfflineMode()
                lastClickTime = System.currentTimeMillis()
            }

            R.id.imgChange -> swapLanguages()

            // The language cannot be changed while recognition runs. Offline mode opens the
            // offline picker, and the result is told apart by request code 3 or 1.
            R.id.clTitleTransFrom -> {
                if (MainService.asrRunning) return
                if (this.offlineMode) {
                    val intent = Intent(requireActivity(), SelectOfflineLangActivity::class.java)
                    intent.putExtra("isLeft", true)
                    startActivityForResult(intent, requestLeftOffline)
                } else {
                    val mIntent = Intent(requireActivity(), SelectLangActivity::class.java)
                            .putExtra("isLeft", true)
                    startActivityForResult(mIntent, requestLeftLang)
                }
            }

            // The right-side intents carry no "isLeft" extra. onActivityResult still knows the
            // side from request code 4 or 2.
            R.id.clTitleTransTo -> {
                if (MainService.asrRunning) return
                if (this.offlineMode) {
                    startActivityForResult(
                            Intent(
                                    requireActivity(),
                                    SelectOfflineLangActivity::class.java
                            ), requestRightOffline
                    )
                } else {
                    startActivityForResult(
                            Intent(
                                    requireActivity(),
                                    SelectLangActivity::class.java
                            ), requestRightLang
                    )
                }

            }

            R.id.ivBack -> finishHost()

            R.id.ivMenu -> {
                val mIntent = Intent(requireActivity(), MenuActivity::class.java)
                        .putExtra("go_menu_type", 1)
                // Request code 123 is the one applyFontSizeSetting looks for, so returning from
                // the menu reapplies the font size.
                startActivityForResult(mIntent, 123)
            }
        }
    }

    /**
     * Called when the purchase page returns. With two or more models it switches to offline mode
     * and cancels the hint. With exactly one it shows the existing hint with the second message.
     * With none it does nothing.
     */
    fun handleDeviceStatusReady() {
        val modelCount = OfflineModelManager.getInstance().getOfflineModelCount()
        if (modelCount >= 2) {
            this.toggleOfflineMode()
            hintDialog?.cancel()
        } else if (modelCount == 1) {
            if (hintDialog != null) {
                hintDialog!!.getContentView().setText(getString(R.string.text_use_offline_download_hint_two))
                if (!hintDialog!!.isShowing) {
                    hintDialog!!.show()
                }
            }
        }
    }

    /**
     * The font size is checked whatever the result. Language choices are applied only on RESULT_OK
     * and need a non-null Intent, because data is force-unwrapped. The purchase request code is
     * handled even when the page was cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        applyFontSizeSetting(requestCode)

        if (resultCode == Activity.RESULT_OK) {
            // 选择在线语言（左或右）
            if (requestCode == requestLeftLang) {
                // 左边语言
                val translateMode = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (translateMode != null) saveLanguage(true, translateMode)
            } else if (requestCode == requestRightLang) {
                // 右边语言
                val translateMode = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (translateMode != null) saveLanguage(false, translateMode)
            }

            // 选择离线语言（左或右）
            else if (requestCode == requestLeftOffline) {
                // 左边语言
                val translateMode = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (translateMode != null) saveLanguageFromSelect(true, translateMode)
            } else if (requestCode == requestRightOffline) { // 右边语言
                val translateMode = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (translateMode != null) saveLanguageFromSelect(false, translateMode)
            }
        }

        // 离线购买页返回
        if (requestCode == requestOfflineDownload) {
            handleDeviceStatusReady()
        }
    }

    override fun finishHost() {
        requireActivity().finish()
    }

    /**
     * Recognition has started, so registerEventBus from the base class is called.
     */
    override fun onTranslateStart()  {
        registerEventBus()
    }

    /**
     * Mirrors the service's mode without the toast or checks that toggleOfflineMode uses. Entering
     * offline mode reloads the stored languages, and both modes restyle the panes.
     */
    override fun onSpeakStateChanged(useOffline: Boolean) {
        if (isAdded) {
            offlineMode = useOffline
            if (useOffline) {
                loadSavedLanguages()
            }
            updateLanguageBackgrounds(useOffline)
        }
    }

    /**
     * Sends a broadcast that carries only its action. It uses requireActivity, so it must be
     * called while the fragment is attached.
     */
    fun sendActionBroadcast(action: String) {
        val intent = Intent(action)
        requireActivity().sendBroadcast(intent)
    }

    /**
     * Leaving online mode needs offline readiness, or the recharge dialog is shown, and two
     * offline models, or the download dialog is shown. Returning to online is never checked. After
     * the flip, entering offline mode calls ensureDefaultModels before setOfflineService.
     */
    @Synchronized
    private fun toggleOfflineMode() {
        if (!offlineMode) {
            if(!OfflineModelManager.getInstance().isOfflineReady()) {
                forcedLoginOrRechargeDialogUtil.showRechargeDialog(requireActivity(), {
                  onRechargeDialogConfirm()
                })
                return
            } else if (!OfflineModelManager.getInstance().hasTwoOfflineModels()) {
                showOfflineDownloadDialog()
                return
            }
        }

        offlineMode = !offlineMode
        binding.offlineSwitch.setCurrentMode(offlineMode)

        val msgId = if (offlineMode) R.string.text_switch_offline_mode else R.string.text_switch_online_mode
        ToastUtils.getInstance().showShortToast(activity, getString(msgId))
        if (offlineMode) {
            OfflineModelManager.getInstance().ensureDefaultModels()
        }
        OfflineModelManager.getInstance().setOfflineService(offlineMode)
    }

    private fun showOfflineDownloadDialog() {
        // A new dialog each time, stored so that handleDeviceStatusReady can update and show it
        // again later.
        hintDialog = ConfirmDialog(requireActivity())
        var hintText = getString(R.string.text_use_offline_download_hint_one)

        // With exactly one model downloaded the second hint is shown; any other count keeps the
        // first.
        if (OfflineModelManager.getInstance().getOfflineModelCount() == 1) {
            hintText = getString(R.string.text_use_offline_download_hint_two)
        }

        hintDialog!!.getTitleView().setText(getString(R.string.text_dialog_hint))
        hintDialog!!.getContentView().setText(hintText)
        hintDialog!!.getCancelView().setText(getString(R.string.text_exit_cancel))
        hintDialog!!.getCancelView().setTextColor(resources.getColor(R.color.black))
        hintDialog!!.getConfirmView().setText(getString(R.string.text_offline_download))
        hintDialog!!.getCancelView().setOnClickListener(View.OnClickListener { v -> hintDialog!!.cancel() })
        hintDialog!!.getConfirmView().setOnClickListener(View.OnClickListener { v ->
            openOfflinePurchase()
        })
        hintDialog!!.setCancelable(true)
        hintDialog!!.show()
    }

    /**
     * Releases the login/recharge dialog helper before opening the purchase page.
     */
    private fun onRechargeDialogConfirm() {
        forcedLoginOrRechargeDialogUtil.release()
        openOfflinePurchase()
        FileUtils.onOpenPurchase()
    }

    fun openOfflinePurchase() {
        // Request code 5 makes onActivityResult call handleDeviceStatusReady when this page
        // returns.
        startActivityForResult(Intent(activity, OfflinePurchaseDownloadActivity::class.java), requestOfflineDownload)
    }

    /** 检查是否可以开始录音 */
    fun canStartRecording(): Boolean {
        // Valid online time always allows recording. Without it, recording is blocked only when
        // activation is still pending, which shows the status-1 dialog.
        if (TimeLimitManager.getInstance().isUserOnlineTimeValid()) {
            return true
        }

        if (needOfflineAuth) {
            showHeadsetStatusDialog(1)
            return false
        }
        return true
    }

    /** 更新 长按/点击 提示 */
    private fun updateLongClickHints() {
        // Both sides get the same hint, picked by whether the last press was a long press.
        if (isLongClick) {
            binding.tvHintLeft.text = getString(R.string.text_dialogue_long_click_hint)
            binding.tvHintRight.text = getString(R.string.text_dialogue_long_click_hint)
        } else {
            binding.tvHintLeft.text = getString(R.string.text_dialogue_click_hint)
            binding.tvHintRight.text = getString(R.string.text_dialogue_click_hint)
        }
    }

    private fun addModelToAdapter() {
        // Appends the row at the end, where new exchanges go, while older history is inserted at
        // the front. It is reached through runOnUiThread from addTranslateMode.
        translateHelperAdapter.addData(currentTranslateModel!!)
        translateHelperAdapter.notifyDataSetChanged()
        Logger.logVerbose(className, "开始创建聊天对话框")
    }

    fun sendActionMessage(msgText: String) {
        // The handler chooses its branch from the string in obj. The what value is not read.
        val msg = actionHandler.obtainMessage()
        msg.obj = msgText
        msg.what = 1
        actionHandler.sendMessage(msg)
    }

    fun handleHeadsetStatus(headsetModel: HeadsetConnectModel) {
        // Status 4 records the playback device only the first time, while connectedDevicePlay is
        // still null, and then plays a sound and uploads the use logs. Every status-4 update then
        // asks for the binding device. Other statuses are only stored.
        this.headsetStatus = headsetModel.status

        if (headsetStatus == 4) {
            className
            if (HeadsetConnectModel.connectedDevicePlay == null) {
                HeadsetConnectModel.connectedDevicePlay = headsetModel.device
                SoundPlayer.instance.playErrorSound()
                UseLogManager.getInstance().uploadUseLogsAsync(headsetModel.device?.address, false)
            }
            sendLoginSuccessInfo()
        } else {
            className
        }
    }

    private fun sendLoginSuccessInfo() {
        className
        // The binding device is fetched only when both the inherited loginModel and a connected
        // headset are present.
        if (loginModel != null && HeadsetConnectModel.connectedDevice != null) {
            commonViewModel.fetchBindingDevice()
        }
    }

    private fun onLoginStatusChanged(loginStatus: Boolean) {
        className
        // A true value is the only one that triggers the binding-device request.
        if (loginStatus) {
            sendLoginSuccessInfo()
        }
        className
    }

    private fun onHeadsetStatusObserved(headsetStatus: HeadsetConnectModel) {
        className
        handleHeadsetStatus(headsetStatus)
    }

    private fun applyFontSizeSetting(requestCode: Int) {
        // Only the menu's request code 123 applies the stored font size, which defaults to 18, and
        // redraws the whole list.
        val TYPEMENUSET = 123
        if (requestCode == TYPEMENUSET) {
            val fontSize = SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 18)
            translateHelperAdapter.setFontSize(fontSize)
            translateHelperAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Undoes what onCreateView and registerReceivers set up: the polling, the dispatcher
        // listener, the receiver and the forever observer. It also aborts any recording in
        // progress.
        super.onDestroy()
        refreshHandler.removeCallbacks(refreshRunnable)
        TranslateDispatcher.getInstance().removeListener(this)
        val activity = activity
        activity?.unregisterReceiver(newTransReciver)
        forcedLoginOrRechargeDialogUtil?.release()
        sendActionBroadcast("ACTION_ABORT_HANDSET")

        commonViewModel.getBindingDevice().removeObserver(loginObserver)
        className
    }

    /**
     * Only a stored, non-null language replaces the current one, so a missing preference keeps the
     * previous value and label.
     */
    private fun loadSavedLanguages() {
        // 恢复 左右语言选择
        val leftLang = SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left")
                as TranslateLanModel?
        val rightLang = SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right")
                as TranslateLanModel?
        if (leftLang != null) {
            leftLangMode = leftLang
            updateLeftLanguageLabel()
        }
        if (rightLang != null) {
            rightLangMode = rightLang
            updateRightLanguageLabel()
        }
    }

    fun observeViewModels() {
        // 获取同步耳机的状态的变化
        translateHeadsetViewModel.bluetoothStatusLiveData.observe(viewLifecycleOwner, headsetObserver)

        // 耳机登录状态
        commonViewModel.getBindingDevice().observeForever(loginObserver)
        commonViewModel.getAuthSerialNum().observe(viewLifecycleOwner) { serialNumModel ->
            if (serialNumModel == null) return@observe

            // Only status 1 changes the flag, setting it to true. Status 4 and every other value
            // leave it as it is.
            val status = serialNumModel.status
            if (status == 4) {
                // 不做处理
            } else if (status == 1) {
                setOnlineAuthNeeded(true)
            }
        }
    }

    /** 更新首次联网激活状态 */
    private fun setOnlineAuthNeeded(needed: Boolean) {
        needOfflineAuth = needed
    }

    /** 接收广播 */
    fun registerReceivers() {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver. The
        // languages are reloaded before checkOfflineIntent, then the view models are observed.
        newTransReciver = NewTransReceiver()

        val intentFilter = IntentFilter()
        intentFilter.addAction("action_stop_asr")
        intentFilter.addAction("action_clear_translate")
        intentFilter.addAction("action_app_switch_front")
        intentFilter.addAction("ACTION_APP_SWITCH_BACKGROUND")
        intentFilter.addAction("action_need_login_use")
        intentFilter.addAction("action_need_purchase_use")
        intentFilter.addAction("action_offline_auth_need_network")
        val activity = activity
        if (activity != null) {
            activity.registerReceiver(newTransReciver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        }

        // 获取保存的左右语言
        reloadSavedLanguages()

        // 检测是否启用离线模式
        checkOfflineIntent()

        applyFontSizeSetting(113)

        // 观察 viewModel
        observeViewModels()
    }

    /**
     * 切换 在线 和 离线 模式切换
     */
    fun checkOfflineIntent() {
        // offlineMode starts false, so a true extra on the host's intent turns offline mode on,
        // subject to the checks in toggleOfflineMode.
        if (requireActivity().getIntent().getBooleanExtra("offlineMode", false)) {
            toggleOfflineMode()
        }
    }

    /** 读取保存的语言 */
    private fun reloadSavedLanguages() {
        // 恢复 左右语言选择
        val leftLang = SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left")
                as TranslateLanModel?
        val rightLang = SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right")
                as TranslateLanModel?
        if (leftLang != null) {
            // Works the same way as loadSavedLanguages: each side is replaced only when its
            // preference is non-null.
            leftLangMode = leftLang
            updateLeftLanguageLabel()
        }
        if (rightLang != null) {
            rightLangMode = rightLang
            updateRightLanguageLabel()
        }
    }

    /**
     * Reads both stored languages with non-null casts, so both preferences must exist. It writes
     * them back swapped, so a stored left A and right B become left B and right A. It then tells
     * the service through ACTION_TRANS_CODE_MODIFY and refreshes both labels. Nothing happens
     * while recognition runs.
     */
    @Synchronized
    private fun swapLanguages() { // 切换左右语言
        if (MainService.asrRunning) return

        rightLangMode = SharedPreferencesUtil.getPreferences(
                        AskApplication.getAppContext(), "askSpName", "sp_translate_model_left") as TranslateLanModel
        leftLangMode = SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(), "askSpName", "sp_translate_model_right") as TranslateLanModel
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left", leftLangMode)
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right", rightLangMode)

        val intent = Intent("ACTION_TRANS_CODE_MODIFY")
        intent.putExtra("action_switch_lang_model", true)

        requireActivity().sendBroadcast(intent)
        updateLeftLanguageLabel()
        updateRightLanguageLabel()
    }

    /**
     * 录音播放动画
     */
    private fun showRecordingHint() {
        // 找到对应语言
        var hint: String =
            resources.getString(R.string.text_recording_main_hint)

        // The hint names the speaking side's language by appending the label currently shown on
        // that side.
        if (isLeftSide) {
            hint += " " + binding.tvLeftLang.text
        } else {
            hint += " " + binding.tvRightLang.text
        }
        // 中文语言去空格
        val localeString: String? = SharedPreferencesUtil.getString(
            "askSpName", "defaultLanguage"
        )
        // This removes every space, including those inside the base hint, so "X Y" becomes "XY".
        if (!TextUtils.isEmpty(localeString) && localeString!!.startsWith("zh")) {
            hint = Regex(" ").replace(hint, "")
        }

        binding.layRecordingHint .setVisibility(View.VISIBLE);
        // GIF图
        val activity = activity
        if (activity != null) {
            Glide.with(activity)
                .asGif()
                .load(R.drawable.gif_recording)
                .into(binding.ivRecordingGif);
        }

        // 文本
        binding.tvRecordingHint .setText(hint);
    }

    /**
     * 输入
     */
    private fun showTextInput() {
        // 隐藏下面的 ，show出输入框
        binding.layInputTrigger.visibility = View.GONE
        // Hides the trigger bar, shows the input area, focuses the field and raises the keyboard,
        // then scrolls so the newest row stays visible.
        binding.layInputArea.visibility = View.VISIBLE
        binding.etInput.setFocusable(true)
        binding.etInput.requestFocus()
        // 弹出键盘
        UIUtil.showKeyboard(requireActivity(), binding.etInput)

        binding.rlData.scrollToPosition(translateHelperAdapter.itemCount - 1)
    }

    /**
     * In offline mode both panes use the same background. Only the left text colour and the
     * drop-down icon change between modes.
     */
    private fun updateLanguageBackgrounds(offline: Boolean) {
        if (offline) {
            binding.layLeftLang.background = resources.getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg)
            binding.layRightLang.background = resources.getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg)
            binding.tvLeftLang .setTextColor(resources.getColor(R.color.white));
            binding.ivDropDown.setImageResource(R.mipmap.ic_select_drop_down_white)

        } else {
            binding.layLeftLang.background = resources.getDrawable(R.drawable.shape_normal_translate_top_select_lang_left_bg)
            binding.layRightLang.background = resources.getDrawable(R.drawable.shape_normal_translate_top_select_lang_right_bg)
            binding.tvLeftLang.setTextColor( resources.getColor(R.color.color_3333333) )
            binding.ivDropDown.setImageResource(R.mipmap.ic_select_drop_down_grey)

        }
    }

    /** 离线 或在线 左边 语言显示*/
    private fun updateLeftLanguageLabel() {
        // The label comes from the flag code. When the model's name is "中文" and the code is not
        // "zh", getShowName supplies the text instead.
        val leftLabel = LangNameHelper.getLangName(AskApplication.getAppContext(), leftLangMode.getFlagCode())
        binding.tvLeftLang.text = leftLabel
        if (leftLangMode.name == "中文") {
            if (leftLangMode.getFlagCode() != "zh") {
                val contentText = LangNameHelper.getShowName(AskApplication.getAppContext(), leftLangMode.getFlagCode())
                binding.tvLeftLang .setText(contentText);
            }
        }
    }
    /** 离线 或在线 右边 语言显示*/
    private fun updateRightLanguageLabel() {
        // Same rule as the left label, applied to rightLangMode.
        val rightLabel = LangNameHelper.getLangName(AskApplication.getAppContext(), rightLangMode.getFlagCode())
        binding.tvRightLang  .setText(rightLabel);
        if (rightLangMode.name == "中文") {
            if (rightLangMode.getFlagCode() != "zh") {
                val contentText = LangNameHelper.getShowName(AskApplication.getAppContext(),  rightLangMode.getFlagCode())
                binding.tvRightLang  .setText(contentText);
            }
        }
    }

    /** 显示录音麦克风动画，isLeftSide 为 true 表示左边录音 */
    private fun updateRecordIcons() {
        // Only the speaking side's mic gets the animated GIF, which stays until
        // resetMicrophoneViews restores both icons.
        val activity: FragmentActivity? = getActivity()
        if (isLeftSide) {
            if (activity != null) {
                Glide.with(activity)
                    .asGif()
                    .load(R.drawable.ic_normal_record_left)
                    .into(binding.ivMicLeft);
            }
        } else {
            if (activity != null) {
                Glide.with(activity)
                    .asGif()
                    .load(R.drawable.ic_normal_record_right)
                    .into(binding.ivMicRight);
            }
        }
        showRecordingHint()
    }

    /** 开始录音时更新界面并创建新的对话 */
    override fun onFlagsChanged(isLeft: Boolean, isAutoLang: Boolean) {
        // Clears the shared recognized and translated text so the new row does not start with the
        // previous exchange. The polling is removed before run() reposts it, so only one 50 ms
        // chain is ever active. Empty rows are cleaned up before the new one is added.
        isLeftSide = isLeft
        FailureCounter.asrContent = ""
        FailureCounter.translatedContent = ""

        refreshHandler.removeCallbacks(refreshRunnable)
        refreshRunnable.run()

        removeEmptyModels()

        updateRecordIcons()
        if (isAdded) {
            requireActivity().runOnUiThread { updateLongClickHints() }
        }
        this.addTranslateMode()
    }

    /** 删除无效的空对话 */
    @Synchronized
    private fun removeEmptyModels() {
        // When a row is removed the index is not advanced, so the row that moves into that slot is
        // checked next. For example, [A, "", "", B] becomes [A, B]. The loop stops early, without
        // notifying the adapter, when it reaches the row still being recorded.
        val dataList = translateHelperAdapter.data

        if (dataList != null && dataList.size > 0) {
            var i = 0
            while (i < dataList.size) {
                val translateModel = dataList.get(i)
                if (translateModel == null || TextUtils.isEmpty(translateModel.getContent())) {
                    // 当前录制中的对话不删除
                    if (MainService.asrRunning && translateModel == currentTranslateModel) {
                        return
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

    /** 更新识别中的内容 */
    private fun onPartialResult() {
        // Replaces the row's text with the latest partial recognition and keeps the list scrolled
        // to the bottom.
        if (currentTranslateModel != null) {
            currentTranslateModel?.content = FailureCounter.asrContent
            translateHelperAdapter.notifyDataSetChanged()
            scrollToLatest()
        }
    }

    /** 刷新翻译的内容 */
    private fun refreshTranslationContent() {
        className
        // Always takes the shared translated text, even when it is empty, and the scroll runs 500
        // ms later.
        currentTranslateModel?.transContent = FailureCounter.translatedContent
        translateHelperAdapter.notifyDataSetChanged()
        binding.rlData.postDelayed({ scrollToLatest() } , 500)
    }

    /**
     * Reached from the "action_stop_asr" broadcast. It resets the mic icons the same way
     * onStateChanged does.
     */
    private fun onRecordComplete() {
        className
        if (isAdded) {
            postResetMicrophones()
        }
    }

    /** 最新 内容 滚动到 最低端 */
    private fun scrollToLatest() {
        // Skipped when the list is empty, since itemCount - 1 would then be -1.
        synchronized(binding.rlData) {
            if (translateHelperAdapter.itemCount > 0) {
                binding.rlData.smoothScrollToPosition(translateHelperAdapter.itemCount - 1)
            }
        }
    }

    /** 增加翻译模式 */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun addTranslateMode() {
        // Builds a blank row for the current side. A left-side row translates left to right and a
        // right-side row translates right to left. The uuid is a random UUID with its dashes
        // removed, 32 characters. The adapter append is posted to the UI thread, and the scroll
        // follows.
        val transLateModel = TransLateModel()
        currentTranslateModel = transLateModel
        currentTranslateModel!!.isLeft = isLeftSide
        currentTranslateModel!!.content = ""
        currentTranslateModel!!.transContent = ""
        currentTranslateModel!!.isReverse = false  // 准备录音，默认不是反向翻译
        currentTranslateModel!!.mode = MainService.currentMode
        currentTranslateModel!!.uuid = UUID.randomUUID().toString().replace("-", "")
        var fromLang: TranslateLanModel
        var toLang: TranslateLanModel

        // 是否左侧录音
        if (isLeftSide) {
            fromLang = leftLangMode
            toLang = rightLangMode
        } else {
            fromLang = rightLangMode
            toLang = leftLangMode
        }
        currentTranslateModel!!.createTime = System.currentTimeMillis()
        currentTranslateModel!!.fromLang = fromLang
        currentTranslateModel!!.toLang = toLang
        currentTranslateModel!!.isHeadset = false
        currentTranslateModel!!.isOffline = offlineMode
        Logger.logVerbose(className, "addTranslateMode " + currentTranslateModel.toString())
        if (currentTranslateModel != null && activity != null) {
            val activity = getActivity()
            activity?.runOnUiThread { this.addModelToAdapter() }
        }
        scrollToLatest()
    }

    /** 存储选择的翻译语言 */
    private fun saveLanguage(isLeft: Boolean, translateLanModel: TranslateLanModel) {
        // The broadcast carries the new language under a side-specific extra. It is persisted
        // under the matching key, then the field and the label are updated.
        val intent = Intent("ACTION_TRANS_CODE_MODIFY")
        if (isLeft) {
            intent.putExtra("action_left_lang_model", translateLanModel)
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left", translateLanModel)
            requireActivity().sendBroadcast(intent)
            leftLangMode = translateLanModel
            updateLeftLanguageLabel()
        } else {
            intent.putExtra("action_right_lang_model", translateLanModel)
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right", translateLanModel)
            requireActivity().sendBroadcast(intent)
            rightLangMode = translateLanModel
            updateRightLanguageLabel()
        }
    }

    /**
     * Online and offline picker results are saved the same way.
     */
    private fun saveLanguageFromSelect(isLeft: Boolean, translateLanModel: TranslateLanModel) {
        saveLanguage(isLeft, translateLanModel)
    }

    private fun clearTranslateAdapterData() {
        // Replaces the list with a new empty one. It is skipped when detached.
        if (isAdded) translateHelperAdapter.setNewInstance(ArrayList())
    }

    /**
     *  创建广播
     */
    inner class NewTransReceiver : BroadcastReceiver() {
        /**
         * Each of the seven registered actions is forwarded unchanged to actionHandler, and any
         * other action is ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("action_stop_asr" == action) {
                sendActionMessage("action_stop_asr")
            } else if ("action_clear_translate" == action) {
                sendActionMessage("action_clear_translate")
            } else if ("action_app_switch_front" == action) {
                sendActionMessage("action_app_switch_front")
            } else if ("ACTION_APP_SWITCH_BACKGROUND" == action) {
                sendActionMessage("ACTION_APP_SWITCH_BACKGROUND")
            } else if ("action_need_login_use" == action) {
                sendActionMessage("action_need_login_use")
            } else if ("action_need_purchase_use" == action) {
                sendActionMessage("action_need_purchase_use")
            } else if ("action_offline_auth_need_network" == action) {
                sendActionMessage("action_offline_auth_need_network")
            }
        }
    }

    /** 展示不可使用弹框 */
    private fun showHeadsetStatusDialog(status: Int) {
        // Returns while a dialog is already showing, so repeated refusals do not stack dialogs.
        // The message depends on status 1, 4 or 0 and includes the connected device's address.
        // Only the OK button is left visible.
        if (statusDialog != null && statusDialog!!.isShowing) {
            return
        }
        statusDialog = ConfirmDialog(requireActivity())
        val bluetoothDevice = HeadsetConnectModel.connectedDevice
        if (status == 1) {
            statusDialog!!.getContentView()?.setText(
                    getString(R.string.text_setting_unbind_error) + "\n" + bluetoothDevice?.address
            )
        } else if (status == 4) {
            statusDialog!!.getContentView()?.setText(
                getString(R.string.text_device_disabled) + "\n" + bluetoothDevice?.address + "\n" + getString(R.string.text_offline_recharge_coin_contact)
                )
        } else if (status == 0) {
            statusDialog!!.getContentView()?.setText(
                    getString(R.string.text_bluetooth_device_unavailable) + "\n" + bluetoothDevice?.address + "\n" + getString(R.string.text_offline_recharge_coin_contact)
            )
        }
        statusDialog!!.getTitleView()?.setVisibility(View.INVISIBLE)
        statusDialog!!.getDividerView()?.setVisibility(View.GONE)
        statusDialog!!.getCancelLayout()?.setVisibility(View.INVISIBLE)
        statusDialog!!.getConfirmLayout()?.setVisibility(View.INVISIBLE)
        statusDialog!!.getOkView()?.setText(getString(R.string.text_record_info_ok))
        statusDialog!!.setCancelable(true)
        statusDialog!!.getOkView()?.setOnClickListener(View.OnClickListener { v ->
            dismissStatusDialog()
        })
        statusDialog!!.show()
    }

    /** 关闭耳机弹框 */
    private fun dismissStatusDialog() {
        // Safe to call when no dialog was ever built.
        statusDialog?.dismiss()
    }

    /** 处理录音按钮  */
    @SuppressLint("ClickableViewAccessibility")
    fun bindRecordTouchListeners() {
        // A short tap sets isLongClick false. A long press sets it true and returns true, which
        // consumes the press so the click does not also fire. The touch listener returns false so
        // both still receive events, and on ACTION_UP after a long press it sends the abort, which
        // gives press-and-hold recording.
        binding.ivMicLeft.let {
            it.setOnClickListener {
                isLongClick = false
                className
                startRecording(true)
            }

            it.setOnLongClickListener {
                isLongClick = true
                className
                startRecording(true)
                true
            }

            it.setOnTouchListener(View.OnTouchListener { v, event ->
                if (event != null && event.action == MotionEvent.ACTION_UP) {
                    if (isLongClick) {
                        className
                        sendActionBroadcast("ACTION_ABORT_HANDSET")
                        isLongClick = false
                    }
                }
                false
            })
        }

        // Same behaviour as the left mic, for the right side.
        binding.ivMicRight.let {
            it.setOnClickListener {
                isLongClick = false
                className
                startRecording(false)
            }

            it.setOnLongClickListener {
                isLongClick = true
                className
                startRecording(false)
                true
            }
            it.setOnTouchListener(View.OnTouchListener { v, event ->
                if (event != null && event.action == MotionEvent.ACTION_UP) {
                    if (isLongClick) {
                        sendActionBroadcast("ACTION_ABORT_HANDSET")
                        isLongClick = false
                    }
                }
                false
            })
        }
    }

    /**
     * Pull-to-refresh loads older pages through onRefresh, and load-more is turned off, so new
     * rows arrive only through addTranslateMode.
     */
    fun setupRefreshAndList(quickAdapter: BaseQuickAdapter<*, *>) {
        customRefreshHelper = SwipeRefreshHelper(binding.srlRefresh, quickAdapter);
        customRefreshHelper.setRefreshEnabled(true);
        customRefreshHelper.setOnSwipeRefreshListener(this);
        customRefreshHelper.init();
        customRefreshHelper.setLoadMoreEnabled(false);

        // 设置列表view样式
         binding.rlData.setLayoutManager(WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false))
         binding.rlData.adapter = quickAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The mode is set before any row is created, because addTranslateMode copies
        // MainService.currentMode. Offline service starts off to match offlineMode being false.
        // The listener is added before setupTranslateList and registerReceivers, which need
        // binding and viewLifecycleOwner.
        MainService.currentMode = 3
        binding = FragmentDialogueTranslationBinding.inflate(inflater, container, false)

        // 离线服务相关
        OfflineModelManager.getInstance().setOfflineService(false)

        TranslateDispatcher.getInstance().addListener(this)
        setupTranslateList()
        registerReceivers()

        commonViewModel.fetchTimeLength()
        return binding.root
    }

}
