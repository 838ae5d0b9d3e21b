/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;
import com.solreto.standin.SpeechStandIn;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.function.Consumer;

/**
 * Continuous recognition: while started it listens on SpeechStandIn; each recognised text fires
 * "recognizing" then "recognized", tagged with the recognition language (with auto-detection,
 * the first candidate language).
 */
public class SpeechRecognizer {
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    private final SpeechConfig config;
    private final AutoDetectSourceLanguageConfig autoDetect;
    private final Consumer<String> sink = this::hear;

    public SpeechRecognizer(SpeechConfig config, AudioConfig audioConfig) {
        this(config, null, audioConfig);
    }

    public SpeechRecognizer(SpeechConfig config, AutoDetectSourceLanguageConfig autoDetect, AudioConfig audioConfig) {
        this.config = config;
        this.autoDetect = autoDetect;
    }

    private void hear(String text) {
        String language = autoDetect != null && !autoDetect.languages.isEmpty()
                ? autoDetect.languages.get(0) : config.getSpeechRecognitionLanguage();
        recognizing.fireEvent(this, new SpeechRecognitionEventArgs(
                new SpeechRecognitionResult(text, ResultReason.RecognizingSpeech, language)));
        recognized.fireEvent(this, new SpeechRecognitionEventArgs(
                new SpeechRecognitionResult(text, ResultReason.RecognizedSpeech, language)));
    }

    public Future<Void> startContinuousRecognitionAsync() {
        SpeechStandIn.listen(sink);
        return CompletableFuture.completedFuture(null);
    }

    public Future<Void> stopContinuousRecognitionAsync() {
        SpeechStandIn.unlisten(sink);
        return CompletableFuture.completedFuture(null);
    }

    public void close() {
        SpeechStandIn.unlisten(sink);
    }
}
