/*
 * Runs a two-sided spoken-translation chat screen where each side starts and stops recording with
 * its own button, and the shared TranslateDispatcher reports progress through the
 * TranslateCallback methods. Each turn works like this: onFlagsChanged (or typed text) creates a
 * TransLateModel row. onTranslateResult then fills it with FailureCounter.asrContent, and
 * onTranslateSentence adds FailureCounter.translatedContent; saveTranslation persists the finished
 * row through the view model. The two languages are kept in the "askSpName" preferences and
 * announced with an ACTION_TRANS_CODE_MODIFY broadcast. View-model LiveData is observed forever
 * from onCreateView and released in onDestroy, while isViewReady holds back callbacks until the
 * view exists.
 */
package com.solreto.zx.version1.ui

import android.app.Activity
import android.content.Intent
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bluetooth.ForegroundServiceManager
import app.bluetooth.SoundPlayer
import app.bluetooth.TranslateDispatcher
import app.translate2.TranslateCallback
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.common.WrapContentLinearLayoutManager
import com.solreto.zx.core.JetpackFragment
import com.solreto.zx.databinding.FragmentTranslateHeadsetTouchBinding
import com.solreto.zx.version1.model.HeadsetConnectModel
import com.solreto.zx.version1.ui.adapter.DialogueTranslateAdapter
import com.solreto.zx.version1.viewmodel.TranslateHeadsetViewModel
import com.solreto.zx.wastrans.MainService
import com.solreto.zx.wastrans.activity.SelectLangActivity
import com.solreto.zx.wastrans.bean.TransLateModel
import com.solreto.zx.wastrans.bean.TranslateLanModel
import app.config2.FailureCounter
import app.ui.dialog.HeadsetGuideDialog
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import app.region.Logger
import app.region.SwipeRefreshHelper
import app.translate.LangNameHelper
import app.translate.OfflineModelManager

class TranslateHeadsetTouchFragment : JetpackFragment(), TranslateCallback,
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    /**
     * Only read by the two touch listeners and reset by the click listeners; an ACTION_UP while it
     * is true sends the abort broadcast.
     */
    private var touchActive = false

    /**
     * The row being filled by the running turn; the callbacks write recognized and translated text
     * into it and saveTranslation inserts it.
     */
    private var currentModel: TransLateModel? = null
    /**
     * Time of the last accepted start/stop or offline toggle, shared by the debounce in onClick
     * and startTranslation; volatile because callbacks may arrive off the main thread.
     */
    @Volatile
    private var lastActionTime = 0L
    /**
     * Debounce window: after an accepted press at t=1000 ms, a press at 1300 ms (300 < 500) is
     * ignored and one at 1600 ms is accepted.
     */
    private val clickIntervalMs = 500L

    lateinit var binding: FragmentTranslateHeadsetTouchBinding

    private val viewModel: TranslateHeadsetViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    /** 当前左侧语言 */
    private lateinit var leftLang: TranslateLanModel

    /** 当前右侧语言 */
    private lateinit var rightLang: TranslateLanModel

    /**
     * Request codes for SelectLangActivity; onActivityResult routes 1 and 2 through setLanguage,
     * and 3 and 4 through setLanguageFromPicker, which does the same.
     */
    private val requestLeftLang = 1
    private val requestRightLang = 2

    /** 设置左语言 */
    private val requestLeftModel = 3

    /** 设置右语言 */
    private val requestRightModel = 4

    private lateinit var refreshHelper: SwipeRefreshHelper

    private lateinit var translateAdapter: DialogueTranslateAdapter

    /**
     * Number of history rows already loaded, used as the offset for the next pull-to-refresh page.
     */
    private var loadedCount = 0

    /** 是否是左侧按下耳机麦克 */
    private var isLeftSpeaking: Boolean = false
    /**
     * True until the first history page arrives, so only that first load jumps to the newest row.
     */
    private var shouldScrollBottom = true
    /**
     * Flips between the keyboard and the gvPhoto panel each time a keyboard icon is pressed.
     */
    private var keyboardPanelOpen = false
    /**
     * Set in onViewCreated; the forever observers are registered earlier in onCreateView, so they
     * check this before touching the UI.
     */
    private var isViewReady = false
    private var soundLevel = 0f
    /**
     * Set when the side must be detected from speech; the first onTranslateUpdate clears it with
     * getAndSet and creates the row then, once isLeftSpeaking has been set from the recognized
     * language.
     */
    private var autoLangPending = AtomicBoolean(false)
    private var guideDialog: HeadsetGuideDialog? = null

    /** 观察耳机连接状态 */
    private val bluetoothStatusObserver = Observer<HeadsetConnectModel> { model ->
        onHeadsetConnectChanged(model)
    }

    /** 耳机播放命令 */
    private val playCommandObserver = Observer<Int> { command ->
        onPlayCommand(command)
    }

    /** 广播消息 */
    private val actionBroadcastObserver = Observer<String> { action ->
        onBroadcast(action)
    }

    /**
     * Written every 50 ms by pollRunnable while recording.
     */
    fun setSoundLevel(value: Float) {
        soundLevel = value
    }

    fun setLoadedCount(count: Int) {
        loadedCount = count
    }

    private fun resetRecordingHintAndShow() {
        showRecordingHint()
    }

    /**
     * Builds the list, refresh, button and guide-dialog UI; it is called from onCreateView, before
     * initialize loads the languages.
     */
    fun setupContent() {
        registerBackCallback()
        // History pages arrive oldest-first above the rows already shown, so they are inserted at
        // index 0 and loadedCount grows by the page size.
        viewModel.transLateModelsLiveData.observe(viewLifecycleOwner) { list ->
            if (list != null && list.size < 15)
                // A page under 15 rows means no older history is left, so pull-to-refresh is
                // turned off.
                binding.tvCollection.isEnabled = false
            translateAdapter.addData(0, list!!)
            setLoadedCount(loadedCount + list.size)
            if (shouldScrollBottom) {
                binding.meet.scrollToPosition(translateAdapter.itemCount - 1)
                shouldScrollBottom = false
            }
        }

        // Adapter starts empty; rows come from history pages and from createTranslateModel.
        translateAdapter = DialogueTranslateAdapter(null)
        translateAdapter.setClickListener { view, position ->
            onItemClick(view, position)
        }
        setupRefreshAndList(translateAdapter)
        binding.meet.scrollToPosition(translateAdapter.itemCount - 1)

        translateAdapter.setEmptyView(R.layout.empty_view_normal_mode)
        binding.clickListener = (this)
        // Each button is a toggle for its own side: left is ivShrink, right is layShrink.
        binding.ivShrink.setOnClickListener { view ->
            touchActive = false
            onRecordClick(true)
        }
        binding.ivShrink.setOnTouchListener { view, event ->
            if (event?.action == MotionEvent.ACTION_UP && touchActive) {
                val intent = Intent("ACTION_ABORT_HANDSET")
                requireActivity().sendBroadcast(intent)
                touchActive = false
            }
            // Returning false leaves the touch unconsumed, so the click listener still fires and
            // the tap reaches onRecordClick.
            false
        }
        binding.layShrink.setOnClickListener { view ->
            touchActive = false
            onRecordClick(false)
        }
        binding.layShrink.setOnTouchListener { view, event ->
            if (event?.action == MotionEvent.ACTION_UP && touchActive) {
                val intent = Intent("ACTION_ABORT_HANDSET")
                requireActivity().sendBroadcast(intent)
                touchActive = false
            }
            false
        }

        // The guide dialog shows while the preference is unset or true, and only while attached,
        // because requireActivity would throw otherwise.
        if (SharedPreferencesUtil.getBoolean(
                "askSpName",
                "sp_headset_touch_model_guide_open",
                true
            ) && isAdded
        ) {
            guideDialog = HeadsetGuideDialog(requireActivity())
            guideDialog?.show()
        }
        // The ids look swapped against the names: tvEmpty gets the main hint, and tvEmptyTwo gets
        // the second hint and is made visible.
        val emptyTwo = translateAdapter.emptyLayout?.findViewById<TextView>(R.id.tvEmpty)
        emptyTwo?.text = getString(R.string.text_headset_touch_empty_hint)
        val emptyOne = translateAdapter.emptyLayout?.findViewById<TextView>(R.id.tvEmptyTwo)
        emptyOne?.let {
            it.text = getString(R.string.text_headset_touch_empty_two_hint)
            it.visibility = View.VISIBLE
        }


    }

    private fun onItemClick(view: View, position: Int) {
        // Replays the tapped row through the service.
        MainService.getInstance()?.playTranslation(translateAdapter.data[position], true)

    }

    override fun onClick(view: View) {
        when (view.id) {
            // Hides the soft keyboard first and shows the panel 100 ms later.
            R.id.btCancel -> {
                binding.ivCollection.visibility = View.GONE
                hideSoftKeyboard()
                binding.gvPhoto.postDelayed({ showInputPanel() }, 100)
                keyboardPanelOpen = true
            }
            R.id.btTrans -> {
                sendText()
            }
            // Selects the left side for typed input, then toggles between the text keyboard and
            // the panel; imgKeyboardTo does the same for the right side.
            R.id.imgKeyboardFrom -> {
                isLeftSpeaking = true
                if (keyboardPanelOpen) {
                    showKeyboardInput()
                    keyboardPanelOpen = false
                } else {
                    keyboardPanelOpen = true
                    binding.gvPhoto.visibility = View.VISIBLE
                    binding.ivCollection.visibility = View.GONE
                }
            }
            R.id.imgKeyboardTo -> {
                isLeftSpeaking = false
                if (keyboardPanelOpen) {
                    showKeyboardInput()
                    keyboardPanelOpen = false
                } else {
                    keyboardPanelOpen = true
                    binding.gvPhoto.visibility = View.VISIBLE
                    binding.ivCollection.visibility = View.GONE
                }
            }
            R.id.onOfflineSwitchView -> {
                // Same 500 ms debounce as startTranslation, sharing lastActionTime.
                if (System.currentTimeMillis() - lastActionTime < clickIntervalMs)
                    return
                toggleOffline()
                lastActionTime = System.currentTimeMillis()
            }
            R.id.imgChange -> {
                swapLanguages()
            }
            R.id.clTitleTransFrom -> {
                // Languages cannot be changed while speech recognition is running; the same guard
                // applies to the right picker below.
                if (MainService.asrRunning) return
                val intent = Intent(requireActivity(), SelectLangActivity::class.java)
                // Only the left picker is told which side it serves.
                intent.putExtra("isLeft", true)
                startActivityForResult(
                    intent,
                    requestLeftLang
                )
            }
            R.id.clTitleTransTo -> {
                if (MainService.asrRunning) return
                startActivityForResult(
                    Intent(requireActivity(), SelectLangActivity::class.java),
                    requestRightLang
                )
            }
            R.id.ivBack -> {
                finishHost()
            }
            R.id.ivMenu -> {
                // Request code 123 is the one onFontSizeResult reacts to, so the font size is
                // re-read when the menu closes.
                startActivityForResult(
                    Intent(requireActivity(), MenuActivity::class.java)
                        .putExtra("go_menu_type", 3), 123
                )
            }
        }
    }

    private fun showInputPanel() {
        binding.gvPhoto.visibility = View.VISIBLE
    }

    @Synchronized
    private fun toggleOffline() {
    }

    private fun sendText() {
        // Typed input is ignored while recognition runs.
        if (MainService.asrRunning) return
        MainService.getInstance()?.setLeftSideSelected(isLeftSpeaking)
        val inputText = binding.tvDate.text.toString()
        // Creates the row with the typed text before the service gets it, so currentModel exists
        // when the translation callback arrives; onTranslateSentence skips work when it is null.
        submitText(inputText)
        lifecycleScope.launch {
            MainService.getInstance()?.onTextInput(inputText)
        }

        binding.tvDate.setText("")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Offline service is forced off every time the screen is built.
        OfflineModelManager.getInstance().setOfflineService(false)
        binding = FragmentTranslateHeadsetTouchBinding.inflate(inflater, container, false)
        // Registered before setupContent and initialize; removed again in onDestroy.
        TranslateDispatcher.getInstance().addListener(this)
        setupContent()
        initialize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewReady = true
    }

    fun initialize() {
        loadSavedLanguages()
        observeLiveData()
        // Mode 4 is copied into each row created by createTranslateModel.
        MainService.currentMode = 4
    }


    /**
     * observeForever is not tied to a lifecycle, which is why unobserveLiveData must run in
     * onDestroy to stop callbacks on a dead fragment.
     */
    private fun observeLiveData() {
        viewModel.bluetoothStatusLiveData.observeForever(bluetoothStatusObserver)
        viewModel.playCommandLiveData.observeForever(playCommandObserver)
        viewModel.actionBroadcastLiveData.observeForever(actionBroadcastObserver)
    }

    private fun onPlayCommand(value: Int) {
        // Any value except -1 toggles recording for the side last used (isLeftSpeaking), with
        // start/stop sounds.
        if (value != -1 && isViewReady) {
            startTranslation(isLeftSpeaking, true)
        }
    }

    override fun onTranslateStart() {
        registerEventBus()
    }

    override fun finishHost() {
        // Pops back to the headset home destination, keeping that destination on the stack
        // (inclusive = false).
        findNavController().popBackStack(R.id.all_translate_headset_home_fragment, false)

    }

    fun setupRefreshAndList(quickAdapter: BaseQuickAdapter<*, *>) {
        // The refresh helper wraps binding.tvCollection, the layout that setupContent later
        // disables once history runs out.
        refreshHelper = SwipeRefreshHelper(binding.tvCollection, quickAdapter)
        refreshHelper.apply {
            setRefreshEnabled(true)
            setOnSwipeRefreshListener(this@TranslateHeadsetTouchFragment)
            // Load-more is switched off after init, so only pull-to-refresh pages in history.
            init()
            setLoadMoreEnabled(false)
        }
        binding.meet.layoutManager = WrapContentLinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL
            , false
        )
        binding.meet.adapter = quickAdapter
    }

    override fun onTranslateResult(
        recognizedLang: TranslateLanModel,
        text: String,
        isFinal: Boolean,
        index: Int
    ) {
        // The side is decided by language id: a match with the left language means left, any other
        // language means right.
        isLeftSpeaking = isLeftLanguage(recognizedLang)

        if (isAdded) {
            // Callbacks may come from a worker thread, so the row update is posted to the UI
            // thread.
            requireActivity().runOnUiThread { onTranslateUpdate() }
        }

    }

    override fun onTranslateSentence(
        recognizedLang: TranslateLanModel,
        content: String,
        translateContent: String,
        isFinal: Boolean,
        index: Int,
        input: Boolean
    ) {
        // Without a current row there is nothing to receive the translation.
        if (isAdded && currentModel != null) {
            requireActivity().runOnUiThread { onTranslateEnd() }
        }
    }


    private fun showRecordingHint() {
        var hint = resources.getString(R.string.text_recording_main_hint)
        val defaultLanguage = SharedPreferencesUtil.getString(
            "askSpName",
            "defaultLanguage"
        )
        // For a default language starting with "zh", all spaces are removed from the hint.
        defaultLanguage.let {
            if (it?.startsWith("zh") == true)
                hint = hint.replace(" ".toRegex(), "")
        }

        binding.layRecording.visibility = View.VISIBLE
        // Uses the nullable activity so a detached fragment skips the GIF instead of throwing.
        activity?.let { Glide.with(it).asGif().load(R.drawable.gif_recording).into(binding.tvDuration) }
        binding.tvRecordingHint.text = hint

    }

    /**
     * Defaults to true when the preference has never been written.
     */
    val isVadOpen: Boolean
        get() = SharedPreferencesUtil.getBoolean(
            "askSpName",
            "sp_vad_open",
            true
        )

    override fun onFlagsChanged(isLeft: Boolean, autoLang: Boolean) {
        // Starts a turn: clears the shared recognized and translated text so the new row does not
        // show the previous turn's text.
        isLeftSpeaking = isLeft
        autoLangPending.set(autoLang)
        FailureCounter.asrContent = ""
        FailureCounter.translatedContent = ""

        if (isAdded) requireActivity().runOnUiThread {
            // Removing before run() keeps only one 50 ms polling chain alive.
            pollHandler.removeCallbacks(pollRunnable)
            pollRunnable.run()
            // Drops rows left empty by turns that never recognized anything.
            removeEmptyModels()

            resetRecordingHintAndShow()
        }

        if (isAdded) requireActivity().runOnUiThread {
            updateHintText()
        }

        // With a known side the row is created now, on the calling thread; with automatic
        // detection it waits for onTranslateUpdate.
        if (!autoLangPending.get()) {
            createTranslateModel()
        }

    }

    private fun updateHintText() {
        // With VAD on both hints are replaced; with it off only the right hint changes.
        if (isVadOpen) {
            binding.tvHintLeft.text = getString(R.string.text_headset_touch_click_hint)
            binding.tvHintRight.text = getString(R.string.text_headset_touch_click_hint)
        } else {
            binding.tvHintRight.text = getString(R.string.text_dialogue_click_hint)
        }
    }

    private fun onTranslateUpdate() {
        // getAndSet makes sure only the first partial result of an auto-detected turn creates the
        // row.
        if (autoLangPending.getAndSet(false)) {
            createTranslateModel()
        } else {
            // If detection chose the other side mid-turn, the row's side and languages are flipped
            // to match.
            syncCurrentModelSide()
        }
        currentModel?.apply {
            // Partial results overwrite rather than append, because asrContent holds the full text
            // so far.
            content = FailureCounter.asrContent
            translateAdapter.notifyDataSetChanged()
            scrollToLatest()
        }
    }

    private fun onTranslateEnd() {
        currentModel?.apply {
            transContent = FailureCounter.translatedContent
        }
        translateAdapter.notifyDataSetChanged()
        // Scrolls 500 ms later, after the refreshed rows have been laid out.
        binding.meet.postDelayed({ scrollToBottomDelayed() }, 500)
    }

    private fun scrollToBottomDelayed() {
        scrollToLatest()
    }


    /**
     * 触发语音播放
     */
    override fun onPlayStateChanged(isOnlinePlay: Boolean) {
        val service = MainService.getInstance()
        // Speaks only when the current row already has a translation, then marks that row as
        // playing.
        if (service != null && currentModel != null && !TextUtils.isEmpty(currentModel?.transContent)) {
            service.playTextToSpeech(currentModel, true)
            currentModel?.isPlaying = true
        }
    }


    private fun onRecordClick(isLeft: Boolean) {
        startTranslation(isLeft, false)
    }

    /**
     * 启动录音和翻译
     * @param isLeft 是否是左侧麦克输入
     */
    @Synchronized
    private fun startTranslation(isLeft: Boolean, isPlayer: Boolean) {
        val now = System.currentTimeMillis()
        if (now - lastActionTime < clickIntervalMs) return

        if (MainService.asrRunning) {
            // isPlayer is true for headset commands, which get audible start/stop cues; screen
            // taps stay silent.
            if (isPlayer) {
                SoundPlayer.instance.playStopSound()
            }

            val intent = Intent("ACTION_ABORT_HANDSET")
            requireActivity().sendBroadcast(intent)

        } else {
            // If the foreground service cannot be ensured, nothing starts and the debounce time is
            // not updated.
            if (!ForegroundServiceManager.getInstance().ensureServiceRunning()) {
                return
            }

            if (isPlayer) {
                SoundPlayer.instance.playStartSound()
            }

            isLeftSpeaking = isLeft
            MainService.getInstance()?.setRealtime(isLeft)
        }
        lastActionTime = now
    }

    private fun refreshStatus() {
        if (isAdded) {
            updateHeadsetUi()
        }
    }

    private fun refreshImages() {
        // Resets both buttons to their idle images and hides the recording overlay.
        Glide.with(AskApplication.getAppContext())
            .load(R.mipmap.ic_voice_left)
            .into(binding.ivShrink)
        Glide.with(AskApplication.getAppContext())
            .load(R.mipmap.ic_voice_right)
            .into(binding.layShrink)
        binding.layRecording.visibility = View.GONE
        binding.tvNationality.visibility = View.GONE
    }

    private fun updateHeadsetUi() {
        if (isAdded) {
            val activity = activity ?: return
            // Callers can be on any thread, so the image reset is posted to the UI thread.
            activity.runOnUiThread { refreshImages() }
        }
    }

    /**
     * 交换左右语言
     */
    @Synchronized
    private fun swapLanguages() {
        // Swapping is blocked while recognition runs. Both preference keys must already hold a
        // TranslateLanModel; a null read fails the non-null cast.
        if (MainService.asrRunning) return

        // Each side reads the other side's saved value, so left becomes the old right and right
        // becomes the old left.
        rightLang = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_left"
        ) as TranslateLanModel

        leftLang = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_right"
        ) as TranslateLanModel

        SharedPreferencesUtil.putPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_left",
            leftLang
        )
        SharedPreferencesUtil.putPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_right",
            rightLang
        )

        val intent = Intent("ACTION_TRANS_CODE_MODIFY")
        // The flag tells receivers this is a swap rather than a one-sided change.
        intent.putExtra("action_switch_lang_model", true)
        requireActivity().sendBroadcast(intent)

        updateLeftLangLabel()
        updateRightLangLabel()
    }


    /**
     * Created with the no-arg constructor, so it uses the looper of the thread that builds the
     * fragment.
     */
    private val pollHandler: Handler = Handler()
    private val pollRunnable = object : Runnable {
        override fun run() {
            setSoundLevel(FailureCounter.displayScale)
            // Reposts itself every 50 ms until removeCallbacks runs in onStateChanged,
            // onFlagsChanged or onDestroy.
            pollHandler.postDelayed(this, 50)
        }

    }
    /**
     * Works through adapter.remove so the list updates itself; an empty row that belongs to the
     * running turn ends the sweep early, leaving later rows unchecked and skipping the final
     * notify.
     */
    private fun removeEmptyModels() {
        translateAdapter.data.apply {
            if (size > 0) {
                var i = 0
                while (i < size) {
                    val model: TransLateModel? = get(i)
                    if (model == null || TextUtils.isEmpty(model.content)) {
                        // The live row is still empty while its speech is being recognized and
                        // must not be removed.
                        if (MainService.asrRunning && model === currentModel) {
                            return
                        }
                        // Removing at index i shifts later items down, so i is not advanced and
                        // the next item is checked at the same index.
                        translateAdapter.remove(i)
                        Logger.logVerbose(className, "removeEmptyMode")
                    } else {
                        i++
                    }
                }
                translateAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tag
        // These observers were added with observeForever and are removed here. The abort broadcast
        // that follows stops any recording still running when the screen goes away.
        unobserveLiveData()
        TranslateDispatcher.getInstance().removeListener(this)
        pollHandler.removeCallbacks(pollRunnable)

        val intent = Intent("ACTION_ABORT_HANDSET")
        requireActivity().sendBroadcast(intent)

        guideDialog?.dismiss()
    }

    /**
     * Bound to the main looper so broadcast actions reach UI code on the main thread in a later
     * loop pass.
     */
    private val messageHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only strings are posted, by sendActionMessage.
            val action = msg.obj as String
            when (action) {
                "action_stop_asr" -> onStopAsr()
                "ACTION_APP_SWITCH_BACKGROUND" -> onAppVisibilityChanged(true)
                "action_app_switch_front" -> onAppVisibilityChanged(false)
                "action_clear_translate" -> onClearTranslate()
            }
        }
    }

    private fun unobserveLiveData() {
        viewModel.bluetoothStatusLiveData.removeObserver(bluetoothStatusObserver)
        viewModel.playCommandLiveData.removeObserver(playCommandObserver)
        viewModel.actionBroadcastLiveData.removeObserver(actionBroadcastObserver)
    }

    fun sendActionMessage(action: String) {
        val message = messageHandler.obtainMessage()
        message.obj = action
        message.what = 1
        messageHandler.sendMessage(message)
    }

    private fun scrollToLatest() {
        // The itemCount check avoids scrolling to position -1 on an empty list.
        synchronized(binding.meet) {
            if (translateAdapter.itemCount > 0) {
                binding.meet.smoothScrollToPosition(translateAdapter.itemCount - 1)
            }
        }
    }

    private fun onBroadcast(action: String) {
        // Empty actions and anything arriving before the view exists are dropped; unknown actions
        // fall through silently.
        if (TextUtils.isEmpty(action) || !isViewReady) return
        when (action) {
            "action_stop_asr" -> sendActionMessage("action_stop_asr")
            "action_clear_translate" -> sendActionMessage("action_clear_translate")
            "action_app_switch_front" -> sendActionMessage("action_app_switch_front")
            "ACTION_APP_SWITCH_BACKGROUND" -> sendActionMessage(
                "ACTION_APP_SWITCH_BACKGROUND"
            )

            else -> {
            }
        }
    }


    private fun onStopAsr() {
        refreshStatus()
    }


    override fun onStateChanged(isLeft: Boolean) {
        if (isAdded) {
            // End of a recording: stops level polling and resets the button images.
            pollHandler.removeCallbacks(pollRunnable)
            updateHeadsetUi()
        }

    }

    private fun submitText(text: String) {
        createTranslateModel()
        // Clears the fresh row's translation and puts the typed text in as the source.
        currentModel?.transContent = ""
        currentModel?.content = text

    }

    /**
     * 处理页面切换大小设置
     *
     * @param requestCode
     */
    private fun onFontSizeResult(requestCode: Int) {
        // Runs for any result code, so a cancelled menu still re-applies the saved font size,
        // which defaults to 18.
        if (requestCode == 123) {

            translateAdapter.setFontSize(
                SharedPreferencesUtil.getInt(
                    "askSpName",
                    "sp_font_size",
                    18
                )
            )
            translateAdapter.notifyDataSetChanged()
        }
    }


    /**
     * 清空翻译
     */
    private fun clearTranslateList() {
        if (isAdded) {
            translateAdapter.setNewInstance(mutableListOf())
        }
    }

    override fun onRefresh() {
        // Requests the next page at offset loadedCount. The refresh indicator is stopped straight
        // away, not when the page arrives through the LiveData observer.
        viewModel.loadTransLateModels("", loadedCount, 4)
        refreshHelper.finishRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Font size is checked before the RESULT_OK filter on purpose, because the menu may not
        // return OK.
        onFontSizeResult(requestCode)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == requestLeftLang) {
            // A RESULT_OK is expected to carry data; a missing intent makes data!! throw.
            val s = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
            if (s != null) {
                setLanguage(true, s)
            }
        } else if (requestCode == requestRightLang) {
            val s = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
            if (s != null) {
                setLanguage(false, s)
            }
        } else if (requestCode == requestLeftModel) {
            val s = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
            if (s != null) {
                setLanguageFromPicker(true, s)
            }
        } else if (requestCode == requestRightModel) {
            val s = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
            if (s != null) {
                setLanguageFromPicker(false, s)
            }
        }
    }

    /**
     * Saves the language under the side's preference key, broadcasts it under the side's extra
     * key, then updates the field and the label.
     */
    private fun setLanguage(isLeft: Boolean, lang: TranslateLanModel) {
        if (isLeft) {

            val intent = Intent("ACTION_TRANS_CODE_MODIFY")
            intent.putExtra("action_left_lang_model", lang)
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_left",
                lang
            )
            requireActivity().sendBroadcast(intent)
            leftLang = lang

            updateLeftLangLabel()

        } else {

            val intent = Intent("ACTION_TRANS_CODE_MODIFY")
            intent.putExtra("action_right_lang_model", lang)
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_right",
                lang
            )
            requireActivity().sendBroadcast(intent)
            rightLang = lang
            updateRightLangLabel()

        }
    }

    private fun updateLeftLangLabel() {
        binding.tvLeftLang.text =
            LangNameHelper.getLangName(AskApplication.getAppContext(), leftLang.flagCode)
        // A language named 中文 whose flagCode is not exactly "zh" uses getShowName, which
        // distinguishes its variants; the same rule applies on the right side.
        if (TextUtils.equals(leftLang.name, "中文")) {
            if (!TextUtils.equals(leftLang.flagCode, "zh")) {
                binding.tvLeftLang.text =
                    LangNameHelper.getShowName(AskApplication.getAppContext(), leftLang.flagCode)
            }
        }
    }


    private fun updateRightLangLabel() {
        binding.tvRightLang.text =
            LangNameHelper.getLangName(AskApplication.getAppContext(), rightLang.flagCode)
        if (TextUtils.equals(rightLang.name, "中文")) {
            if (!TextUtils.equals(rightLang.flagCode, "zh")) {
                binding.tvRightLang.text =
                    LangNameHelper.getShowName(AskApplication.getAppContext(), rightLang.flagCode)
            }
        }
    }

    /**
     * A side with no saved language keeps its lateinit field unset, so later reads such as
     * createTranslateModel or isLeftLanguage would throw until that side is chosen.
     */
    private fun loadSavedLanguages() {
        val savedLeftLang =
            SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_left"
            ) as TranslateLanModel?
        val savedRightLang = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_right"
        ) as TranslateLanModel?
        if (savedLeftLang != null) {
            leftLang = savedLeftLang
            updateLeftLangLabel()
        }
        if (savedRightLang != null) {
            rightLang = savedRightLang
            updateRightLangLabel()
        }
    }

    private fun setLanguageFromPicker(isLeft: Boolean, lang: TranslateLanModel) {
        setLanguage(isLeft, lang)
    }

    override fun onSpeakStateChanged(useOffline: Boolean) {

    }

    private fun showKeyboardInput() {
        binding.gvPhoto.visibility = View.GONE
        binding.ivCollection.visibility = View.VISIBLE
        binding.tvDate.isFocusable = true
        binding.tvDate.requestFocus()
        UIUtil.showKeyboard(requireActivity(), binding.tvDate)
        binding.meet.scrollToPosition(translateAdapter.itemCount - 1)
    }

    /**
     * 保存翻译
     */
    override fun saveTranslation() {
        currentModel?.apply {
            // Only rows with both source and translation are stored, so an empty or failed turn is
            // never inserted.
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(transContent)) {
                viewModel.insert(this)
            }
        }
    }

    /**
     * Flips the row's side and swaps fromLang and toLang. For example, a row created as left (from
     * left to right) that turns out to be right speech becomes right (from right to left).
     */
    private fun syncCurrentModelSide() {
        if (currentModel != null) {
            val modelLeft = currentModel!!.isLeft
            if (modelLeft != isLeftSpeaking) {
                currentModel!!.isLeft = isLeftSpeaking
                val fromLang = currentModel!!.fromLang
                currentModel!!.fromLang = currentModel!!.toLang
                currentModel!!.toLang = fromLang
            }
        }
    }

    /**
     * The speaking side decides the direction: left speech goes from leftLang to rightLang, right
     * speech the reverse. The uuid is a random UUID with its four dashes removed, 32 hex
     * characters.
     */
    private fun createTranslateModel() {
        val model = TransLateModel()
        currentModel = model
        model.apply {
            isLeft = isLeftSpeaking
            content = ""
            transContent = ""
            isReverse = false
            mode = MainService.currentMode
            uuid = UUID.randomUUID().toString().replace("-", "")

            val fromLang: TranslateLanModel
            val toLang: TranslateLanModel
            if (this@TranslateHeadsetTouchFragment.isLeftSpeaking) {
                fromLang = this@TranslateHeadsetTouchFragment.leftLang
                toLang = this@TranslateHeadsetTouchFragment.rightLang
            } else {
                fromLang = this@TranslateHeadsetTouchFragment.rightLang
                toLang = this@TranslateHeadsetTouchFragment.leftLang
            }

            createTime = System.currentTimeMillis()
            this.fromLang = fromLang
            this.toLang = toLang
            // The row counts as a headset row only when engineMode is 1.
            isHeadset = MainService.engineMode == 1
            isOffline = false
        }
        Logger.logVerbose(className, "addTranslateMode $currentModel")

        val activity = activity
        if (currentModel != null && activity != null) {
            // currentModel is set at once on the calling thread, but the adapter insert is posted
            // to the UI thread.
            activity.runOnUiThread {
                translateAdapter.addData(currentModel!!)
                translateAdapter.notifyDataSetChanged()
                Logger.logVerbose(className, "开始创建聊天对话框")
            }
        }
    }

    private fun isLeftLanguage(recognizedLang: TranslateLanModel): Boolean {
        return recognizedLang.id == leftLang.id
    }

    private fun onAppVisibilityChanged(isBackground: Boolean) {
    }


    private fun onClearTranslate() {
        clearTranslateList()
    }

    private fun onHeadsetConnectChanged(headsetConnectModel: HeadsetConnectModel) {
        if (!isViewReady) return
        // Status 4 dismisses the dialog; any other status shows it.
        if (headsetConnectModel.status == 4) {
            if (isAdded) dialog?.dismiss()
        } else {
            showDialog()
        }
    }
}
