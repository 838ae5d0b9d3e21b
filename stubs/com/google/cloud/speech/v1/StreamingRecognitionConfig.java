/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.speech.v1;

public final class StreamingRecognitionConfig {
    private final RecognitionConfig config;
    private final boolean singleUtterance;

    private StreamingRecognitionConfig(RecognitionConfig config, boolean singleUtterance) {
        this.config = config;
        this.singleUtterance = singleUtterance;
    }

    public RecognitionConfig getConfig() {
        return config;
    }

    public boolean getSingleUtterance() {
        return singleUtterance;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private RecognitionConfig config;
        private boolean singleUtterance;

        public Builder setConfig(RecognitionConfig value) {
            config = value;
            return this;
        }

        /**
         * Ignored, unlike the library: SpeechClient's stream sends an interim result before every
         * final one regardless.
         */
        public Builder setInterimResults(boolean value) {
            return this;
        }

        public Builder setSingleUtterance(boolean value) {
            singleUtterance = value;
            return this;
        }

        public StreamingRecognitionConfig build() {
            return new StreamingRecognitionConfig(config, singleUtterance);
        }
    }
}
