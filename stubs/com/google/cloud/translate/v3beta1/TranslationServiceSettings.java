/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.translate.v3beta1;

import com.google.api.gax.core.CredentialsProvider;

public final class TranslationServiceSettings {
    final CredentialsProvider credentialsProvider;

    private TranslationServiceSettings(CredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private CredentialsProvider credentialsProvider;

        public Builder setCredentialsProvider(CredentialsProvider value) {
            credentialsProvider = value;
            return this;
        }

        public TranslationServiceSettings build() {
            return new TranslationServiceSettings(credentialsProvider);
        }
    }
}
