/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.texttospeech.v1beta1;

import com.google.api.gax.rpc.UnaryCallable;
import com.google.protobuf.ByteString;
import com.solreto.standin.SpeechStandIn;

import java.io.IOException;

/** Records the input text as spoken and answers with stand-in audio bytes. */
public class TextToSpeechClient {
    private boolean shutdown;
    private final UnaryCallable<SynthesizeSpeechRequest, SynthesizeSpeechResponse> synthesize =
            new UnaryCallable<>(this::synthesize);

    private TextToSpeechClient() {
    }

    /**
     * Settings are ignored and nothing is connected, unlike the library's create.
     */
    public static TextToSpeechClient create(TextToSpeechSettings settings) throws IOException {
        return new TextToSpeechClient();
    }

    private SynthesizeSpeechResponse synthesize(SynthesizeSpeechRequest request) {
        if (shutdown) throw new IllegalStateException("client is shut down");
        // Voice and audio config go unread, so every encoding yields the same bytes.
        String text = request.getInput().getText();
        SpeechStandIn.speak(text);
        return new SynthesizeSpeechResponse(ByteString.copyFromUtf8("stand-in audio: " + text));
    }

    public UnaryCallable<SynthesizeSpeechRequest, SynthesizeSpeechResponse> synthesizeSpeechCallable() {
        return synthesize;
    }

    public void shutdown() {
        shutdown = true;
    }

    public void shutdownNow() {
        shutdown = true;
    }
}
