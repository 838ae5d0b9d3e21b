package app.translate2;

import com.solreto.zx.wastrans.bean.TranslateLanModel;

/**
 * The translation listener (imported as app.translate.TranslateListener, callback./w4.TranslateCallback
 * before); TranslateDispatcher calls it. Each state method takes the new state as a boolean rather than toggling, so implementers set the UI to
 * the value given.
 */
public interface TranslateCallback {
    /**
     * 保存当前翻译（播放前调用；不叫 onStop，以免与 Fragment.onStop 重名）
     */
    void saveTranslation();

    /**
     * 翻译成功
     */
    void onTranslateResult(TranslateLanModel langFrom, String tranStr, boolean recordSuccess, int code);

    /**
     * 播放结束
     */
    void onTranslateStart();

    /**
     * 展示录音按钮
     */
    void onStateChanged(boolean isRecording);

    /**
     * 开启/关闭播放按钮
     */
    void onPlayStateChanged(boolean isPlaying);

    /**
     * 在gif中显示录音中样式
     */
    void onSpeakStateChanged(boolean isBusy);

    /**
     * 添加/移除监听事件
     */
    void onFlagsChanged(boolean isShown, boolean isProcessing);

    void onTranslateSentence(TranslateLanModel langToModel, String firstStr, String translation, boolean spreadNow, int code, boolean toTop);
}
