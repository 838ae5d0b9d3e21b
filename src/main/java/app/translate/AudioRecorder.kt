/*
 * Captures audio with AudioRecord and pushes it to a callback as ByteString chunks. startRecording
 * builds the recorder, sizes a buffer at twice the platform minimum, starts capture and schedules
 * a reader on one background thread every 10 ms. Each run does a blocking read and passes on only
 * the bytes actually read. stopRecording cancels that task and releases the recorder. Both it and
 * the start block lock the instance.
 */
package app.translate

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.google.protobuf.ByteString
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class AudioRecorder {

    private var recorder: AudioRecord? = null
    private lateinit var buffer: ByteArray
    private var startTime: Long? = null
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var recording: Boolean = false
    private var task: ScheduledFuture<*>? = null

    fun getRecordingState(): Int {
        // Returns -1 when no recorder exists, which is the case before the first start and after a
        // stop.
        return recorder?.recordingState ?: -1
    }

    fun setRecording(e: Boolean) {
        recording = e
    }

    fun startRecording(
        audioEncoding: Int,
        audioChannelMask: Int,
        audioSampleRateInHz: Int,
        subscriber: (ByteString) -> Unit
    ) {
        setRecording(true)
        startTime = System.currentTimeMillis()

        recorder = AudioRecord.Builder()
            .setAudioSource(MediaRecorder.AudioSource.DEFAULT)
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(audioEncoding)
                    .setSampleRate(audioSampleRateInHz)
                    .setChannelMask(audioChannelMask)
                    .build()
            )
            .build()

        buffer = ByteArray(
            2 * AudioRecord.getMinBufferSize(
                audioSampleRateInHz,
                audioChannelMask,
                audioEncoding
            )
        )
        synchronized(this) {
            recorder?.startRecording()

            // If setRecording(false) ran while the recorder was being built, capture is torn down
            // here and no reads are scheduled.
            if (!recording) {
                stopRecording()
                return
            }

            // scheduleAtFixedRate never overlaps runs, and each read blocks until the buffer
            // fills, so 10 ms is only the shortest gap between chunks.
            task = executor.scheduleAtFixedRate({
                readAndEmit(subscriber)
            }, 0, 10, TimeUnit.MILLISECONDS) // Pace the chunks
        }
    }

    private fun readAndEmit(subscriber: (ByteString) -> Unit) {
        val rec = recorder ?: return
        // A result of zero or a negative error code means nothing was captured, so no chunk is
        // sent.
        val bytesRead = rec.read(buffer, 0, buffer.size, AudioRecord.READ_BLOCKING)
        if (bytesRead > 0) {
            subscriber(ByteString.copyFrom(buffer, 0, bytesRead))
        }
    }

    @Synchronized
    fun stopRecording() {
        try {
            setRecording(false)
            // Passing false lets a run already in progress finish, but no further runs start.
            task?.cancel(false)
            task = null

            recorder?.stop()
            recorder?.release()
            recorder = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
