/* Stand-in for the Silero VAD library (an ONNX model run natively; not served): called members only. A plain energy detector decides speech. */
package com.renronor.vad.silero.config;

public enum FrameSize {
    FRAME_SIZE_256(256), FRAME_SIZE_512(512), FRAME_SIZE_768(768), FRAME_SIZE_1024(1024), FRAME_SIZE_1536(1536);

    private final int value;

    FrameSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
