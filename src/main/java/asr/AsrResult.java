/*
 * Global holder for the latest utterance text.
 */
package asr;

/** The latest recognised text of the current utterance, shared between the speech side and the screens. */
public class AsrResult {
    /**
     * Volatile, so other threads see each new write; starts empty, not null.
     */
    public static volatile String text = "";
}
