/*
 * Runs a two-language earbud translation screen. It registers with TranslateDispatcher as a
 * TranslateCallback and receives partial and final recognition and translation events. Each
 * recognizer utterance index becomes one row of translateList, found again through indexMap. Final
 * translations are spoken through MainService and stored through the view model, and a pull-down
 * refresh puts older stored rows above the live ones and shifts the index map to match. Mic taps,
 * the headset command LiveData and the service broadcasts all lead to toggleRecording or a
 * main-looper Handler. Each side's language choice is saved in shared preferences and broadcast as
 * ACTION_TRANS_CODE_MODIFY. onCreateView wires listeners and observers, and onDestroy removes them
 * and stops polling.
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
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.region.SwipeRefreshHelper
import app.ui.dialog.HeadsetEarthGuideDialog as HeadsetGuideDialog
import app.translate.LangNameHelper
import app.translate.OfflineModelManager
import app.bluetooth.ForegroundServiceManager
import app.bluetooth.SoundPlayer
import app.bluetooth.TranslateDispatcher
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.easeui.utils.SharedPreferencesUtil
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.common.WrapContentLinearLayoutManager
import com.solreto.zx.core.JetpackFragment
import com.solreto.zx.databinding.FragmentTranslateHeadsetEarthBinding
import com.solreto.zx.version1.model.HeadsetConnectModel
import com.solreto.zx.version1.ui.adapter.HeadsetEarthAdapter
import com.solreto.zx.version1.viewmodel.TranslateHeadsetViewModel
import com.solreto.zx.wastrans.MainService
import com.solreto.zx.wastrans.activity.SelectLangActivity
import com.solreto.zx.wastrans.bean.TransLateModel
import com.solreto.zx.wastrans.bean.TranslateLanModel
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import app.config2.FailureCounter
import app.region.Logger
import app.translate2.TranslateCallback

/**
 * Implements TranslateCallback so TranslateDispatcher can push recognition events into it, and the
 * refresh and click listener interfaces, which it passes to its own views.
 */
class TranslateHeadsetEarthFragment : JetpackFragment(),
    TranslateCallback,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * NewInstanceFactory builds the view model through its no-argument constructor; viewModels
     * scopes it to this fragment.
     */
    private val viewModel: TranslateHeadsetViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    /**
     * Passed to HeadsetEarthAdapter in initViews. Live rows are appended here, and indexMap
     * positions point into it.
     */
    private val translateList: MutableList<TransLateModel> = mutableListOf()//用来显示到界面的

    lateinit var translateHelperAdapter: HeadsetEarthAdapter

    private lateinit var customRefreshHelper: SwipeRefreshHelper

    /**
     * True only until the first history batch arrives: the observer jumps to the last row once and
     * then clears the flag, so later pull-down loads do not scroll to the bottom.
     */
    private var autoScroll = true

    /**
     * Offset for the next history request, grown by each batch size. E.g. after batches of 15 and
     * 9 it is 24.
     */
    var lastLoadedCount = 0


    /**
     * Copied from FailureCounter.displayScale every 50 ms by pollTask while polling is running.
     */
    var scaleFactor = 0f

    private var currentText = ""

    //判断键盘是否弹出
    private var keyboardVisible = false

    /**
     * Holds the autoLang flag last passed to onFlagsChanged.
     */
    private val autoDetectLang = AtomicBoolean(true)

    /**
     * Maps the recognizer's utterance index to the item's position in translateList. Entries are
     * appended, shifted when history is inserted above them, and cleared together with the list.
     */
    private val indexMap: HashMap<Int, Int> = HashMap()

    /**
     * Assigned in onCreateView before initViews runs; every view access below depends on that
     * order.
     */
    lateinit var binding: FragmentTranslateHeadsetEarthBinding

    /**
     * Side of the latest speaker or tap. Result callbacks overwrite it from the recognized
     * language, and createTransModel and alignLanguageDirection read it to pick source and target.
     */
    private var isLeftActive = false // true-左侧语言 false-右侧语言
    /**
     * Must be assigned by restoreLanguages or a picker result before createTransModel,
     * matchesLeftLang or the label updates read it; lateinit throws on an unassigned read.
     */
    private lateinit var leftLangMode: TranslateLanModel
    private lateinit var rightLangMode: TranslateLanModel

    /**
     * Debounce window shared by toggleRecording and the offline switch click: a second action
     * within 500 ms of the last one is ignored.
     */
    private val clickIntervalMs = 500L // 防抖时间间隔

    /**
     * Volatile because toggleRecording writes it inside a lock, while onClick reads and writes it
     * without one.
     */
    @Volatile
    private var lastActionTime = 0L

    /**
     * Set in onViewCreated. The LiveData observers are registered earlier, in onCreateView, so
     * they ignore events until this is true.
     */
    private var isViewReady = false
    /**
     * Picks which hint strings updateHintText shows; both mic click handlers set it to false.
     */
    private var isHoldMode = false // 默认点击模式

    private var guideDialog: HeadsetGuideDialog? = null

    // 监听耳机连接状态
    private val bluetoothObserver = Observer<HeadsetConnectModel> {
        // Status 4 dismisses dialog and any other status calls showDialog. Both are skipped until
        // the view is ready.
        log("耳机蓝牙连接状态 ${it.status} ;${it.device}")
        if (isViewReady) {
            if (it.status == 4) {
                log()
                if (isAdded) dialog?.dismiss()
            } else {
                log()
                showDialog()
            }
        }
    }

    /**
     * 接收击键广播
     */
    private val playCommandObserver = Observer<Int> {
        // Any command other than -1 toggles recording for the side that was last active. The call
        // is flagged as earbud input, so start and stop sounds play, and it goes through the same
        // 500 ms debounce as taps.
        log("接收到耳机命令 $it")
        if (it != -1) {
            if (isViewReady) toggleRecording(isLeftActive, true)
        }
    }

    // 定义广播tag
    private val actionObserver = Observer<String> { onBroadcastReceived(it) }

    // 生命周期管理
    private fun registerObservers() {
        // observeForever is not tied to a lifecycle, so these three observers stay active until
        // unregisterObservers runs in onDestroy.
        viewModel.bluetoothStatusLiveData.observeForever(bluetoothObserver)
        viewModel.playCommandLiveData.observeForever(playCommandObserver)
        viewModel.actionBroadcastLiveData.observeForever(actionObserver)
    }

    /**
     * Must receive the same observer instances that were registered, which is why they are held in
     * fields.
     */
    private fun unregisterObservers() {
        viewModel.bluetoothStatusLiveData.removeObserver(bluetoothObserver)
        viewModel.playCommandLiveData.removeObserver(playCommandObserver)
        viewModel.actionBroadcastLiveData.removeObserver(actionObserver)
    }

    /**
     * 接收翻译广播
     */
    override fun onTranslateSentence(
        recognizedLang: TranslateLanModel,
        content: String,
        translateContent: String,
        isFinal: Boolean,
        index: Int,
        isEarbudSource: Boolean
    ) {
        // Acts only on utterances that onTranslateResult has already added; an index missing from
        // indexMap drops the event. Each call refreshes the row text. Only the final call stores
        // transContent, starts TTS and saves the row, so partial translations are never spoken or
        // saved.
        log("onUpdateTranslate:$index ")
        if (!isAdded) return
        // Recomputed before updateTranslation so that alignLanguageDirection can flip the row if
        // the recognized language changed during the utterance.
        isLeftActive = matchesLeftLang(recognizedLang)
        val pos = indexMap[index]
        val item = if (pos != null) translateList[pos] else null
        if (item != null) {
            updateTranslation(index, content, translateContent)

            // Sets transContent even when the final translation is empty; updateTranslation skips
            // empty text. An empty final result clears the earlier partial translation, and then
            // playTts and saveModel do nothing.
            if (isFinal) {
                item.transContent = translateContent
                // 自动播放
                playTts(item)
                // 自动保存到数据库
                saveModel(item)
            }
        }
    }

    // 纠正语言方向
    fun alignLanguageDirection(item: TransLateModel?) {
        // Acts only when the row's side differs from isLeftActive. It then flips the side and
        // swaps fromLang and toLang, so a left row going A→B becomes a right row going B→A. A
        // second call with the same isLeftActive changes nothing.
        if (item != null && item.isLeft != isLeftActive) {
            item.isLeft = isLeftActive
            // 交换源/目标语言
            val tmp = item.fromLang
            item.fromLang = item.toLang
            item.toLang = tmp
        }
    }

    // 更新翻译内容并刷新UI
    private fun updateTranslation(index: Int, text: String, translate: String = "") {
        // Unknown indices do nothing. An empty translate argument keeps the previous translation,
        // so the recognition-only updates from onTranslateResult do not blank it. Item fields are
        // written on the calling thread; only the adapter refresh and scroll are posted to the UI
        // thread.
        val pos = indexMap[index]
        val item = if (pos != null) translateList[pos] else null
        if (item != null) {
            alignLanguageDirection(item)
            item.content = text
            if (translate.isNotEmpty()) item.transContent = translate
            requireActivity().runOnUiThread { refreshAdapter() }
        }
    }

    /**
     * Starts a new session: it stores the side and auto-detect flag, clears the shared ASR and
     * translation text, restarts scale polling and shows the recording hint.
     */
    override fun onFlagsChanged(isLeft: Boolean, autoLang: Boolean) {
        log("onHeadsetOpen:$autoLang")
        isLeftActive = isLeft
        autoDetectLang.set(autoLang)
        FailureCounter.asrContent = ""
        FailureCounter.translatedContent = ""

        // Runs once now, then re-posts itself every 50 ms to copy FailureCounter.scale. It stops
        // through removeCallbacks in onHeadsetStateChanged or onDestroy.
        mainHandler.removeCallbacks(pollTask)
        // Removing pending callbacks first keeps a single 50 ms chain, so repeated calls do not
        // stack several loops.
        pollTask.run()

        clearPendingState()

        refreshHint()

        if (isAdded) {
            requireActivity().runOnUiThread {
                updateHintText()
            }
        }
    }

    /**
     * The first event for an utterance index creates a row with an empty translation on the active
     * side and records its list position; later events with that index only update the text. E.g.
     * with three rows already present, a new index 7 maps to position 3.
     */
    override fun onTranslateResult(recognizedLang: TranslateLanModel, text: String, isFinal: Boolean, index: Int) {
        if (!isAdded) return
        isLeftActive = matchesLeftLang(recognizedLang)
        if (indexMap[index] == null) {
            val newItem = createTransModel(text, "")
            translateList.add(newItem)
            indexMap.put(index, translateList.indexOf(newItem))
        }
        updateTranslation(index, text)
    }

    override fun onPlayStateChanged(isOnlinePlay: Boolean) {
    }

    /**
     * Synchronized on the fragment so that the tap path and the headset command path cannot both
     * pass the debounce at once. When recognition is running it broadcasts an abort and turns off
     * offline auto-play. Otherwise it makes sure the foreground service runs and asks MainService
     * for real-time recognition on the chosen side. lastActionTime is stamped only after an
     * action, so a start refused by ensureServiceRunning does not use up the debounce window.
     */
    private fun toggleRecording(isClickLeft: Boolean, isEarbudSource: Boolean) {
        synchronized(this) {
            val now = System.currentTimeMillis()
            // 防抖判断
            if (now - lastActionTime < clickIntervalMs) return

            if (MainService.asrRunning) {
                if (isEarbudSource) {
                    SoundPlayer.instance.playStopSound()
                }
                sendBroadcastAction("ACTION_ABORT_HANDSET")
                MainService.offlineAutoPlay = false
            } else if (!MainService.asrRunning) {
                if (!ForegroundServiceManager.getInstance().ensureServiceRunning()) return

                if (isEarbudSource) {
                    SoundPlayer.instance.playStartSound()
                }

                isLeftActive = isClickLeft
                MainService.getInstance()?.setRealtime(isClickLeft)
            }
            lastActionTime = now
        }
    }

    @Synchronized
    private fun clearPendingState() {
    }

    /**
     * The left side translates leftLangMode to rightLangMode, and the right side the reverse. mode
     * ends as MainService.currentMode, which onCreateView sets to 6, because the later assignment
     * wins. The uuid is a random UUID with its dashes removed, 32 hex characters.
     */
    fun createTransModel(content: String, translateContent: String): TransLateModel {
        return TransLateModel().apply {
            isLeft = isLeftActive
            this.content = content
            transContent = translateContent
            mode = 0
            isReverse = false
            mode = MainService.currentMode
            uuid = UUID.randomUUID().toString().replace("-", "")
            val fromLang = if (isLeftActive) leftLangMode else rightLangMode
            val toLang = if (isLeftActive) rightLangMode else leftLangMode
            createTime = System.currentTimeMillis()
            this.fromLang = fromLang
            this.toLang = toLang
            isOffline = false
        }
    }

    // 清除所有内容
    private fun clearAll() {
        // Aborts recognition first, then empties indexMap and the list together so that no stored
        // position points past the end.
        sendBroadcastAction("ACTION_ABORT_HANDSET")
        indexMap.clear()
        translateList.clear()
        if (isAdded) translateHelperAdapter.notifyDataSetChanged()
    }

    // 停止录音
    private fun finishAsr() {
        // Handles action_stop_asr by returning to the idle microphone view.
        log()
        if (isAdded) resetRecordingUi()
    }

    private fun refreshHint() {
        showRecordingHint()
    }

    /**
     * Stops the scale polling started in onFlagsChanged and switches back to the idle microphone
     * view.
     */
    override fun onStateChanged(isLeft: Boolean) {
        if (isAdded) {
            mainHandler.removeCallbacks(pollTask)
            resetRecordingUi()
        }
    }

    override fun onSpeakStateChanged(useOffline: Boolean) {
    }

    /**
     * pollTask reposts itself on this handler, so it stays queued until removeCallbacks is called.
     */
    private val mainHandler = Handler()
    private val pollTask = object : Runnable {
        override fun run() {
            // Reads the display scale on each 50 ms tick; views that use scaleFactor see the
            // latest copy.
            this@TranslateHeadsetEarthFragment.scaleFactor = FailureCounter.displayScale

            mainHandler.postDelayed(this, 50)
        }
    }

    /**
     * Only the four known action strings are forwarded, and only once the view is ready. Each is
     * posted to uiHandler, which defers the work to a later message on the main looper.
     */
    private fun onBroadcastReceived(it: String) {
        log("接收广播 $it")
        if (!TextUtils.isEmpty(it) && isViewReady) {
            if ("action_stop_asr" == it) {
                postActionMessage("action_stop_asr")
            } else if ("action_clear_translate" == it) {
                postActionMessage("action_clear_translate")
            } else if ("action_app_switch_front" == it) {
                postActionMessage("action_app_switch_front")
            } else if ("ACTION_APP_SWITCH_BACKGROUND" == it) {
                postActionMessage("ACTION_APP_SWITCH_BACKGROUND")
            }
        }
    }

    /**
     * what is always 1; handleMessage switches on obj alone, and a string outside the four cases
     * is ignored.
     */
    fun postActionMessage(obj: String) {
        val notice = uiHandler.obtainMessage()
        notice.obj = obj
        notice.what = 1
        uiHandler.sendMessage(notice)
    }

    /**
     * Bound to the main looper explicitly, so these handlers touch views on the UI thread.
     */
    private val uiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.obj as String) {
                "action_stop_asr" -> finishAsr()
                "action_app_switch_front" -> {
                    onAppSwitch(false)
                }

                "ACTION_APP_SWITCH_BACKGROUND" -> {
                    onAppSwitch(true)
                }

                "action_clear_translate" -> {
                    clearAll()
                }
            }
        }
    }

    private fun onAppSwitch(isBackground: Boolean) {
    }

    /**
     * Skipped while MainService.offlineAutoPlay is true; otherwise posts the idle microphone view
     * to the UI thread.
     */
    private fun resetRecordingUi() {
        if (isAdded && !MainService.offlineAutoPlay) {
            activity?.runOnUiThread { showRecordingUi() }
        }
    }

    /**
     * Opposite of showRecordingHint: bigSiriView is shown and tvDateMode hidden.
     */
    private fun showRecordingUi() {
        binding.bigSiriView.setVisibility(View.VISIBLE)
        binding.tvDateMode.setVisibility(View.INVISIBLE)
    }

    /**
     * Shows the recording state and loads the recording GIF through Glide. The GIF is loaded only
     * while an activity is present; the visibility swap happens regardless.
     */
    private fun showRecordingHint() {
        val hintText = resources.getString(R.string.text_recording_main_hint)
        val language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage")
        if (!TextUtils.isEmpty(language)) {
            if (language!!.startsWith("zh")) {
                hintText.replace(" ".toRegex(), "")
            }
        }
        binding.tvDateMode.setVisibility(View.VISIBLE)
        binding.bigSiriView.setVisibility(View.INVISIBLE)

        activity?.let { Glide.with(it).asGif().load(R.drawable.gif_recording).into(binding.ivRecordingGif) }
    }

    /**
     * 实现OnRefreshListener接口
     */
    override fun onRefresh() {
        // Requests the next 15 stored records of mode 6, skipping the lastLoadedCount already
        // shown.
        viewModel.loadTransLateModels("", lastLoadedCount, 6)

        // 关闭刷新
        customRefreshHelper.finishRefresh()
    }

    /**
     * Full rebind, then a smooth scroll to the last row, so every recognition update keeps the
     * newest row in view.
     */
    private fun refreshAdapter() {
        translateHelperAdapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /**
     * applyFontSize runs before the result code is checked, so returning from the menu (request
     * 123) re-reads the font size even when that screen was cancelled. Requests 1 to 4 return the
     * chosen language under selectedLang, and 3 and 4 end in the same handling as 1 and 2.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        applyFontSize(requestCode)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestLeftLang) {
                // 左侧语言选择结果
                val selectedLang = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (selectedLang != null) {
                    applyLangSelection(true, selectedLang)
                }
            } else if (requestCode == requestRightLang) {
                // 右侧语言选择结果
                val selectedLang = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (selectedLang != null) {
                    applyLangSelection(false, selectedLang)
                }
            } else if (requestCode == requestLeftLangPlugin) {
                val selectedLang = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (selectedLang != null) applyLangForHeadset(true, selectedLang)
            } else if (requestCode == requestRightLangPlugin) {
                val selectedLang = data!!.getSerializableExtra("selectedLang") as TranslateLanModel?
                if (selectedLang != null) applyLangForHeadset(false, selectedLang)
            }
        }
    }

    /**
     * 左或右侧语言选择后
     */
    private fun applyLangSelection(isLeftSide: Boolean, selectedLang: TranslateLanModel) {
        // For the chosen side it stores the model under that side's preference key and broadcasts
        // ACTION_TRANS_CODE_MODIFY with a side-specific extra. It then updates the field and the
        // label; all of this runs in this one call.
        if (isLeftSide) {
            val intent = Intent("ACTION_TRANS_CODE_MODIFY")
            intent.putExtra("action_left_lang_model", selectedLang)
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_left",
                selectedLang
            )
            requireActivity().sendBroadcast(intent)
            leftLangMode = selectedLang

            // 更新UI文本
            updateLeftLangLabel()
        } else {
            val intent = Intent("ACTION_TRANS_CODE_MODIFY")
            intent.putExtra("action_right_lang_model", selectedLang)
            SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_right",
                selectedLang
            )
            requireActivity().sendBroadcast(intent)
            rightLangMode = selectedLang
            updateRightLangLabel()
        }
    }

    /**
     * 语言选择的回调
     */
    private fun applyLangForHeadset(isLeftSide: Boolean, selectedLang: TranslateLanModel) {
        // Delegates to applyLangSelection, so the request codes 3 and 4 behave like 1 and 2.
        applyLangSelection(isLeftSide, selectedLang)
    }

    /**
     * 修改textview文字
     */
    private fun updateLeftLangLabel() {
        // Shows getLangName's text for the flag code. When the model's name is 中文 and its code is
        // anything other than zh, the label is replaced with getShowName's text. E.g. name 中文 with
        // code zh keeps the first text.
        val langText = LangNameHelper.getLangName(AskApplication.getAppContext(), leftLangMode.flagCode)
        binding.tvYueTo.text = langText

        if (TextUtils.equals(leftLangMode.name, "中文")) {
            if (!TextUtils.equals(leftLangMode.flagCode, "zh")) {
                val langText = LangNameHelper.getShowName(AskApplication.getAppContext(), leftLangMode.flagCode)
                binding.tvYueTo.text = langText
            }
        }
    }

    private fun updateRightLangLabel() {
        // Same rule as updateLeftLangLabel, applied to rightLangMode and tvYueNext2.
        val langText = LangNameHelper.getLangName(AskApplication.getAppContext(), rightLangMode.flagCode)
        binding.tvYueNext2.text = langText

        if (TextUtils.equals(rightLangMode.name, "中文")) {
            if (!TextUtils.equals(rightLangMode.flagCode, "zh")) {
                val langText = LangNameHelper.getShowName(AskApplication.getAppContext(), rightLangMode.flagCode)
                binding.tvYueNext2.text = langText
            }
        }
    }

    // 恢复语言显示
    private fun restoreLanguages() {
        // A side with no stored model keeps its field unassigned and its label unchanged. Each
        // stored side sets the field first, because the label update reads it.
        val leftModel = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_left"
        ) as TranslateLanModel?
        val rightModel = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_right"
        ) as TranslateLanModel?
        if (leftModel != null) {
            leftLangMode = leftModel
            updateLeftLangLabel()
        }
        if (rightModel != null) {
            rightLangMode = rightModel
            updateRightLangLabel()
        }
    }

    fun setupRefreshAdapter(adapter: BaseQuickAdapter<*, *>) {
        // Pull-down refresh is on and load-more off; older rows arrive through this fragment's
        // onRefresh. The list uses a vertical, non-reversed WrapContentLinearLayoutManager.
        customRefreshHelper = SwipeRefreshHelper(binding.tvSignUp, adapter)
        customRefreshHelper.setRefreshEnabled(true)
        customRefreshHelper.setOnSwipeRefreshListener(this)
        customRefreshHelper.init()
        customRefreshHelper.setLoadMoreEnabled(false)

        binding.rlData.setLayoutManager(
            WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        )
        binding.rlData.adapter = adapter
    }

    private fun scrollToBottom() {
        // Locks on the RecyclerView object. An empty adapter skips the scroll, since position
        // itemCount - 1 would be -1.
        synchronized(binding.rlData) {
            if (translateHelperAdapter.itemCount > 0) {
                binding.rlData.smoothScrollToPosition(translateHelperAdapter.itemCount - 1)
            }
        }
    }

    // 启动录音,左右麦克风点击
    fun startRecording(isClickLeft: Boolean) {
        // Tap path: isEarbudSource is false, so no start or stop sound plays.
        toggleRecording(isClickLeft, false)
    }

    fun initViews() {
        registerBackCallback()
        // Receives the batches requested by onRefresh; the refresh indicator was already closed
        // when the request was made, not when the data arrives.
        viewModel.transLateModelsLiveData.observe(viewLifecycleOwner) { data ->
            // 设置刷新状态
            if (data != null && data.size < 15) {
                // A batch shorter than 15 rows disables tvSignUp, the view given to
                // SwipeRefreshHelper.
                binding.tvSignUp.setEnabled(false)
            }
            // The batch goes in at the top, above the live rows.
            translateHelperAdapter.addData(0, data!!) // 将请求的数据添加到listView中
            // Every live position moves down by the batch size because the batch sits above it.
            // E.g. a live row at position 2 moves to 17 after a batch of 15.
            indexMap.entries.forEach { it.setValue(it.value + data.size) }
            // Grows the offset so that the next request skips these rows too.
            lastLoadedCount += data.size
            // 判断是否滚动到底部
            if (autoScroll) {
                binding.rlData.scrollToPosition(translateHelperAdapter.itemCount - 1)
                autoScroll = false
            }
        }

        // Must exist before setupRefreshAdapter, the scroll below and the click wiring use it.
        translateHelperAdapter = HeadsetEarthAdapter(translateList)
        //为RecyclerView的每一项设置点击监听
        translateHelperAdapter.setClickListener { view, position -> onItemClick(view, position) }
        setupRefreshAdapter(translateHelperAdapter)
        binding.rlData.scrollToPosition(translateHelperAdapter.itemCount - 1)
        // 设置空数据
        translateHelperAdapter.setEmptyView(R.layout.empty_view_normal_mode)
        binding.setClickListener(this)

        bindClickListeners()

        // Shown on every initViews call, subject to its preference check.
        showGuideDialog()

        val emptyLayout: View? = translateHelperAdapter.emptyLayout
        // 找到其中的TextView并修改文字
        val textView = emptyLayout?.findViewById<TextView>(R.id.tvEmpty)
        // Replaces the shared empty layout's default text with this screen's hint, after
        // setEmptyView has created the layout.
        textView?.setText(getString(R.string.text_headset_earth_empty_hint))
    }

    // 左右麦克风的点击事件
    private fun bindClickListeners() {
        // layShrink starts the left side and REQ_LIKE the right; both go through startRecording
        // and its debounce.
        binding.layShrink.setOnClickListener { view ->
            onLeftMicClick(view)
        }
        binding.REQ_LIKE.setOnClickListener { view ->
            onRightMicClick(view)
        }
    }

    /**
     * Shown only while sp_headset_earth_model_guide_open is true (default true) and the fragment
     * is attached. Each call builds a new dialog and keeps it in guideDialog so that onDestroy can
     * dismiss it.
     */
    private fun showGuideDialog() {
        if (SharedPreferencesUtil.getBoolean(
                "askSpName",
                "sp_headset_earth_model_guide_open",
                true
            ) &&
            isAdded
        ) {
            guideDialog = HeadsetGuideDialog(requireActivity())
            if (guideDialog!!.isShowing) return
            guideDialog?.show()
        }
    }

    /**
     * Clears isHoldMode before starting, so the hints use the click-mode text.
     */
    private fun onLeftMicClick(view: View) {
        isHoldMode = false
        startRecording(true)
    }

    private fun onRightMicClick(view: View) {
        isHoldMode = false
        startRecording(false)
    }

    // 更新提示文字
    private fun updateHintText() {
        // Hold mode shows the long-click hint in both views; click mode shows the stop text and
        // the click hint.
        if (isHoldMode) {
            binding.tvStopHint.setText(getString(R.string.text_dialogue_long_click_hint))
            binding.tvModeHint.setText(getString(R.string.text_dialogue_long_click_hint))
        } else {
            // 点击模式下的双状态文字
            binding.tvStopHint.setText(getString(R.string.text_stop_earth_conversion))
            binding.tvModeHint.setText(getString(R.string.text_dialogue_click_hint))
        }
    }

    private fun onItemClick(view: View, position: Int) {
        // Replays the tapped row through MainService; nothing happens while getInstance returns
        // null.
        MainService.getInstance()?.playTranslation(translateHelperAdapter.data[position], true)
    }

    private fun showInputPanel() {
        // Shown again after the keyboard is dismissed by the cancel button.
        binding.ivCollection.setVisibility(View.VISIBLE)
    }

    // 显示键盘并定位
    private fun showKeyboardInput() {
        // 隐藏输入面板
        binding.ivCollection.visibility = View.GONE
        // Swaps ivCollection for the text input row, then focuses tvDateType and raises the soft
        // keyboard on it.
        binding.tvCollection.visibility = View.VISIBLE

        // 获取焦点并激活键盘
        binding.tvDateType.isFocusable = true
        binding.tvDateType.requestFocus()
        UIUtil.showKeyboard(requireActivity(), binding.tvDateType)

        // 滚动到底部
        binding.rlData.scrollToPosition(translateHelperAdapter.itemCount - 1)
    }

    private fun sendTextMessage() {
        // Ignored while recognition runs. It tells MainService which side is typing, hands the
        // text to sendText and clears the input field.
        if (MainService.asrRunning) return

        MainService.getInstance()?.setLeftSideSelected(isLeftActive)
        // 获取输入文本
        val text = binding.tvDateType.text.toString()
        sendText(text)
        lifecycleScope.launch { }
        binding.tvDateType.setText("")
    }

    private fun sendText(content: String) {
        // Builds a TransLateModel from the typed text on the current side through
        // createTransModel.
        createTransModel(content, "")
    }

    /**
     * Compares ids only. Any language whose id differs from the left model's, the right model
     * included, counts as the right side.
     */
    private fun matchesLeftLang(lan: TranslateLanModel): Boolean {
        return lan.id == leftLangMode.id
    }

    override fun onTranslateStart() {
        registerEventBus()
    }

    /**
     * Pops back to all_translate_headset_home_fragment and keeps that destination, since inclusive
     * is false. The Boolean result, false when nothing was popped, is only logged.
     */
    override fun finishHost() {
        val pop = findNavController().popBackStack(R.id.all_translate_headset_home_fragment, false)
        log("popBackStack $pop")
    }

    private fun applyFontSize(requestCode: Int) {
        // 123 is the request code of the menu screen opened from ivMenu. The font size defaults to
        // 18 when none is stored and reaches the adapter with a full rebind.
        if (requestCode == 123) {
            val size = SharedPreferencesUtil.getInt(
                "askSpName",
                "sp_font_size",
                18
            )
            translateHelperAdapter.setFontSize(size)
            translateHelperAdapter.notifyDataSetChanged()
        }
    }

    @Synchronized
    private fun toggleOfflineMode() {
    }

    /**
     * Blocked while recognition runs. It reads each side's model from the other side's preference
     * key, writes them back crossed, broadcasts the switch and relabels both sides. E.g. stored
     * left A and right B become left B and right A in both the fields and the preferences.
     */
    @Synchronized
    private fun swapLanguages() {
        //判断是否在录音中
        if (MainService.asrRunning) return
        // 交换语言模型
        leftLangMode =
            SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_right"
            ) as TranslateLanModel
        rightLangMode = SharedPreferencesUtil.getPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_left"
        ) as TranslateLanModel
        SharedPreferencesUtil.putPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_left",
            leftLangMode
        )
        SharedPreferencesUtil.putPreferences(
            AskApplication.getAppContext(),
            "askSpName",
            "sp_translate_model_right",
            rightLangMode
        )

        // 发送语言切换广播
        val intent = Intent("ACTION_TRANS_CODE_MODIFY")
        // Carries only the switch flag, not the models; the new pair is already in preferences at
        // this point.
        intent.putExtra("action_switch_lang_model", true)
        requireActivity().sendBroadcast(intent)

        updateLeftLangLabel()
        updateRightLangLabel()
    }

    /**
     * Dispatches clicks routed through the binding's click listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btCancel ->  //取消按钮
            {
                // Hides the input row and the keyboard. keyboardVisible becomes true, so the next
                // keyboard icon tap opens the input again.
                binding.tvCollection.visibility = View.GONE
                hideSoftKeyboard()
                // Shows the panel 100 ms later, posted on ivCollection, after the keyboard-hide
                // call has been made.
                binding.ivCollection.postDelayed({ showInputPanel() }, 100)
                keyboardVisible = true
            }

            R.id.btTrans -> sendTextMessage()

            R.id.imgKeyboardFrom ->  //输入图标
            {
                isLeftActive = true

                // Alternates on each tap. When true it opens the input row and keyboard and
                // becomes false; when false it shows ivCollection, hides tvCollection and becomes
                // true. The side is set first so that sendTextMessage uses it.
                if (keyboardVisible) {
                    showKeyboardInput()
                    keyboardVisible = false
                } else {
                    keyboardVisible = true
                    binding.ivCollection.visibility = View.VISIBLE
                    binding.tvCollection.visibility = View.GONE
                }
            }

            // Same toggle as imgKeyboardFrom, for the right side.
            R.id.imgKeyboardTo -> {
                isLeftActive = false
                if (keyboardVisible) {
                    showKeyboardInput()
                    keyboardVisible = false
                } else {
                    keyboardVisible = true
                    binding.ivCollection.visibility = View.VISIBLE
                    binding.tvCollection.visibility = View.GONE
                }
            }

            R.id.onOfflineSwitchView -> {
                // Same 500 ms debounce as toggleRecording, but checked and stamped outside its
                // lock.
                if (System.currentTimeMillis() - lastActionTime < clickIntervalMs) return
                toggleOfflineMode()
                lastActionTime = System.currentTimeMillis()
            }

            R.id.imgChange -> swapLanguages()
            R.id.clTitleTransFrom -> {
                if (MainService.asrRunning) return
                // Only the left picker receives isLeft=true; the result comes back through
                // onActivityResult under requestLeftLang.
                val intent = Intent(requireActivity(), SelectLangActivity::class.java).putExtra("isLeft", true)
                startActivityForResult(intent, requestLeftLang)
            }

            R.id.clTitleTransTo -> {
                if (MainService.asrRunning) return
                val intent = Intent(requireActivity(), SelectLangActivity::class.java)
                startActivityForResult(intent, requestRightLang)
            }

            R.id.ivBack -> {
                finishHost()
            }
            // Request 123 makes onActivityResult reapply the font size.
            R.id.ivMenu -> startActivityForResult(
                Intent(requireActivity(), MenuActivity::class.java).putExtra(
                    "go_menu_type",
                    5
                ), 123
            )
            R.id.rlStartConversion -> startRecording(false)
            R.id.clStop -> {
                // Aborts recognition and turns off offline auto-play. The idle view is restored
                // here only when ASR is already off; otherwise it is not reset in this branch.
                MainService.offlineAutoPlay = false
                sendBroadcastAction("ACTION_ABORT_HANDSET")
                if (!MainService.asrRunning) resetRecordingUi()
            }
        }
    }

    /**
     * Needs a non-empty translation. The model is marked as playing right after it is handed to
     * MainService.playTextToSpeech.
     */
    fun playTts(model: TransLateModel?) {
        log("playTts $model")
        if (model != null && !TextUtils.isEmpty(model.transContent)) {
            log("playTts 22222 $model")
            MainService.getInstance().playTextToSpeech(model, true)
            model.isPlaying = true
        }
    }

    /**
     * Saves only rows with both source and translated text; onTranslateSentence calls it once per
     * final result.
     */
    fun saveModel(model: TransLateModel?) {
        if (model != null && !TextUtils.isEmpty(model.content) && !TextUtils.isEmpty(
                model.transContent
            )
        ) {
            viewModel.insert(model)
        }
    }

    override fun saveTranslation() {
    }

    /**
     * Sends an implicit broadcast that carries only the action string, through the host activity.
     */
    fun sendBroadcastAction(action: String) {
        val intent = Intent(action)
        requireActivity().sendBroadcast(intent)
    }

    /**
     * Request codes for the language pickers; 3 and 4 lead to the same handling as 1 and 2.
     */
    private val requestLeftLang: Int = 1
    private val requestRightLang: Int = 2
    private val requestLeftLangPlugin: Int = 3
    private val requestRightLangPlugin: Int = 4

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets this screen's mode, 6, the same mode used for history loads, and turns the offline
        // service off before the views are built.
        MainService.currentMode = 6
        OfflineModelManager.getInstance().setOfflineService(false)
        // The binding is created first because initViews and restoreLanguages touch its views;
        // initTranslation then registers the observers.
        binding = FragmentTranslateHeadsetEarthBinding.inflate(inflater, container, false)
        // 添加耳机回调
        TranslateDispatcher.getInstance().addListener(this)
        initViews()
        initTranslation()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers registered in onCreateView start acting on events from here on.
        isViewReady = true
        log()
    }

    /**
     * Tags each entry with className; a call with no argument logs an empty string.
     */
    private fun log(msg: Any? = "") = Logger.logVerbose(className, msg)

    /**
     * Restores the languages before registering the observers.
     */
    fun initTranslation() {
        restoreLanguages()
        registerObservers()
    }

    /**
     * Undoes onCreateView's registrations: the observers, the dispatcher listener and the scale
     * polling. It then aborts any recognition, dismisses the guide dialog and clears offline
     * auto-play before the superclass call.
     */
    override fun onDestroy() {
        log(tag)
        unregisterObservers()
        TranslateDispatcher.getInstance().removeListener(this)
        mainHandler.removeCallbacks(pollTask)
        sendBroadcastAction("ACTION_ABORT_HANDSET")
        guideDialog?.dismiss()
        MainService.offlineAutoPlay = false
        super.onDestroy()
    }
}
