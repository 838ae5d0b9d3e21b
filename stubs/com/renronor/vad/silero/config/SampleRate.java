/* Stand-in for the Silero VAD library (an ONNX model run natively; not served): called members only. A plain energy detector decides speech. */
package com.renronor.vad.silero.config;

public enum SampleRate {
    SAMPLE_RATE_8K(8000), SAMPLE_RATE_16K(16000);

    private final int value;

    SampleRate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
