/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.texttospeech.v1beta1;

import com.google.api.gax.core.CredentialsProvider;
import com.google.api.gax.rpc.TransportChannelProvider;

/**
 * Keeps the builder's credentials and channel providers; unlike the library, build() declares no
 * IOException, and unset providers stay null instead of taking library defaults.
 */
public final class TextToSpeechSettings {
    final CredentialsProvider credentialsProvider;
    final TransportChannelProvider transportChannelProvider;

    private TextToSpeechSettings(Builder b) {
        credentialsProvider = b.credentialsProvider;
        transportChannelProvider = b.transportChannelProvider;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private CredentialsProvider credentialsProvider;
        private TransportChannelProvider transportChannelProvider;

        public Builder setCredentialsProvider(CredentialsProvider value) {
            credentialsProvider = value;
            return this;
        }

        public Builder setTransportChannelProvider(TransportChannelProvider value) {
            transportChannelProvider = value;
            return this;
        }

        public TextToSpeechSettings build() {
            return new TextToSpeechSettings(this);
        }
    }
}
