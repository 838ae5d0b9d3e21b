/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.texttospeech.v1beta1;

import com.google.protobuf.ByteString;

public final class SynthesizeSpeechResponse {
    private final ByteString audioContent;

    SynthesizeSpeechResponse(ByteString audioContent) {
        this.audioContent = audioContent;
    }

    public ByteString getAudioContent() {
        return audioContent;
    }
}
