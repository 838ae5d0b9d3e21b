/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.api.gax.core;

import com.google.auth.Credentials;

public class FixedCredentialsProvider implements CredentialsProvider {
    private final Credentials credentials;

    private FixedCredentialsProvider(Credentials credentials) {
        this.credentials = credentials;
    }

    public static FixedCredentialsProvider create(Credentials credentials) {
        return new FixedCredentialsProvider(credentials);
    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }
}
