/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.texttospeech.v1beta1;

public final class SynthesisInput {
    private final String text;

    private SynthesisInput(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String text = "";

        public Builder setText(String value) {
            text = value;
            return this;
        }

        public SynthesisInput build() {
            return new SynthesisInput(text);
        }
    }
}
