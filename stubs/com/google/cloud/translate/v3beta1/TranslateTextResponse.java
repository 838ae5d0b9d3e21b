/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.translate.v3beta1;

import java.util.Collections;
import java.util.List;

public final class TranslateTextResponse {
    private final List<Translation> translations;

    TranslateTextResponse(List<Translation> translations) {
        this.translations = Collections.unmodifiableList(translations);
    }

    public List<Translation> getTranslationsList() {
        return translations;
    }
}
