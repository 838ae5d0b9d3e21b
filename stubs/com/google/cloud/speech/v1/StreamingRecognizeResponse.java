/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.speech.v1;

import java.util.Collections;
import java.util.List;

public final class StreamingRecognizeResponse {
    private final List<StreamingRecognitionResult> results;

    /**
     * Always exactly one result, whereas real responses may carry none or several.
     */
    StreamingRecognizeResponse(StreamingRecognitionResult result) {
        results = Collections.singletonList(result);
    }

    public List<StreamingRecognitionResult> getResultsList() {
        return results;
    }
}
