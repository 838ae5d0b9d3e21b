/*
 * One shared instance, built on first use, takes frames one at a time and folds each into a fixed
 * ring of samples and one level value.
 */
package io.agora.onetoone.manager

/**
 * Receives the call's microphone audio (mono float samples, -1.0..1.0, from the RTC audio
 * observer) and keeps the latest second of it with its level, for the call's speech side.
 */
class TranslateManager private constructor() {
    companion object {
        val instance: TranslateManager by lazy { TranslateManager() }
        private const val KEEP_SAMPLES = 16000
    }

    private val recent = FloatArray(KEEP_SAMPLES)
    private var write = 0

    /** Root-mean-square level of the last frame received. */
    @Volatile
    var level = 0f
        private set

    @Synchronized
    fun onRecordAudioFrame(frame: FloatArray) {
        var sum = 0.0
        for (s in frame) {
            recent[write] = s
            // Wraps from 15999 back to 0, so the newest sample overwrites the oldest.
            write = (write + 1) % KEEP_SAMPLES
            sum += s * s
        }
        // An empty frame gives 0 instead of 0/0; for example [0.5, -0.5] gives sqrt(0.5 / 2) =
        // 0.5.
        level = if (frame.isEmpty()) 0f else Math.sqrt(sum / frame.size).toFloat()
    }
}
