/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.translate.v3beta1;

import com.google.api.gax.rpc.UnaryCallable;
import com.solreto.standin.SpeechStandIn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Translates each content into "[target] content". */
public class TranslationServiceClient {
    private boolean shutdown;
    private final UnaryCallable<TranslateTextRequest, TranslateTextResponse> translate =
            new UnaryCallable<>(this::translate);

    private TranslationServiceClient() {
    }

    public static TranslationServiceClient create(TranslationServiceSettings settings) throws IOException {
        return new TranslationServiceClient();
    }

    private TranslateTextResponse translate(TranslateTextRequest request) {
        if (shutdown) throw new IllegalStateException("client is shut down");
        List<Translation> out = new ArrayList<>();
        for (String text : request.getContentsList()) {
            // Source language, parent and mime type go unread, whereas the service rejects a
            // missing parent.
            out.add(new Translation(SpeechStandIn.mark(request.getTargetLanguageCode(), text)));
        }
        return new TranslateTextResponse(out);
    }

    public UnaryCallable<TranslateTextRequest, TranslateTextResponse> translateTextCallable() {
        return translate;
    }

    public void shutdown() {
        shutdown = true;
    }

    public void shutdownNow() {
        shutdown = true;
    }
}
