package app.translate2;

import com.solreto.zx.wastrans.bean.TranslateLanModel;

/**
 * Each setter takes the new state as a boolean rather than toggling, so implementers set the UI to
 * the value given.
 */
public interface TranslateCallback {
    /**
     * 翻译失败
     */
    void onCancel();

    /**
     * 翻译成功
     */
    void onTranslated(TranslateLanModel langFrom, String tranStr, boolean recordSuccess, int code);

    /**
     * 播放结束
     */
    void onReset();

    /**
     * 展示录音按钮
     */
    void setRecording(boolean isRecording);

    /**
     * 开启/关闭播放按钮
     */
    void setPlaying(boolean isPlaying);

    /**
     * 在gif中显示录音中样式
     */
    void setBusy(boolean isBusy);

    /**
     * 添加/移除监听事件
     */
    void setButtonsEnabled(boolean isShown, boolean isProcessing);

    void onHistoryAdded(TranslateLanModel langToModel, String firstStr, String translation, boolean spreadNow, int code, boolean toTop);
}
