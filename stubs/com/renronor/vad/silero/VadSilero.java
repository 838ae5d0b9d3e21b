/* Stand-in for the Silero VAD library (an ONNX model run natively; not served): called members only. A plain energy detector decides speech. */
package com.renronor.vad.silero;

import com.renronor.vad.silero.config.Mode;

/** Speech when the frame RMS passes a threshold that rises with the mode. */
public class VadSilero {
    private final double threshold;

    VadSilero(Mode mode) {
        threshold = 300 + 300 * mode.ordinal();
    }

    public boolean isSpeech(short[] frame) {
        if (frame.length == 0) return false;
        double sum = 0;
        for (short s : frame) sum += (double) s * s;
        return Math.sqrt(sum / frame.length) > threshold;
    }
}
