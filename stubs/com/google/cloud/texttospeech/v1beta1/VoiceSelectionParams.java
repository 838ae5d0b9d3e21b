/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.texttospeech.v1beta1;

public final class VoiceSelectionParams {
    private final String languageCode;
    private final String name;

    private VoiceSelectionParams(String languageCode, String name) {
        this.languageCode = languageCode;
        this.name = name;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String languageCode = "";
        private String name = "";

        public Builder setLanguageCode(String value) {
            languageCode = value;
            return this;
        }

        public Builder setName(String value) {
            name = value;
            return this;
        }

        public VoiceSelectionParams build() {
            return new VoiceSelectionParams(languageCode, name);
        }
    }
}
