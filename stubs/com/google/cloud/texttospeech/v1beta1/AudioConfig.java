/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.texttospeech.v1beta1;

public final class AudioConfig {
    private final AudioEncoding encoding;

    private AudioConfig(AudioEncoding encoding) {
        this.encoding = encoding;
    }

    public AudioEncoding getAudioEncoding() {
        return encoding;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Defaults to MP3, whereas the library's default is the unspecified encoding.
         */
        private AudioEncoding encoding = AudioEncoding.MP3;

        public Builder setAudioEncoding(AudioEncoding value) {
            encoding = value;
            return this;
        }

        public AudioConfig build() {
            return new AudioConfig(encoding);
        }
    }
}
