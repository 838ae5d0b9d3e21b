/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.api.gax.core;

import com.google.auth.Credentials;

public class NoCredentialsProvider implements CredentialsProvider {
    public static NoCredentialsProvider create() {
        return new NoCredentialsProvider();
    }

    @Override
    public Credentials getCredentials() {
        return null;
    }
}
