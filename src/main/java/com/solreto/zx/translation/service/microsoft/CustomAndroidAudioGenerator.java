/*
 * Buffers externally supplied PCM chunks so that a reader can pull them in order. pushData queues
 * a copy of each chunk, and getNextData waits up to 3 seconds for the oldest one, returning null
 * on timeout or interrupt.
 */
package com.solreto.zx.translation.service.microsoft;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 将外部PCM数据流 转换成流的形式输入进去
 */

public class CustomAndroidAudioGenerator {

    private String TAG = CustomAndroidAudioGenerator.class.getSimpleName();

    private final BlockingQueue<byte[]> mRecorderData = new LinkedBlockingDeque<>();

    public byte[] getNextData() {
        byte[] buf = null;
        // Locking the queue lets only one caller wait at a time.
        synchronized (mRecorderData) {
            try {
                buf = mRecorderData.poll(3000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        return buf;
    }

    public void pushData(byte[] buf) {
        try {
            int bufferSize = buf.length;
            byte[] buffer = new byte[bufferSize];
            System.arraycopy(buf, 0, buffer, 0, buf.length);

            // The deque has no capacity bound, so offer fails only once it is full. In that case
            // all queued audio is dropped and only this chunk is kept.
            if (!mRecorderData.offer(buffer)) {
                mRecorderData.clear();
                mRecorderData.add(buffer);
            }
        } catch (Exception exception) {

        }
    }
}
