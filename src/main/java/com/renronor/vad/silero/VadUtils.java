/*
 * Wraps one shared Silero voice-activity detector, built at class load for 16 kHz audio in
 * 512-sample frames, and offers two checks. One decodes little-endian 16-bit PCM bytes and asks
 * the detector about the first three frames. The other passes samples straight through.
 */
package com.renronor.vad.silero;

import com.renronor.vad.silero.config.FrameSize;
import com.renronor.vad.silero.config.Mode;
import com.renronor.vad.silero.config.SampleRate;
import com.solreto.zx.AskApplication;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VadUtils {

    public static FrameSize frameSize = FrameSize.FRAME_SIZE_512; //模型需要取 512 的样本位置

    /**
     * Built once, when the class first loads, so the application context must already be available
     * by then.
     */
    static VadSilero sileroVad =
            Vad.builder()
                    .setContext(AskApplication.getAppContext())
                    .setSampleRate(SampleRate.SAMPLE_RATE_16K)
                    .setFrameSize(frameSize)
                    .setMode(Mode.NORMAL)
                    .setSilenceDurationMs(300)//在语音结束前，最短的连续静音片段时长
                    .setSpeechDurationMs(50)//判定语音所需的最短连续语音片段时长
                    .build();

    /**
     * 微软语音信息检测：检测开头连续三帧（每帧 512 个样本），任一帧有语音即视为有语音
     */
    public static boolean isMicrosoftSpeech(byte[] mInbyteBuffer) throws Exception {
        int readCount = FrameSize.FRAME_SIZE_512.getValue();
        boolean isMicrosoftSpeech;

        // Integer division drops a trailing odd byte; for example, 3201 bytes gives 1600 samples.
        short[] data = new short[mInbyteBuffer.length / 2];// Every two bytes is a short16
        ByteBuffer.wrap(mInbyteBuffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(data);
        int mInByteBufferLength = data.length;
        // 1600 samples is 100 ms at 16 kHz, and it also covers the 1536 samples that three frames
        // need, so the copies below stay in bounds.
        if (mInByteBufferLength < 1600) {// 不足 100 毫秒（16kHz）的音频，直接视为有语音
            isMicrosoftSpeech = true;
        } else {
            short speech[] = new short[readCount];
            short speech2[] = new short[readCount];
            short speech3[] = new short[readCount];
            System.arraycopy(data, 0, speech, 0, readCount);
            // Frames are consecutive: samples 0–511, 512–1023 and 1024–1535. Samples after 1535
            // are never checked.
            System.arraycopy(data, readCount, speech2, 0, readCount);
            System.arraycopy(data, 2 * readCount, speech3, 0, readCount);
            // 三帧都要送入模型检测
            boolean speechFlag = sileroVad.isSpeech(speech);
            boolean speechFlag2 = sileroVad.isSpeech(speech2);
            boolean speechFlag3 = sileroVad.isSpeech(speech3);

            if (!speechFlag && !speechFlag2 && !speechFlag3) {
                isMicrosoftSpeech = false;
            } else {
                isMicrosoftSpeech = true;
            }
        }
        return isMicrosoftSpeech;
    }


    /**
     * Any exception from the detector is reported as speech.
     */
    public static boolean isSpeech(short[] mInByteBuffer) {
        new StringBuilder().append("检测vad 音频长度:").append(mInByteBuffer.length);
        try {
            return sileroVad.isSpeech(mInByteBuffer);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

}
