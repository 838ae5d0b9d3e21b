/*
 * Supplies PCM audio to a pull-style speech input stream, where each read call fills the caller's
 * buffer from the device microphone or, when constructed with a generator, from chunks pushed in
 * from outside. The no-argument constructor fixes a 16 kHz, 16-bit mono format and starts
 * recording at once, while the generator constructor leaves format and recorder null, so getFormat
 * returns null in that mode. In microphone mode each read zeroes the audio unless
 * VadUtils.isMicrosoftSpeech accepts it, and still passes the raw capture to AudioRecorder. After
 * close both sources are null and read returns 0.
 */
package com.solreto.zx.translation.service;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.renronor.vad.silero.VadUtils;
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;
import com.solreto.zx.translation.service.microsoft.CustomAndroidAudioGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;

import app.translate.FileUtils;

import recorder.AudioRecorder;

public class MicrophoneStream extends PullAudioInputStreamCallback {
    private static final int SAMPLE_RATE = 16000;
    private AudioStreamFormat format;
    private AudioRecord recorder;
    /**
     * A fixed value placed in saveRecord's file name, so every call appends to the same file.
     */
    private long fileTime = 2222;
    CustomAndroidAudioGenerator customAndroidAudioGenerator;

    public MicrophoneStream() {
        format = AudioStreamFormat.getWaveFormatPCM(SAMPLE_RATE,
                (short) 16, (short) 1);
        initMic();
    }

    public MicrophoneStream(CustomAndroidAudioGenerator customAndroidAudioGenerator) {
        this.customAndroidAudioGenerator = customAndroidAudioGenerator;
    }

    /**
     * The recorder's format matches the format reported by getFormat, and recording starts here so
     * the first read already gets captured audio.
     */
    private synchronized void initMic() {
        final AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                .build();
        recorder = new AudioRecord.Builder().setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                .setAudioFormat(audioFormat)
                .build();


        recorder.startRecording();
    }

    /**
     * Appends the bytes to a .pcm file in the debug directory; mkdirs creates missing folders, and
     * createNewFile leaves an existing file as it is. Errors are printed and then ignored.
     */
    private void saveRecord(byte[] byteBuffer) {
        ByteBuffer bufferShort = ByteBuffer.wrap(byteBuffer);

        File soundFile = new File(FileUtils.getDebugDir(), "视频通话记录音频原始音频" + fileTime + "$fileName.pcm");

        try {
            soundFile.getParentFile().mkdirs();
            soundFile.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(soundFile, true);
            FileChannel fileChannel = outputStream.getChannel();
            fileChannel.write(bufferShort);
            fileChannel.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the whole raw capture before voice gating, including chunks that read replaced with
     * silence.
     */
    private void saveRecordData(byte[] byteBuffer) {
        AudioRecorder.getInstance().writeChunk(byteBuffer);
    }

    @Override
    public synchronized void close() {
        if (recorder != null) {
            int state = recorder.getState();
            (new StringBuilder()).append("close release state:").append(state);
            // Stopping comes before release, and nulling the field makes any later read or close
            // skip the microphone branch.
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        if (customAndroidAudioGenerator != null) {
            customAndroidAudioGenerator = null;
        }
    }

    public AudioStreamFormat getFormat() {
        return format;
    }

    @Override
    public int read(byte[] dataBuffer) throws Exception {
        long ret = 0;
        if (recorder != null) {
            int bufferSize = dataBuffer.length;
            // Capture goes into a scratch buffer, so dataBuffer only receives the audio when the VAD
            // check passes; otherwise it is filled with silence while ret still reports the
            // read count.
            byte[] buffer = new byte[bufferSize];
            // AudioRecord.read can return fewer bytes than requested or a negative error code, and
            // ret passes either straight back to the caller.
            ret = (long) recorder.read(buffer, 0, buffer.length);
            if (VadUtils.isMicrosoftSpeech(buffer)) {
                System.arraycopy(buffer, 0, dataBuffer, 0, buffer.length);
            } else {
                // Silence covers the full buffer length even when fewer bytes were read.
                Arrays.fill(dataBuffer, 0, buffer.length, (byte) 0);
            }
            saveRecordData(buffer);

        } else if (customAndroidAudioGenerator != null) {
            // Blocks for up to 3 seconds waiting for a pushed chunk.
            byte[] buf = customAndroidAudioGenerator.getNextData();
            if (buf != null) {
                // The chunk must be no longer than dataBuffer, otherwise arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(buf, 0, dataBuffer, 0, buf.length);
            }
            // getNextData returns null when no data arrived in time
            ret = buf != null ? buf.length : 0;
        }
        return (int) ret;
    }

}
