// Stand-in for Agora's RTC SDK (io.agora.rtc2.audio.AudioParams): the shape of observed audio frames.
package io.agora.rtc2.audio;

public class AudioParams {
    public int sampleRate;
    public int channel;
    public Object mode;
    public int samplesPerCall;

    public AudioParams() {
    }

    public AudioParams(int sampleRate, int channel, Object mode, int samplesPerCall) {
        this.sampleRate = sampleRate;
        this.channel = channel;
        this.mode = mode;
        this.samplesPerCall = samplesPerCall;
    }
}
