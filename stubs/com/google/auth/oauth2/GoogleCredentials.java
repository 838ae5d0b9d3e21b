/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.auth.oauth2;

import com.google.auth.Credentials;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads no key: a stream that is not a JSON object is refused as the library would refuse it. */
public class GoogleCredentials extends Credentials {
    public static GoogleCredentials fromStream(InputStream in) throws IOException {
        String json = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!json.startsWith("{")) throw new IOException("Error reading credentials from stream");
        // Accepts any brace-led text, unlike the library, which parses the credential JSON.
        return new GoogleCredentials();
    }
}
