/*
 * Lets a press-and-hold button drive a MediaRecorder: touch down starts an AMR file in the cache
 * directory, moving updates the hint, and lifting or a cancel ends the recording. start and stop
 * share the recorder, file and startTime fields. stop does nothing without a running recorder, and
 * every ending goes through release.
 */
package app.module.client.web;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solreto.zx.R;

import java.io.File;

/**
 * Voice message for a web page: hold the button to record (AMR), slide up and release to cancel.
 * A kept recording is returned with RESULT_OK as "recordAudioPath" (the file) and "voiceLength"
 * (whole seconds); a recording shorter than a second is dropped.
 */
public class RecordAudioActivity extends AppCompatActivity {

    public static final String EXTRA_PATH = "recordAudioPath";
    public static final String EXTRA_LENGTH = "voiceLength";

    private TextView hint;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_audio);
        hint = findViewById(R.id.tvRecordHint);
        findViewById(R.id.btnRecordAudio).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true for ACTION_DOWN keeps the button receiving the later MOVE, UP
                    // and CANCEL events of the same gesture.
                    case MotionEvent.ACTION_DOWN:
                        start();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Y is relative to the button, so a negative value means the finger is
                        // above its top edge, which is the cancel zone.
                        hint.setText(event.getY() < 0 ? R.string.release_to_cancel : R.string.move_up_to_cancel);
                        return true;
                    case MotionEvent.ACTION_UP:
                        stop(event.getY() >= 0);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        // A gesture taken over by the system or a parent view always discards the
                        // recording.
                        stop(false);
                        return true;
                }
                return false;
            }
        });
    }

    private void start() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The press only asks for the permission and no recording starts, so once it is
            // granted the user must press again.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            Toast.makeText(this, R.string.Recording_without_permission, Toast.LENGTH_SHORT).show();
            return;
        }
        file = new File(getCacheDir(), System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            hint.setText(R.string.move_up_to_cancel);
        } catch (Exception e) {
            // On failure the recorder is released and the half-made file removed; recorder is then
            // null, so the coming ACTION_UP finds nothing to stop.
            release();
            file.delete();
            file = null;
            Toast.makeText(this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
        }
    }

    private void stop(boolean keep) {
        // Also reached on lift after a denied permission or a failed start, since neither leaves a
        // recorder behind.
        if (recorder == null) return;
        // Whole seconds, truncated: 1999 ms gives 1 and is kept, while 999 ms gives 0 and is later
        // dropped as too short.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio was taken: nothing usable was written.
            keep = false;
        }
        release();
        hint.setText(R.string.button_pushtotalk);
        // Only warns when the user meant to keep the recording; a cancelled short recording is
        // dropped silently.
        if (keep && seconds < 1) {
            Toast.makeText(this, R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
            keep = false;
        }
        if (!keep) {
            file.delete();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, file.getPath()).putExtra(EXTRA_LENGTH, seconds));
        finish();
    }

    private void release() {
        recorder.release();
        recorder = null;
    }

    @Override
    protected void onDestroy() {
        // Closing mid-recording counts as a cancel, so the partial file is deleted.
        if (recorder != null) stop(false);
        super.onDestroy();
    }
}
