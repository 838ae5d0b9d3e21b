/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.speech.v1;

import com.google.protobuf.ByteString;

public final class StreamingRecognizeRequest {
    private final StreamingRecognitionConfig streamingConfig;
    private final ByteString audioContent;

    private StreamingRecognizeRequest(StreamingRecognitionConfig streamingConfig, ByteString audioContent) {
        this.streamingConfig = streamingConfig;
        this.audioContent = audioContent;
    }

    /**
     * Null when unset, unlike protobuf's default instance; config and audio can coexist here,
     * whereas the library's oneof keeps only the last one set.
     */
    public StreamingRecognitionConfig getStreamingConfig() {
        return streamingConfig;
    }

    public ByteString getAudioContent() {
        return audioContent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private StreamingRecognitionConfig streamingConfig;
        private ByteString audioContent = ByteString.EMPTY;

        public Builder setStreamingConfig(StreamingRecognitionConfig value) {
            streamingConfig = value;
            return this;
        }

        public Builder setAudioContent(ByteString value) {
            audioContent = value;
            return this;
        }

        public StreamingRecognizeRequest build() {
            return new StreamingRecognizeRequest(streamingConfig, audioContent);
        }
    }
}
