/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech;

import java.util.EnumMap;
import java.util.Map;

public class SpeechConfig {
    private final String region;
    private String recognitionLanguage = "en-US";
    private SpeechSynthesisOutputFormat outputFormat;
    private final Map<PropertyId, String> properties = new EnumMap<>(PropertyId.class);

    private SpeechConfig(String region) {
        this.region = region;
    }

    /** The stand-in needs no key; the key is not kept. */
    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig(region);
    }

    public void setSpeechRecognitionLanguage(String language) {
        recognitionLanguage = language;
    }

    public String getSpeechRecognitionLanguage() {
        return recognitionLanguage;
    }

    public void setProperty(PropertyId id, String value) {
        properties.put(id, value);
    }

    /**
     * Does nothing in this stub; the SDK asks the service for word timings.
     */
    public void requestWordLevelTimestamps() {
    }

    public void setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat format) {
        outputFormat = format;
    }
}
