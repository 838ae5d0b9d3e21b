/*
 * Plays back and manages one recording. initData reads the record from the intent and fills the
 * text list. togglePlay builds the MediaPlayer lazily from audioPath, and progressTick keeps the
 * seek bar in step while audio plays. Replies reach onSuccess and are told apart by the
 * detailAction and deleteAction codes that were passed to the presenter. The More dialog calls
 * back into onItemClick, whose delete path ends in deleteLocal. deleteLocal releases the player
 * before it removes the files and closes the screen. The player, the handler's tick and the record
 * are shared by all these methods.
 */
package com.solreto.zx.aiRecorder.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.RecordDetail;
import com.solreto.zx.aiRecorder.bean.RecordMessage;
import com.solreto.zx.aiRecorder.presenter.imp.AllRecordFragmentPresenter;
import com.solreto.zx.aiRecorder.ui.adapter.RecordingPlayAdapter;
import com.solreto.zx.aiRecorder.ui.dialog.RecordMoreDialog;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.region.RecordFileUtils;
import app.region.TimeFormatUtils;
import app.swipemenu.RecordListCallback;
import recorder.store.LocalRecordStore;

/**
 * Play screen of one recording (opened from the recordings list with the "recordMessage" extra):
 * its name, its text (RecordingPlayAdapter rows), a player of its audio (the WAV, written from the
 * PCM when only that exists) and the More sheet (RecordMoreDialog: font size, address, copy,
 * export, delete). A cloud recording without text asks the server for its detail.
 */
public class RecordPenRecordingPlayActivity extends BaseActivity implements View.OnClickListener, RecordListCallback {
    /** The shown record's address; RecordMoreDialog writes it when the address changes. */
    public static String sharedAddress = "";
    /**
     * Action codes passed to presenter calls and echoed back in onSuccess, which uses them to tell
     * the detail reply from the delete reply.
     */
    public final int detailAction = 7721;
    public final int deleteAction = 7722;

    public RecordMessage record;
    public RecordingPlayAdapter adapter;
    /**
     * The list handed to the adapter in initView; showText refills it in place and then notifies
     * the adapter.
     */
    public final ArrayList<RecordMessage> rows = new ArrayList<>();
    public TextView titleView, currentTimeView, totalTimeView;
    public SeekBar seekBar;
    public ImageView playView;
    public MediaPlayer player;
    public AllRecordFragmentPresenter presenter;
    public LocalRecordStore store;
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 500 ms only while the player is playing, so a pause or a completion
     * ends the loop on its next run. togglePlay starts it again and releasePlayer removes it.
     * Positions are in milliseconds, so 65400 ms shows as 65 seconds.
     */
    public final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                seekBar.setProgress(player.getCurrentPosition());
                currentTimeView.setText(TimeFormatUtils.formatElapsedTime(player.getCurrentPosition() / 1000));
                progressHandler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public int getContentViewId(@Nullable Bundle savedInstanceState) {
        return R.layout.ac_record_recording_play;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.tvTitle);
        currentTimeView = findViewById(R.id.tvCurrentTime);
        totalTimeView = findViewById(R.id.tvTotalTime);
        seekBar = findViewById(R.id.seekBar);
        playView = findViewById(R.id.ivPlay);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.ivMore).setOnClickListener(this);
        playView.setOnClickListener(this);
        RecyclerView list = findViewById(R.id.rvData);
        adapter = new RecordingPlayAdapter();
        adapter.context = this;
        adapter.setNewInstance(rows);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek. Progress set by progressTick arrives with fromUser false,
                // so it never loops back into seekTo. The bar's max is the duration in
                // milliseconds, so progress is a millisecond position.
                if (fromUser && player != null) {
                    player.seekTo(progress);
                    currentTimeView.setText(TimeFormatUtils.formatElapsedTime(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    @Override
    public void initData() {
        // Without a record there is nothing to show, so the screen closes at once, and the return
        // keeps the rest from touching a null record.
        record = (RecordMessage) getIntent().getSerializableExtra("recordMessage");
        if (record == null) {
            finish();
            return;
        }
        store = new LocalRecordStore(AskApplication.getInstance());
        presenter = new AllRecordFragmentPresenter(this);
        // The static field is overwritten each time this screen opens and outlives the activity.
        sharedAddress = record.getAddress();
        titleView.setText(record.getName());
        showText();
        // The first total comes from the record's seconds; togglePlay replaces it with the
        // player's own duration once the audio is prepared.
        totalTimeView.setText(TimeFormatUtils.formatElapsedTime(record.getSeconds()));
        // A cloud record may come without its text; its detail carries it.
        if (record.getFromCloud() == 1 && TextUtils.isEmpty(record.getContent())) {
            // The reply returns through onSuccess with detailAction, which fills the text and
            // calls showText again.
            presenter.getRecordDetail(detailAction, record.getCliendId());
        }
    }

    /** One row with the whole text, as the list shows it. */
    public void showText() {
        // Gives zero or one row: the record itself when it has text, otherwise nothing. A cloud
        // record without text therefore shows an empty list until its detail arrives.
        rows.clear();
        if (!TextUtils.isEmpty(record.getContent())) {
            rows.add(record);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(BaseModel baseModel, int action) {
        super.onSuccess(baseModel, action);
        // Both the action and the data type are checked, so a reply with null or other data is
        // ignored. A detail without fileobj still calls showText, and the list stays as it was.
        if (action == detailAction && baseModel != null && baseModel.getData() instanceof RecordDetail) {
            RecordDetail detail = (RecordDetail) baseModel.getData();
            if (detail.getFileobj() != null) {
                record.setContent(detail.getFileobj().getContent());
                record.setTransContent(detail.getFileobj().getTranslateContent());
            }
            showText();
        } else if (action == deleteAction) {
            // The cloud delete's reply leads to the same local cleanup that a local-only record
            // gets at once.
            deleteLocal();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.ivPlay) {
            togglePlay();
        } else if (v.getId() == R.id.ivMore) {
            // A new dialog on every tap. It receives the record and this activity as listener, so
            // its choices come back through onItemClick.
            RecordMoreDialog dialog = new RecordMoreDialog();
            dialog.setRecord(record);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "RecordMoreDialog");
        }
    }

    /** RecordMoreDialog's codes: 1-3 font size, 4 address, 5 delete, 6 copy, 7 export. */
    @Override
    public void onItemClick(View view, int code) {
        // Codes 1 to 3 only rebind every row here. Code 4 and unknown codes have no branch and do
        // nothing.
        if (code >= 1 && code <= 3) {
            adapter.notifyDataSetChanged();
        } else if (code == 5) {
            // A cloud record is deleted on the server first, and its local copy is removed only
            // when onSuccess sees deleteAction. A local record is removed straight away.
            if (record.getFromCloud() == 1) {
                presenter.delete(deleteAction, record.getCliendId());
            } else {
                deleteLocal();
            }
        } else if (code == 6) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Null text is copied as an empty string, labelled with the record's name.
            clipboard.setPrimaryClip(ClipData.newPlainText(record.getName(), record.getContent() == null ? "" : record.getContent()));
        } else if (code == 7) {
            // Shares the text as plain text through a chooser, with the name as both subject and
            // chooser title. Null text becomes empty.
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, record.getName())
                    .putExtra(Intent.EXTRA_TEXT, record.getContent() == null ? "" : record.getContent());
            startActivity(Intent.createChooser(share, record.getName()));
        }
    }

    /**
     * Order matters: playback stops and the tick is removed before the files go. Then the store
     * entry and the record files are deleted, the broadcast tells listening screens to refresh,
     * and this screen closes.
     */
    public void deleteLocal() {
        releasePlayer();
        store.deleteRecord(record.getCliendId());
        RecordFileUtils.deleteRecordFiles(record.getCliendId(), AskApplication.getAppContext());
        sendBroadcast(new Intent("ACTION_RECORD_PEN_RECORD_REFRESH"));
        finish();
    }

    /**
     * Three cases. While playing, a tap pauses and keeps the player for resuming. With no player,
     * one is built from audioPath and started. A paused or completed player starts again, and
     * after completion it replays from the start.
     */
    public void togglePlay() {
        if (player != null && player.isPlaying()) {
            player.pause();
            playView.setImageResource(R.mipmap.ic_record_common_play);
            return;
        }
        if (player == null) {
            String path = audioPath();
            if (path == null) {
                showToast(getString(R.string.text_record_no_audio));
                return;
            }
            try {
                // prepare runs synchronously, so the duration is known on the next line. Any
                // failure releases the half-built player and nulls it, so the next tap tries again
                // from scratch.
                player = new MediaPlayer();
                player.setDataSource(path);
                player.prepare();
                // The bar's scale is milliseconds, matching getCurrentPosition and seekTo.
                seekBar.setMax(player.getDuration());
                totalTimeView.setText(TimeFormatUtils.formatElapsedTime(player.getDuration() / 1000));
                // On completion only the icon and the bar reset. progressTick stops by itself
                // because isPlaying is false, and the player is kept.
                player.setOnCompletionListener(mp -> {
                    playView.setImageResource(R.mipmap.ic_record_common_play);
                    seekBar.setProgress(0);
                });
            } catch (Exception e) {
                releasePlayer();
                showToast(getString(R.string.text_record_no_audio));
                return;
            }
        }
        player.start();
        playView.setImageResource(R.mipmap.ic_record_common_stop);
        // Starts the 500 ms progress loop on the main looper.
        progressHandler.post(progressTick);
    }

    /** The WAV of the record, written from its PCM (16 kHz, 16 bit, mono) when there is none yet. */
    public String audioPath() {
        // Returns an existing WAV first. Otherwise it converts the PCM once and writes the result
        // to the WAV path, so later calls take the first branch. It returns null when the PCM is
        // missing or empty, and null makes togglePlay show the no-audio toast.
        String id = record.getCliendId();
        if (RecordFileUtils.hasWavFile(id)) {
            return RecordFileUtils.getWavPath(id);
        }
        File pcm = new File(RecordFileUtils.getPcmPath(id));
        if (!pcm.exists() || pcm.length() == 0) {
            return null;
        }
        File wav = new File(RecordFileUtils.getWavPath(id));
        // Makes sure the WAV's parent folder exists before the output stream opens it.
        wav.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wav)) {
            // The header goes before the samples and takes the PCM file's byte length as its data
            // size. For example, 320000 bytes at 16 kHz, 16 bit, mono is 32000 bytes per second,
            // so 10 seconds of audio.
            out.write(wavHeader(pcm.length(), 16000, 1, 16));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // A half-written WAV is deleted, so no broken file stays at the WAV path and null
            // reports the failure.
            wav.delete();
            return null;
        }
        return wav.getAbsolutePath();
    }

    /**
     * Builds the 44-byte WAV header for raw PCM, with multi-byte fields written low byte first
     * through the shifts. With 320000 data bytes, 16000 Hz, 1 channel and 16 bits, byteRate is
     * 16000×1×16/8 = 32000. The block size channels×bits/8 is 2. The RIFF length is 320000+36 =
     * 320036, since it counts everything after the first 8 of the 44 bytes.
     */
    public static byte[] wavHeader(long dataLength, int sampleRate, int channels, int bits) {
        // The cast to long comes first, so the product of large values cannot overflow int before
        // the division by 8.
        long byteRate = (long) sampleRate * channels * bits / 8;
        long riffLength = dataLength + 36;
        return new byte[]{'R', 'I', 'F', 'F',
                (byte) riffLength, (byte) (riffLength >> 8), (byte) (riffLength >> 16), (byte) (riffLength >> 24),
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, (byte) channels, 0,
                (byte) sampleRate, (byte) (sampleRate >> 8), (byte) (sampleRate >> 16), (byte) (sampleRate >> 24),
                (byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), (byte) (byteRate >> 24),
                (byte) (channels * bits / 8), 0, (byte) bits, 0, 'd', 'a', 't', 'a',
                (byte) dataLength, (byte) (dataLength >> 8), (byte) (dataLength >> 16), (byte) (dataLength >> 24)};
    }

    /**
     * Can run repeatedly. The tick is always removed, and the player is released and nulled only
     * when present, so the next togglePlay builds a fresh one.
     */
    public void releasePlayer() {
        progressHandler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops playback and the tick so neither outlives the screen.
        releasePlayer();
        super.onDestroy();
    }
}
