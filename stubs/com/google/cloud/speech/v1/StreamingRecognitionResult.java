/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.speech.v1;

import java.util.Collections;
import java.util.List;

public final class StreamingRecognitionResult {
    private final boolean isFinal;
    private final String transcript;
    private final String languageCode;

    StreamingRecognitionResult(boolean isFinal, String transcript, String languageCode) {
        this.isFinal = isFinal;
        this.transcript = transcript;
        this.languageCode = languageCode;
    }

    public boolean getIsFinal() {
        return isFinal;
    }

    /**
     * Always one alternative holding the whole transcript, whereas the service may return several
     * ranked alternatives.
     */
    public List<SpeechRecognitionAlternative> getAlternativesList() {
        return Collections.singletonList(new SpeechRecognitionAlternative(transcript));
    }

    public int getAlternativesCount() {
        return 1;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
