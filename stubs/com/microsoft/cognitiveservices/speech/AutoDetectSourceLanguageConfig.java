/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech;

import java.util.ArrayList;
import java.util.List;

public class AutoDetectSourceLanguageConfig {
    final List<String> languages;

    private AutoDetectSourceLanguageConfig(List<String> languages) {
        this.languages = new ArrayList<>(languages);
    }

    public static AutoDetectSourceLanguageConfig fromLanguages(List<String> languages) {
        return new AutoDetectSourceLanguageConfig(languages);
    }

    /**
     * Nothing to release in this stub; the SDK frees its native handle here.
     */
    public void close() {
    }
}
