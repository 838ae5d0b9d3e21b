/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.speech.v1;

import java.util.ArrayList;
import java.util.List;

public final class RecognitionConfig {
    public enum AudioEncoding { LINEAR16 }

    private final String languageCode;
    private final List<String> alternatives;

    private RecognitionConfig(Builder b) {
        languageCode = b.languageCode;
        alternatives = new ArrayList<>(b.alternatives);
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public List<String> getAlternativeLanguageCodesList() {
        return alternatives;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String languageCode = "";
        private final List<String> alternatives = new ArrayList<>();

        /**
         * Ignored, as is the sample rate below; the library's builder stores both in the built
         * config.
         */
        public Builder setEncoding(AudioEncoding value) {
            return this;
        }

        public Builder setSampleRateHertz(int value) {
            return this;
        }

        public Builder setLanguageCode(String value) {
            languageCode = value;
            return this;
        }

        public Builder addAlternativeLanguageCodes(String value) {
            alternatives.add(value);
            return this;
        }

        public RecognitionConfig build() {
            return new RecognitionConfig(this);
        }
    }
}
