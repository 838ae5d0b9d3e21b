/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.speech.v1;

import com.google.api.gax.core.CredentialsProvider;
import com.google.api.gax.rpc.TransportChannelProvider;

public final class SpeechSettings {
    private SpeechSettings() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Drops its argument, as does the next setter; the library keeps both.
         */
        public Builder setCredentialsProvider(CredentialsProvider value) {
            return this;
        }

        public Builder setTransportChannelProvider(TransportChannelProvider value) {
            return this;
        }

        public SpeechSettings build() {
            return new SpeechSettings();
        }
    }
}
