/*
 * Runs one shared continuous speech recognizer from the speech SDK, feeding it either a default
 * microphone stream or byte buffers pushed by the caller, and reports interim results, final
 * results, cancellations and start and stop events to one AsrListener under engine id 2. init must
 * run before start, because start uses the SpeechConfig that init builds from the stored key and
 * region. start builds the audio input and the recognizer, then begins recognition asynchronously,
 * and a thread from the executor waits on the SDK future before calling onStarted. stop and
 * onStarted share three atomic flags, so a stop asked for while a start is still pending is
 * deferred and only one stop runs at a time. onStopped closes the recognizer and lets the next
 * start through.
 */
package app.speech2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageResult;
import com.microsoft.cognitiveservices.speech.CancellationErrorCode;
import com.microsoft.cognitiveservices.speech.PropertyId;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandler;
import com.solreto.jni.SecretKeyProvider;
import com.solreto.zx.AskApplication;
import com.solreto.zx.translation.service.MicrophoneStream;
import com.solreto.zx.translation.service.microsoft.CustomAndroidAudioGenerator;
import com.solreto.zx.version1.model.MicrosoftConfigBean;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.ConfigEngineMode;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import app.region.TranslateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import asr.AsrListener;

import callback.ResultCallback;

public class MicrosoftSpeechRecognizer {

    private String logTag=MicrosoftSpeechRecognizer.class.getSimpleName();
    private  boolean openVad=false;

    /**
     * Eager singleton, so every caller shares the same recognizer, audio stream and flags.
     */
    private static  MicrosoftSpeechRecognizer instance=new MicrosoftSpeechRecognizer();
    private   SpeechRecognizer recognizer =null;
    private  SpeechConfig speechConfig;
    private AudioConfig audioConfig=null;
    private ArrayList pendingItems=new ArrayList();
    /**
     * Holds the future from startContinuousRecognitionAsync until onStarted clears it, so a
     * non-null value means a start is still in flight.
     */
    private  Future pendingFuture;
    /**
     * Static defaults, which loadConfig overwrites when the saved engine config selects a matching
     * entry.
     */
    private static String region ="southeastasia";
    private   static String subscriptionKey ="";
    /**
     * Cached pool, because each await holds one thread blocked in future.get until the SDK
     * operation finishes.
     */
    private static  ExecutorService executor =Executors.newCachedThreadPool();
    private AsrListener listener;
    /**
     * running is true from onStarted until onStopped or a stop that has no recognizer.
     */
    private AtomicBoolean running=new AtomicBoolean(false);
    /**
     * stopAllowed is false while a stop is under way, which blocks both a new start and a second
     * stop.
     */
    private AtomicBoolean stopAllowed=new AtomicBoolean(true);
    /**
     * stopPending records a stop that arrived before onStarted, so that onStarted can run it.
     */
    private AtomicBoolean stopPending=new AtomicBoolean(false);
    private   MicrophoneStream microphoneStream;
    /**
     * Created only in mode 14; pushAudio drops data whenever this is null.
     */
    private CustomAndroidAudioGenerator audioGenerator;

    public static MicrosoftSpeechRecognizer getInstance(){
        return instance;
    }


    //等待异步操作完成后回调结果
    private static Object awaitResult(Future future, ResultCallback callback) throws InterruptedException, ExecutionException {
        // get blocks until the SDK operation completes; if it fails, get throws and the callback
        // is skipped.
        callback.onResult(future.get());
        return null;
    }

    private void awaitInBackground(Future future, ResultCallback callback) {
        // The wait runs on the executor so that a synchronized caller is not blocked while the SDK
        // works.
        executor.submit(() -> awaitResult(future, callback));
    }


    private String detectLanguage(SpeechRecognitionResult result){
        // Reads the language code the SDK attached to the result, such as "en-US", for use by
        // selectLanguageModel.
        AutoDetectSourceLanguageResult autoDetectSourceLanguageResult=AutoDetectSourceLanguageResult.fromResult(result);
        String resultLangCode = autoDetectSourceLanguageResult.getLanguage();
        return resultLangCode;
    }

    /**
     * 根据识别结果的语言代码，在两个候选语言中选出识别到的语言。
     */
    private TranslateLanModel selectLanguageModel(TranslateLanModel from, TranslateLanModel to, boolean firstIsSource, boolean autoLang,String resultLangCode,boolean isAuto ){
        // In manual mode the detected code is ignored, and firstIsSource alone picks the language.
        if(!autoLang&&!isAuto){//论手动
            return firstIsSource ? from :to;
        }
        String fromCode = from.getMicrosoftAsrCode();
        String toCode =  to.getMicrosoftAsrCode();
        // If the detected code or either candidate code is empty, it falls back to the manual
        // choice.
        if(TextUtils.isEmpty(resultLangCode)||TextUtils.isEmpty(fromCode)||TextUtils.isEmpty(toCode)){
            return firstIsSource ? from :to;
        }
        // Compares only the lowercased primary subtag, the part before the first hyphen, so
        // "zh-CN" becomes "zh".
        String resultLang0 = resultLangCode.split("-")[0].toLowerCase();
        String fromCode0 = fromCode.split("-")[0].toLowerCase();
        String toCode0 = toCode.split("-")[0].toLowerCase();

        // Any base language other than from's base goes to the to language, even one that matches
        // neither candidate.
        if(!TextUtils.equals(resultLang0,fromCode0)){//从已有的语言当中找不到对应的语言，就直接选择目标语言进行识别
            return to;
        }if(!TextUtils.equals(fromCode0,"zh")){
            return from;
        }
        // For Chinese, the full code must match exactly: with from "zh-CN" and to "zh-TW", a
        // result of "zh-CN" returns from and "zh-TW" returns to.
        if(TextUtils.equals(resultLangCode,fromCode)){
            return from;
        }

        return to;
    }


    private void releaseAudio(){

        // Closes the native handle of the current AudioConfig and then the stream; if audioConfig
        // is null, the stream stays open.
        if (audioConfig != null) {
            audioConfig.getImpl().close();
            if (microphoneStream != null) {
                microphoneStream.close();
                microphoneStream = null;
            }
        }

    }
    private void loadConfig(){
        // Provider key is the default, replaced below only if a saved config entry matches.
        subscriptionKey = SecretKeyProvider.getInstance().getMicrosoftSstKey(AskApplication.getAppContext());
        String allRegion = SecretKeyProvider.getInstance().getMicrosoftConfig(AskApplication.getAppContext());
        // Saved engine selection as JSON; an empty string leaves the provider key and the static
        // region in use.
        String configStr = SharedPreferencesUtil.getString("askSpName", "sp_save_config_engine");
        ConfigEngineMode configEngineModel = null;
        if (!TextUtils.isEmpty(configStr)) {
            configEngineModel = new Gson().fromJson(configStr, ConfigEngineMode.class);
        }
        if (!TextUtils.isEmpty(allRegion) && configEngineModel != null) {
            List<MicrosoftConfigBean> list = new Gson().fromJson(allRegion, new TypeToken<List<MicrosoftConfigBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MicrosoftConfigBean bean = list.get(i);
                    // The first bean whose id equals the selected engine's microUrl supplies the
                    // key and region, and the loop stops there.
                    if (bean != null && bean.getId() == configEngineModel.getData().getOther().getMicroUrl()) {//选中
                        subscriptionKey = bean.getKey();
                        region = bean.getRegion();
                        String tips = "使用" + region + "地区asr引擎";
                        break;
                    }
                }
            }
        }
    }

    private MicrophoneStream createMicrophoneStream(){
      // Closes any earlier stream first, so at most one stream stays open.
      if(microphoneStream!=null){
          microphoneStream.close();;
          microphoneStream=null;
      }
      // Mode 14 reads audio that pushAudio feeds to a fresh generator; other modes use the
      // no-argument stream.
      if(MainService.currentMode== 14){
          createAudioGenerator();
          microphoneStream=new MicrophoneStream(audioGenerator);
      }else{
          microphoneStream = new MicrophoneStream();
      }
      return microphoneStream;
    }

    private void createAudioGenerator(){
         audioGenerator=new CustomAndroidAudioGenerator();
    }

    public void pushAudio(byte[] bytes){
           // Bytes are dropped outside mode 14, and after a stop that clears the generator.
           if(audioGenerator!=null){
               audioGenerator.pushData(bytes);
           }
    }

    public  void init(){
        try {
        // Builds the config once; later calls do nothing. An exception is swallowed and leaves
        // speechConfig null, so init can be called again.
        if(speechConfig==null){
            loadConfig();
            speechConfig =SpeechConfig.fromSubscription(subscriptionKey, region);
            speechConfig.setSpeechRecognitionLanguage("en-US");
        }
        }catch (Exception e){

        }
    }

    /**
     * Synchronized so it cannot interleave with start or stop while it changes the flags.
     */
    private synchronized void onStarted(Void result){
        running.set(true);
        // Clearing this ends the start-in-flight state that stop checks.
        pendingFuture=null;
        if (listener != null) {
            listener.onAsrStarted(2);
        }
        // getAndSet clears the flag, so a deferred stop runs once.
        if(stopPending.getAndSet(false)){
            stop();
        }
    }
    /**
     * Runs on an executor thread after the SDK stop completes; closing and nulling the recognizer
     * lets the next start build a new one.
     */
    private void onStopped(Void result){
        if(recognizer!=null){
            recognizer.close();
            recognizer=null;
        }
        running.set(false);
        // Reopening this gate lets start and stop run again.
        stopAllowed.set(true);
        if (listener != null) {
            listener.onAsrStopped( 2);
        }
    }




    /**
     * 开始语音识别
     */
    public synchronized void start(TranslateLanModel from, TranslateLanModel to, boolean firstIsSource,boolean autoLang, boolean mOpenVad,int currentMode){

        // Ignored while recognition runs or while a stop is still finishing.
        if(running.get()){
            return;
        }
        if(!stopAllowed.get()){
            return;
        }
        // Mode 6 turns on language detection just as autoLang does.
        boolean isAuto= currentMode == 6;
        openVad=mOpenVad;
        if(openVad){
            // With VAD on, a start is ignored while an earlier start future has not finished.
            if(pendingFuture!=null&&!pendingFuture.isDone()){
                return;
            }
        }
        try {
            String lang = "";
            String currentRecognizeLang = from.getMicrosoftAsrCode();
            String targetLan=to.getMicrosoftAsrCode();

            // The fixed recognition language is from's code when firstIsSource holds, else to's
            // code.
            if(firstIsSource){
                lang=currentRecognizeLang;//从一语言识别
            }else{
                lang=targetLan;//识别二语言
            }
            // The two candidates for detection are used only by the auto-detect recognizer below.
            AutoDetectSourceLanguageConfig autoDetectSourceLanguageConfig=AutoDetectSourceLanguageConfig.
                    fromLanguages(Arrays.asList(from.getMicrosoftAsrCode(),to.getMicrosoftAsrCode()));
            speechConfig.setProperty(PropertyId.SpeechServiceConnection_LanguageIdMode,"Continuous");
            speechConfig.setSpeechRecognitionLanguage(lang);
            speechConfig.setProperty(PropertyId.Speech_SegmentationStrategy,"Semantic");
            // A fresh stream for each start; createMicrophoneStream closes the previous one.
            audioConfig = AudioConfig.fromStreamInput(createMicrophoneStream());

            speechConfig.requestWordLevelTimestamps();//这个可以返回逐字细节
            // Mode 14 turns off the stop after each final result, whatever mOpenVad asked for.
            if(currentMode==14){
                openVad=false;
            }
            if(autoLang||isAuto){
                recognizer =new SpeechRecognizer(speechConfig,autoDetectSourceLanguageConfig, audioConfig);
            }else{
              recognizer =new SpeechRecognizer(speechConfig, audioConfig);
            }
            // The candidate config is closed once it has been passed to the recognizer.
            autoDetectSourceLanguageConfig.close();
            new StringBuilder().append("autoLang:").append(autoLang).append(";earthMode: ").append(isAuto).append(" ;startMicrosoftReconServices start");

            // Interim results are reported with isFinal false; empty text is not reported.
            recognizer.recognizing.addEventListener(new EventHandler<SpeechRecognitionEventArgs>() {
                @Override
                public void onEvent(Object o, SpeechRecognitionEventArgs speechRecognitionEventArgs) {
                    onRecognizing(o, speechRecognitionEventArgs);
                }


                public void onRecognizing(Object s, final SpeechRecognitionEventArgs e) {

                    String content = e.getResult().getText();
                    String resultLangCode=detectLanguage(e.getResult());
                    new StringBuilder().append("9999999reco.recognizing result:").append(content).append(" resultLangCode:").append(resultLangCode);
                    if(!TextUtils.isEmpty(content)){
                        if(listener!=null){
                            TranslateLanModel  recognizedLang=selectLanguageModel(from,to,firstIsSource,autoLang,resultLangCode,isAuto);
                            // TranslateUtils picks the model passed to the listener from the
                            // language detected here and the text.
                            TranslateLanModel translateModel=TranslateUtils.selectTranslateModel(from,to,recognizedLang,content,(autoLang||isAuto));
                            listener.onAsrResult(2,false,content,autoLang,translateModel);
                            new StringBuilder().append("Microsoft Intermediate result recognizing: ").append("resultLangCode:").append(resultLangCode).append("; recognizedLang:").append(translateModel).append("; content:").append(content);
                        }
                    }

                }
            });


            // When a final recognition result is received
            recognizer.recognized.addEventListener(new EventHandler<SpeechRecognitionEventArgs>() {
                @Override
                public void onEvent(Object o, SpeechRecognitionEventArgs speechRecognitionEventArgs) {
                    onRecognized(o, speechRecognitionEventArgs);
                }

                // Final results are reported with isFinal true.
                public void onRecognized(Object s, final SpeechRecognitionEventArgs e) {
                    String content = e.getResult().getText();
                    String resultLangCode=detectLanguage(e.getResult());
                    new StringBuilder().append("9999999reco.recognized result:").append(content).append(" resultLangCode:").append(resultLangCode);
                    if(!TextUtils.isEmpty(content)){
                        if(listener!=null){
                            TranslateLanModel  recognizedLang=selectLanguageModel(from,to,firstIsSource,autoLang,resultLangCode,isAuto);
                            TranslateLanModel translateModel=TranslateUtils.selectTranslateModel(from,to,recognizedLang,content,(autoLang||isAuto));
                            new StringBuilder().append("Microsoft Intermediate result received: ").append("resultLangCode:").append(resultLangCode).append("; recognizedLang:").append(translateModel).append("; content:").append(content);
                            listener.onAsrResult(2,true,content,autoLang,translateModel);
                        }

                    }
                    // With VAD on, recognition stops after every final result, even one with empty
                    // text.
                    if(openVad){
                        stop();
                    }
                }




            });

            recognizer.canceled.addEventListener(new EventHandler<SpeechRecognitionCanceledEventArgs>() {
                @Override
                public void onEvent(Object o, SpeechRecognitionCanceledEventArgs speechRecognitionCanceledEventArgs) {
                    onCanceled(o, speechRecognitionCanceledEventArgs);
                }

                // A cancellation reports the SDK error code's value and details, then stops
                // recognition.
                void onCanceled(Object s, SpeechRecognitionCanceledEventArgs e) {
                    String content = e.getResult().getText();
                    String resultLangCode=detectLanguage(e.getResult());
                    new StringBuilder().append("9999999reco.canceled result:").append(content).append(" resultLangCode:").append(resultLangCode);
                    CancellationErrorCode errorCode = e.getErrorCode();
                    new StringBuilder().append("Microsoft canceled: ").append(e);
                    new StringBuilder().append("Microsoft canceled error code: ").append(errorCode);
                    if(listener!=null){
                        listener.onAsrError(errorCode.getValue(),2,e.getErrorDetails());
                    }
                    stop();
                }
            });

            // Cleared before the new start so a deferred stop left from an earlier run cannot stop
            // this one.
            stopPending.set(false);
            pendingFuture=recognizer.startContinuousRecognitionAsync();
            awaitInBackground(pendingFuture, result -> onStarted((Void) result));

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    public  synchronized void stop(){
        new StringBuilder().append("stopMicrosoftReconServices start mOpenVad ").append( openVad);
        try {
            // A start whose callback has not run yet is stopped once onStarted runs.
            if(!running.get()&&pendingFuture!=null){
                stopPending.set(true);
                return;
            }
            // getAndSet lets only the first caller through; a stop that arrives while one is
            // already running falls through.
            if(running.get()&&stopAllowed.getAndSet(false)){
                if(recognizer!=null){
                    // Audio is released before the SDK stop, and onStopped closes the recognizer
                    // once the stop completes.
                    releaseAudio();
                    awaitInBackground( recognizer.stopContinuousRecognitionAsync(), result -> onStopped((Void) result));
                }else{
                    running.set(false);
                    stopAllowed.set(true);
                    if (listener != null) {
                        listener.onAsrStopped(2);
                    }
                }
                return;
            }

        }catch (Exception e){
            e.printStackTrace();
            if (listener != null) {
                listener.onAsrStopped(2);
            }
        }
        // Reached only when neither branch returned or after an exception; clearing the generator
        // makes pushAudio drop later data.
        audioGenerator=null;
    }

    /**
     * A single listener receives callbacks from SDK event threads and executor threads.
     */
    public void setListener(AsrListener listener) {
        this.listener = listener;
    }

}
