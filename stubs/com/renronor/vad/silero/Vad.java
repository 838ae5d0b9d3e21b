/* Stand-in for the Silero VAD library (an ONNX model run natively; not served): called members only. A plain energy detector decides speech. */
package com.renronor.vad.silero;

import android.content.Context;

import com.renronor.vad.silero.config.FrameSize;
import com.renronor.vad.silero.config.Mode;
import com.renronor.vad.silero.config.SampleRate;

public final class Vad {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Mode mode = Mode.NORMAL;

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setSampleRate(SampleRate rate) {
            return this;
        }

        public Builder setFrameSize(FrameSize size) {
            return this;
        }

        public Builder setMode(Mode value) {
            mode = value;
            return this;
        }

        public Builder setSilenceDurationMs(int ms) {
            return this;
        }

        public Builder setSpeechDurationMs(int ms) {
            return this;
        }

        public VadSilero build() {
            return new VadSilero(mode);
        }
    }
}
