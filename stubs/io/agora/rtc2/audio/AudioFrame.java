// Stand-in for Agora's RTC SDK (io.agora.rtc2.audio.AudioFrame): interleaved 16-bit little-endian PCM.
package io.agora.rtc2.audio;

public class AudioFrame {
    /** Samples of all channels together. */
    public int samples;
    public int numChannels;
    public int sampleRate;
    public byte[] buffer;

    public AudioFrame(byte[] buffer, int samples, int numChannels, int sampleRate) {
        this.buffer = buffer;
        this.samples = samples;
        this.numChannels = numChannels;
        this.sampleRate = sampleRate;
    }
}
