/* Stand-in for the Silero VAD library (an ONNX model run natively; not served): called members only. A plain energy detector decides speech. */
package com.renronor.vad.silero.config;

public enum Mode {
    OFF, NORMAL, AGGRESSIVE, VERY_AGGRESSIVE
}
