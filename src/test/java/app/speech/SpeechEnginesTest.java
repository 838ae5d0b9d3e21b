/*
 * Records every ASR listener event as a string in heard, and drives SpeechManager and TtsHelper.
 * heard and SpeechStandIn.spoken are then compared with the exact lines expected, in order.
 */
package app.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.api.gax.core.NoCredentialsProvider;
import com.google.cloud.texttospeech.v1beta1.TextToSpeechClient;
import com.google.cloud.texttospeech.v1beta1.TextToSpeechSettings;
import com.solreto.standin.SpeechStandIn;
import com.solreto.zx.wastrans.bean.TransLateModel;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.config.TtsHelper;
import asr.AsrListener;

/** The speech engines as MainService drives them: recognised text reaches its listener; TTS speaks the translation. */
@RunWith(RobolectricTestRunner.class)
public class SpeechEnginesTest {
    private final List<String> heard = new ArrayList<>();
    private final AsrListener listener = new AsrListener() {
        @Override public void onAsrStarted(int asrId) { heard.add("started " + asrId); }
        @Override public void onAsrStopped(int asrId) { heard.add("stopped " + asrId); }
        @Override public void onAsrError(int errorCode, int asrId, String msg) { heard.add("error " + asrId); }
        @Override public void onAsrResult(int asrId, boolean isFinish, String result, boolean autoLang, TranslateLanModel language) {
            heard.add(asrId + (isFinish ? " final " : " partial ") + result + " @" + language.getName());
        }
    };

    /**
     * Builds a language whose Microsoft voice is the name plus '-voice' and whose Google code is
     * the name itself.
     */
    private static TranslateLanModel lang(int id, String name) {
        TranslateLanModel m = new TranslateLanModel();
        m.setId(id);
        m.setName(name);
        m.setMicrosoftTtsMan(name + "-voice");
        m.setGoogleTtsCode(name);
        return m;
    }

    @Before
    public void reset() {
        // Runs before each test, because SpeechStandIn is reached through static calls that every
        // test shares.
        SpeechStandIn.reset();
    }

    @Test
    public void baiduRecognitionReachesTheListenerTaggedWithTheSpeakersLanguage() {
        SpeechManager asr = SpeechManager.getInstance();
        asr.init();
        asr.setListener(listener);
        asr.start(lang(1, "en"), lang(2, "de"), false, false, true);
        // heard must hold a partial result and then a final one. Both are tagged 'de', the second
        // language passed to start, not 'en'.
        assertEquals(1, SpeechStandIn.recognise("guten Morgen"));
        assertEquals(List.of("1 partial guten Morgen @de", "1 final guten Morgen @de"), heard);
        // with VAD the utterance ended the session
        assertEquals(0, SpeechStandIn.recognise("more"));
    }

    @Test
    public void ttsSpeaksTheTranslationWithMicrosoftAndGoogle() throws Exception {
        TransLateModel model = new TransLateModel();
        model.setUuid("tts-test-1");
        model.setTransContent("[de] good morning");
        model.setToLang(lang(2, "de"));
        TtsHelper.speakMicrosoft(model, false);
        model.setUuid("tts-test-2");
        model.setTransContent("[de] thank you");
        // The Google client gets NoCredentialsProvider, so building it needs no account
        // credentials.
        TtsHelper.speakGoogle(model, TextToSpeechClient.create(TextToSpeechSettings.newBuilder()
                .setCredentialsProvider(NoCredentialsProvider.create()).build()), false);
        // The model is reused for the Google call with a new uuid and text, and both texts must
        // come out in call order.
        assertEquals(List.of("[de] good morning", "[de] thank you"), SpeechStandIn.spoken());
    }
}
