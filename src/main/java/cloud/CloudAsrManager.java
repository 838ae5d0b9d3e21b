/*
 * Runs one streaming recognition session at a time over a lazily built gRPC speech client. start
 * sends the recognition config as the stream's first request, then a daemon thread reads the
 * microphone and sends audio while it is still the current audio thread. Each response becomes a
 * listener result tagged with the side whose language matched. A session counter lets late
 * callbacks from an old stream be ignored, and ended, under the instance lock, is the one place
 * that clears the stream and stops the audio thread.
 */
package cloud;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.google.api.gax.core.NoCredentialsProvider;
import com.google.api.gax.grpc.GrpcTransportChannel;
import com.google.api.gax.rpc.ClientStream;
import com.google.api.gax.rpc.FixedTransportChannelProvider;
import com.google.api.gax.rpc.ResponseObserver;
import com.google.api.gax.rpc.StreamController;
import com.google.cloud.speech.v1.RecognitionConfig;
import com.google.cloud.speech.v1.SpeechClient;
import com.google.cloud.speech.v1.SpeechSettings;
import com.google.cloud.speech.v1.StreamingRecognitionConfig;
import com.google.cloud.speech.v1.StreamingRecognitionResult;
import com.google.cloud.speech.v1.StreamingRecognizeRequest;
import com.google.cloud.speech.v1.StreamingRecognizeResponse;
import com.google.protobuf.ByteString;
import com.solreto.jni.SecretKeyProvider;
import com.solreto.zx.AskApplication;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import asr.AsrListener;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.stub.MetadataUtils;

/**
 * Google Cloud streaming speech recognition (engine 1, asrId 3). The microphone (16 kHz mono PCM)
 * is streamed while a session runs; interim and final transcripts go to the listener tagged with
 * the side they were heard in. With VAD one utterance ends the session.
 */
public class CloudAsrManager {
    /**
     * Passed as asrId in every listener call.
     */
    public static final int ASR_ID = 3;
    private static final int SAMPLE_RATE = 16000;
    private static final CloudAsrManager INSTANCE = new CloudAsrManager();

    /**
     * Built once by init and shared by all sessions; null when building failed or after release.
     */
    private SpeechClient client;
    private AsrListener listener;
    /**
     * Non-null only while a session is open; start uses it as its running check, and the audio
     * thread reads it.
     */
    private volatile ClientStream<StreamingRecognizeRequest> stream;
    /**
     * The audio loop runs only while this still points at its own thread, so clearing it stops the
     * loop even when an interrupt is missed during a blocking read.
     */
    private volatile Thread audioThread;
    /**
     * Bumped by each start; the observer keeps its own copy so that callbacks from an earlier
     * stream cannot end a newer session.
     */
    private int session;

    public static CloudAsrManager getInstance() {
        return INSTANCE;
    }

    /** Builds the client once, with API-key headers like the app's other Google clients. */
    public synchronized void init() {
        if (client != null) {
            return;
        }
        try {
            // The API key and package name go out as headers on every call through the
            // interceptor; NoCredentialsProvider means no other credentials are attached.
            Metadata headers = new Metadata();
            headers.put(Metadata.Key.of("X-Goog-Api-Key", Metadata.ASCII_STRING_MARSHALLER),
                    SecretKeyProvider.getInstance().getSstKey(AskApplication.getAppContext()));
            headers.put(Metadata.Key.of("X-Android-Package", Metadata.ASCII_STRING_MARSHALLER),
                    AskApplication.getAppContext().getPackageName());
            ManagedChannelBuilder<?> builder = ManagedChannelBuilder.forTarget("speech.googleapis.com:443")
                    .intercept(MetadataUtils.newAttachHeadersInterceptor(headers));
            client = SpeechClient.create(SpeechSettings.newBuilder()
                    .setCredentialsProvider(NoCredentialsProvider.create())
                    .setTransportChannelProvider(FixedTransportChannelProvider.create(GrpcTransportChannel.create(builder.build())))
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
            // A failed build leaves client null, so start reports an error and the next start
            // tries again.
            client = null;
        }
    }

    public void setListener(AsrListener listener) {
        this.listener = listener;
    }

    /**
     * Listens in the left language when leftSide, else the right one; with automatic language
     * detection (autoLang, or the earth mode) the other side's language is an alternative.
     */
    public synchronized void start(TranslateLanModel left, TranslateLanModel right, boolean leftSide, boolean autoLang, boolean openVad, boolean earth) {
        // A start while a stream is open is ignored without any listener call.
        if (stream != null) {
            return;
        }
        // Called on every start, so a client that failed to build, or was released, is built again
        // here.
        init();
        final TranslateLanModel heard = leftSide ? left : right;
        final TranslateLanModel other = leftSide ? right : left;
        final boolean detect = autoLang || earth;
        // Without a client, a language for the heard side or its speech code, only onAsrError(-1)
        // is sent, never onAsrStarted.
        if (client == null || heard == null || TextUtils.isEmpty(heard.getGoogleAsrCode())) {
            report(-1, "google speech not available for this language");
            return;
        }
        RecognitionConfig.Builder config = RecognitionConfig.newBuilder()
                .setEncoding(RecognitionConfig.AudioEncoding.LINEAR16)
                .setSampleRateHertz(SAMPLE_RATE)
                .setLanguageCode(heard.getGoogleAsrCode());
        // The other side is offered as an alternative only when detection is on and that side has
        // a speech code.
        if (detect && other != null && !TextUtils.isEmpty(other.getGoogleAsrCode())) {
            config.addAlternativeLanguageCodes(other.getGoogleAsrCode());
        }
        // Captured by the observer's callbacks for the check against later sessions.
        final int id = ++session;
        ResponseObserver<StreamingRecognizeResponse> observer = new ResponseObserver<StreamingRecognizeResponse>() {
            @Override
            public void onStart(StreamController controller) {
                if (listener != null) listener.onAsrStarted(ASR_ID);
            }

            @Override
            public void onResponse(StreamingRecognizeResponse response) {
                // Each result contributes its first alternative's transcript; results with no
                // alternatives are skipped.
                for (StreamingRecognitionResult result : response.getResultsList()) {
                    if (result.getAlternativesList().isEmpty()) continue;
                    String text = result.getAlternativesList().get(0).getTranscript();
                    // Example: heard "en-US", other "fr-FR", detection on; a result tagged "fr-fr"
                    // matches only the other side, so it is reported as other. With "en-US"
                    // against "en-GB" both match, and heard wins.
                    TranslateLanModel model = detect && other != null && sameLanguage(result.getLanguageCode(), other.getGoogleAsrCode())
                            && !sameLanguage(result.getLanguageCode(), heard.getGoogleAsrCode()) ? other : heard;
                    if (!TextUtils.isEmpty(text) && listener != null) {
                        // autoLang, not detect, is passed, so earth mode without autoLang reports
                        // false.
                        listener.onAsrResult(ASR_ID, result.getIsFinal(), text, autoLang, model);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // The id check and ended share the lock with start, so an old stream's error
                // cannot clear a newer session.
                synchronized (CloudAsrManager.this) {
                    if (id != session) return;
                    ended();
                }
                // String.valueOf turns a null message into "null" rather than failing.
                report(-1, String.valueOf(t.getMessage()));
            }

            @Override
            public void onComplete() {
                synchronized (CloudAsrManager.this) {
                    if (id != session) return;
                    // The stream completes after closeSend or, with single utterance on, after one
                    // utterance; either way the session ends and onAsrStopped follows.
                    ended();
                }
                if (listener != null) listener.onAsrStopped(ASR_ID);
            }
        };
        try {
            // The config request is sent before the audio thread starts, so it is always the
            // stream's first message.
            stream = client.streamingRecognizeCallable().splitCall(observer);
            stream.send(StreamingRecognizeRequest.newBuilder().setStreamingConfig(StreamingRecognitionConfig.newBuilder()
                    .setConfig(config.build()).setInterimResults(true).setSingleUtterance(openVad).build()).build());
            startAudio();
        } catch (Exception e) {
            // Any failure while opening clears the stream and stops audio, so a later start can
            // try again.
            ended();
            report(-1, String.valueOf(e.getMessage()));
        }
    }

    /** Ends the session; the stream completes and the listener hears onAsrStopped. */
    public void stop() {
        // A local copy, because ended may clear the field at any moment; closeSend half-closes,
        // and the stream's completion then sends onAsrStopped.
        ClientStream<StreamingRecognizeRequest> s = stream;
        if (s != null) {
            s.closeSend();
        }
        // Clears the session at once, so a new start can open a stream before the old one
        // completes; the old stream's callbacks then fail the id check.
        ended();
    }

    public synchronized void release() {
        // After shutdown client is null, so the next start builds a new one through init.
        stop();
        if (client != null) {
            client.shutdownNow();
            client = null;
        }
    }

    /**
     * Compares only the part before the first '-', ignoring case: "en-US" and "EN-gb" match, and
     * an empty code matches nothing.
     */
    private static boolean sameLanguage(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) return false;
        return a.split("-")[0].equalsIgnoreCase(b.split("-")[0]);
    }

    private void report(int code, String msg) {
        if (listener != null) listener.onAsrError(code, ASR_ID, msg);
    }

    /**
     * Clearing audioThread stops the loop at its next check, and the interrupt wakes it from its
     * sleep.
     */
    private synchronized void ended() {
        stream = null;
        Thread t = audioThread;
        audioThread = null;
        if (t != null) t.interrupt();
    }

    /** Streams the microphone until the session ends. */
    private void startAudio() {
        Thread t = new Thread(() -> {
            AudioRecord recorder = null;
            try {
                recorder = new AudioRecord.Builder().setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                        .setAudioFormat(new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setChannelMask(AudioFormat.CHANNEL_IN_MONO).build())
                        .build();
                recorder.startRecording();
                // 3200 bytes are 1600 16-bit mono samples, 100 ms of audio at 16 kHz.
                byte[] buffer = new byte[3200];
                while (audioThread == Thread.currentThread()) {
                    int n = recorder.read(buffer, 0, buffer.length);
                    // Read once per pass, since ended may clear the field between the check and
                    // the send.
                    ClientStream<StreamingRecognizeRequest> s = stream;
                    if (n > 0 && s != null) {
                        s.send(StreamingRecognizeRequest.newBuilder().setAudioContent(ByteString.copyFrom(buffer, 0, n)).build());
                    } else {
                        // Sleeps 100 ms when nothing was read or the stream is gone, so the loop
                        // does not spin; an interrupt from ended ends it here.
                        Thread.sleep(100);
                    }
                }
            } catch (InterruptedException ignored) {
            } catch (Exception e) {
                // Other failures, including a recorder that cannot be built, are printed and end
                // the audio thread.
                e.printStackTrace();
            } finally {
                // Stops and releases the recorder however the loop ended; an exception from stop
                // is ignored so that release still runs.
                if (recorder != null) {
                    try {
                        recorder.stop();
                    } catch (Exception ignored) {
                    }
                    recorder.release();
                }
            }
        }, "cloud-asr-audio");
        // Daemon, so a running audio thread never keeps the process alive.
        t.setDaemon(true);
        // Assigned before start, so the loop's identity check passes on its first pass.
        audioThread = t;
        t.start();
    }
}
