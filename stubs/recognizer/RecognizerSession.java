/* Stand-in for the Baidu speech recogniser SDK (cloud ASR, not served; imported under the short packages listener/recognizer): called members only. See com.solreto.standin.SpeechStandIn. */
package recognizer;

import java.util.Map;

/** One recognition session: the start parameters. */
public class RecognizerSession {
    public final Map<String, Object> params;

    RecognizerSession(Map<String, Object> params) {
        this.params = params;
    }
}
