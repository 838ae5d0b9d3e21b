/*
 * Turns a translation model's target text into speech and plays it with AudioPlayer, using either
 * a caller-supplied Google Cloud TextToSpeechClient or a Microsoft synthesizer kept in static
 * fields. Both speak methods first play a non-empty cached file named after the model's uuid, so a
 * repeat request needs no network. Otherwise they return quietly when offline, synthesize MP3
 * bytes, and pass them to saveAudioFile, which writes the cache file and plays it. Both speak
 * methods are static synchronized, so they lock the class and never run at once.
 */
package app.config;

import android.text.TextUtils;

import com.google.cloud.texttospeech.v1beta1.AudioConfig;
import com.google.cloud.texttospeech.v1beta1.AudioEncoding;
import com.google.cloud.texttospeech.v1beta1.SynthesisInput;
import com.google.cloud.texttospeech.v1beta1.SynthesizeSpeechRequest;
import com.google.cloud.texttospeech.v1beta1.SynthesizeSpeechResponse;
import com.google.cloud.texttospeech.v1beta1.TextToSpeechClient;
import com.google.cloud.texttospeech.v1beta1.VoiceSelectionParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.solreto.jni.SecretKeyProvider;
import com.solreto.zx.AskApplication;
import com.solreto.zx.version1.model.MicrosoftConfigBean;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.ConfigEngineMode;
import com.solreto.zx.wastrans.bean.TransLateModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.bluetooth.AudioPlayer;

import app.translate.FileUtils;
import app.translate.NetworkMonitor;

public abstract class TtsHelper {
    /**
     * Shared by every Microsoft request. Both are null until initMicrosoftSynth runs, which
     * speakMicrosoft triggers on first use.
     */
    public static SpeechConfig speechConfig;
    public static SpeechSynthesizer synthesizer;
    public static String subscriptionKey = "";
    /**
     * Default region, replaced only when loadMicrosoftConfig finds a matching config entry.
     */
    public static String region = "southeastasia";

    /**
     * Treats every network type other than NETWORK_NO as usable, so only a reported absence of
     * network stops synthesis.
     */
    public static boolean isNetworkAvailable() {
        final NetworkMonitor.NetworkType networkType = NetworkMonitor.getNetworkType();
        if (NetworkMonitor.NetworkType.NETWORK_NO == networkType) return false;
        return true;
    }

    /**
     * Resolves the Microsoft credentials in two steps. First it takes the key from
     * SecretKeyProvider. Then, only when both the provider's config JSON and the saved engine
     * config are present, the first list entry whose id equals the saved config's microUrl
     * replaces both key and region. With no match, the provider key and the current region stay.
     */
    public static void loadMicrosoftConfig() {
        subscriptionKey = SecretKeyProvider.getInstance().getMicrosoftTtsKey(AskApplication.getAppContext());
        String microsoftConfigJson = SecretKeyProvider.getInstance().getMicrosoftConfig(AskApplication.getAppContext());
        String spConfigEngine = SharedPreferencesUtil.getString("askSpName", "sp_save_config_engine");
        ConfigEngineMode otherConfig = null;
        if (!TextUtils.isEmpty(spConfigEngine)){
            otherConfig = new Gson().fromJson(spConfigEngine, ConfigEngineMode.class);
        }
        if (!TextUtils.isEmpty(microsoftConfigJson) && otherConfig != null) {
            List<MicrosoftConfigBean> microsoftConfigBeans = new Gson().fromJson(microsoftConfigJson, new TypeToken<List<MicrosoftConfigBean>>() {}.getType());
            if (microsoftConfigBeans != null && microsoftConfigBeans.size() > 0) {
                for (int i = 0; i < microsoftConfigBeans.size(); i++) {
                    if (microsoftConfigBeans.get(i) != null && microsoftConfigBeans.get(i).getId() == otherConfig.getData().getOther().getMicroUrl()) {
                        subscriptionKey = microsoftConfigBeans.get(i).getKey();
                        region = microsoftConfigBeans.get(i).getRegion();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps text in an SSML document whose voice element is named by the template argument; the %%
     * escapes yield a literal 0% for rate and pitch. Text a]]>b is emitted as a]]]]><![CDATA[>b,
     * which an XML parser reads back as a]]>b. Null text is formatted as the word null.
     */
    public static String buildSsml(String template, String text) {
        String ssmlTemplate = "<speak xmlns=\"http://www.w3.org/2001/10/synthesis\" xmlns:mstts=\"http://www.w3.org/2001/mstts\" xmlns:emo=\"http://www.w3.org/2009/10/emotionml\" version=\"1.0\" xml:lang=\"en-US\"><voice name=\"%s\"><prosody rate=\"0%%\" pitch=\"0%%\">\n" +
                " <![CDATA[%s]]> \n" +
                "</prosody></voice></speak>";
        // split any CDATA terminator in the text so it cannot close the section early
        return String.format(ssmlTemplate, template, text == null ? null : text.replace("]]>", "]]]]><![CDATA[>"));
    }

    public static synchronized void speakGoogle(TransLateModel model, TextToSpeechClient client, boolean needPlay){
        File file;
        String rootDir = FileUtils.getTtsDir();
        if (model.isOffline()){
            file = new File(rootDir + model.getUuid() + ".mp3");
            // File.length returns 0 for a missing file, so an offline model with no usable .mp3
            // falls back to a .wav with the same uuid.
            if (file.length() <= 0) {
                file = new File(rootDir + model.getUuid() + ".wav");
            }
        }else {
            file = new File(rootDir + model.getUuid() + ".mp3");
        }
        try{
            // A non-empty cached file is played and ends the call, before any network check. If
            // playback throws, the exception is printed and the method goes on to synthesize
            // afresh.
            if(file.exists() && file.length() > 0) {
                AudioPlayer.play(file, needPlay);
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!isNetworkAvailable()) return;
        String googleTtsCode = model.getToLang().getGoogleTtsCode();
        String googleTtsFemale = model.getToLang().getGoogleTtsFemale();
        String googleTtsMan = model.getToLang().getGoogleTtsMan();
        SynthesisInput input = SynthesisInput.newBuilder().setText(model.getTransContent()).build();
        String ttsName = "";
        // The saved gender flag defaults to male. If the chosen gender's voice name is empty, no
        // name is set and the service picks the voice from the language code alone.
        if (SharedPreferencesUtil.getBoolean("askSpName", "sp_voice_sound_male", true)) {
            if (!TextUtils.isEmpty(googleTtsMan)){
                ttsName = googleTtsMan;
            }
        }else {
            if (!TextUtils.isEmpty(googleTtsFemale)){
                ttsName = googleTtsFemale;
            }
        }
        VoiceSelectionParams.Builder builder = VoiceSelectionParams.newBuilder().setLanguageCode(googleTtsCode);
        if(!TextUtils.isEmpty(ttsName)) {
            builder.setName(ttsName);
        }
        VoiceSelectionParams voice = builder.build();
        AudioConfig audioConfig = AudioConfig.newBuilder().setAudioEncoding(AudioEncoding.MP3).build();
        try {
            SynthesizeSpeechRequest synthesizeSpeechRequest = SynthesizeSpeechRequest.newBuilder()
                    .setInput(input)
                    .setVoice(voice).setAudioConfig(audioConfig).build();
            // Blocks for at most 20 seconds. A timeout, like any other failure, is caught below.
            SynthesizeSpeechResponse synthesizeSpeechResponse = client.synthesizeSpeechCallable().futureCall(synthesizeSpeechRequest).get(20, TimeUnit.SECONDS);
            saveAudioFile(synthesizeSpeechResponse.getAudioContent().toByteArray(), model, needPlay);
        }catch (Exception e){
            e.printStackTrace();
            // On any synthesis failure, the running MainService, if there is one, is asked to shut
            // down its clients.
            if (MainService.getInstance() != null) MainService.getInstance().shutdownClients();
        }
    }

    /**
     * Calls loadMicrosoftConfig first so fromSubscription gets the resolved key and region. The 16
     * kHz mono MP3 output matches the .mp3 name that saveAudioFile writes.
     */
    public static void initMicrosoftSynth(){
        loadMicrosoftConfig();
        speechConfig = SpeechConfig.fromSubscription(subscriptionKey, region);
        speechConfig.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Audio16Khz32KBitRateMonoMp3);
        synthesizer = new SpeechSynthesizer(speechConfig);
    }

    public static synchronized void speakMicrosoft(TransLateModel model, boolean needPlay){
        File file;
        String rootDir = FileUtils.getTtsDir();
        if (model.isOffline()){
            file = new File(rootDir + model.getUuid() + ".mp3");
            if (file.length() <= 0) {
                file = new File(rootDir + model.getUuid() + ".wav");
            }
        }else {
            file = new File(rootDir + model.getUuid() + ".mp3");
        }
        try{
            if(file.exists() && file.length() > 0) {
                AudioPlayer.play(file, needPlay);
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!isNetworkAvailable()) return;
        // Built once on first need; later calls reuse this synthesizer with the key and region
        // read at that time.
        if (synthesizer == null) initMicrosoftSynth();
        boolean sex = SharedPreferencesUtil.getBoolean("askSpName", "sp_voice_sound_male", true);
        String lng = model.getToLang().getMicrosoftTtsMan();
        // The male voice is used by default; the female name is chosen only when the saved flag is
        // false.
        if (!sex) lng = model.getToLang().getMicrosoftTtsFemale();
        String text = model.getTransContent();
        try {
            String ssml = buildSsml(lng, text);
            SpeechSynthesisResult result = synthesizer.SpeakSsml(ssml);
            // Only a completed synthesis is saved and played. Any other reason leaves no cache
            // file, so the next call tries again.
            if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                byte[] audioData = result.getAudioData();
                saveAudioFile(audioData, model, needPlay);
            } else if (result.getReason() == ResultReason.Canceled) {
                String cancellationDetails = SpeechSynthesisCancellationDetails.fromResult(result).toString();
            }
            // Closes the result on both branches. An exception from SpeakSsml skips this line and
            // is only printed.
            result.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Always writes to <uuid>.mp3 in the TTS directory, creating the directory if needed, then
     * plays the file if it ended up non-empty. Any exception, including one caused by null
     * audioData, is printed and swallowed.
     */
    public static void saveAudioFile(byte[] audioData, TransLateModel model, boolean needPlay) {
        try {
            String rootDir = FileUtils.getTtsDir();
            File audioRootPath = new File(rootDir);
            if (!audioRootPath.exists()) {
                audioRootPath.mkdirs();
            }
            File file = new File(rootDir + model.getUuid() + ".mp3");
            // A zero-length leftover is removed before rewriting. A failure of createNewFile is
            // ignored because FileOutputStream creates the file itself when it is absent.
            if (file.exists() && file.length() <= 0) {
                file.delete();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(audioData, 0, audioData.length);
            fos.flush();
            fos.close();
            if(file.exists() && file.length() > 0) {
                AudioPlayer.play(file, needPlay);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stops playback through AudioPlayer; the synthesizer and config fields are left as they are.
     */
    public static void releasePlayer(){
        AudioPlayer.stop();
    }
}
