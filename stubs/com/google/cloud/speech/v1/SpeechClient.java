/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.speech.v1;

import com.google.api.gax.rpc.BidiStreamingCallable;
import com.google.api.gax.rpc.ClientStream;
import com.google.api.gax.rpc.ResponseObserver;
import com.solreto.standin.SpeechStandIn;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * Streaming recognition: once the first request (the config) is sent, the stream listens on
 * SpeechStandIn; each text comes back as an interim then a final result in the configured language.
 * With singleUtterance the stream completes after the first final result; closeSend completes it.
 */
public class SpeechClient {
    private boolean shutdown;
    private final BidiStreamingCallable<StreamingRecognizeRequest, StreamingRecognizeResponse> streaming =
            new BidiStreamingCallable<>(Stream::new);

    private SpeechClient() {
    }

    /**
     * Settings are ignored and nothing is connected, unlike the library, which reads credentials
     * and opens a channel.
     */
    public static SpeechClient create(SpeechSettings settings) throws IOException {
        return new SpeechClient();
    }

    public BidiStreamingCallable<StreamingRecognizeRequest, StreamingRecognizeResponse> streamingRecognizeCallable() {
        if (shutdown) throw new IllegalStateException("client is shut down");
        return streaming;
    }

    public void shutdownNow() {
        shutdown = true;
    }

    public void close() {
        shutdown = true;
    }

    private static final class Stream implements ClientStream<StreamingRecognizeRequest> {
        private final ResponseObserver<StreamingRecognizeResponse> observer;
        private final Consumer<String> sink = this::hear;
        private StreamingRecognitionConfig config;
        private boolean done;

        Stream(ResponseObserver<StreamingRecognizeResponse> observer) {
            this.observer = observer;
            observer.onStart(() -> finish(false));
        }

        @Override
        public synchronized void send(StreamingRecognizeRequest request) {
            // Only the first config-bearing request counts and audio content is never read,
            // whereas the service transcribes the streamed audio.
            if (config == null && request.getStreamingConfig() != null && !done) {
                config = request.getStreamingConfig();
                SpeechStandIn.listen(sink);
            }
        }

        private void hear(String text) {
            String lang = config.getConfig().getLanguageCode();
            observer.onResponse(new StreamingRecognizeResponse(new StreamingRecognitionResult(false, text, lang)));
            observer.onResponse(new StreamingRecognizeResponse(new StreamingRecognitionResult(true, text, lang)));
            if (config.getSingleUtterance()) finish(true);
        }

        private synchronized void finish(boolean complete) {
            if (done) return;
            done = true;
            SpeechStandIn.unlisten(sink);
            if (complete) observer.onComplete();
        }

        @Override
        public void closeSend() {
            // Completes at once, whereas the library half-closes and completes only after the
            // server's final responses.
            finish(true);
        }

        @Override
        public boolean isSendReady() {
            return !done;
        }
    }
}
