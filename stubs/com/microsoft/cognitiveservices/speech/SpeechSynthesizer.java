/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech;

import com.solreto.standin.SpeechStandIn;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Records the text inside the SSML (its CDATA, or the markup stripped) as spoken. */
public class SpeechSynthesizer {
    private static final Pattern CDATA = Pattern.compile("<!\\[CDATA\\[(.*?)]]>", Pattern.DOTALL);

    public SpeechSynthesizer(SpeechConfig config) {
    }

    public SpeechSynthesisResult SpeakSsml(String ssml) {
        StringBuilder text = new StringBuilder();
        Matcher m = CDATA.matcher(ssml);
        while (m.find()) text.append(m.group(1));
        String said = (text.length() > 0 ? text.toString() : ssml.replaceAll("<[^>]*>", "")).trim();
        SpeechStandIn.speak(said);
        return new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted,
                ("stand-in audio: " + said).getBytes(StandardCharsets.UTF_8));
    }
}
