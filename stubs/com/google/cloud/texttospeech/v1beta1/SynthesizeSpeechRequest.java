/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.texttospeech.v1beta1;

public final class SynthesizeSpeechRequest {
    private final SynthesisInput input;
    private final VoiceSelectionParams voice;
    private final AudioConfig audioConfig;

    private SynthesizeSpeechRequest(Builder b) {
        input = b.input;
        voice = b.voice;
        audioConfig = b.audioConfig;
    }

    /**
     * These getters return null when unset, unlike protobuf, which gives default instances.
     */
    public SynthesisInput getInput() {
        return input;
    }

    public VoiceSelectionParams getVoice() {
        return voice;
    }

    public AudioConfig getAudioConfig() {
        return audioConfig;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SynthesisInput input;
        private VoiceSelectionParams voice;
        private AudioConfig audioConfig;

        public Builder setInput(SynthesisInput value) {
            input = value;
            return this;
        }

        public Builder setVoice(VoiceSelectionParams value) {
            voice = value;
            return this;
        }

        public Builder setAudioConfig(AudioConfig value) {
            audioConfig = value;
            return this;
        }

        public SynthesizeSpeechRequest build() {
            return new SynthesizeSpeechRequest(this);
        }
    }
}
