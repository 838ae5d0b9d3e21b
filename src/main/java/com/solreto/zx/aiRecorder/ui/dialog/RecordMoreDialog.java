/*
 * Shows the details of one recording in a dialog fragment: its duration, character count, audio
 * file size, creation and modification times and address, plus font-size, copy, export and delete
 * actions. Callers hand in the record and callback with setRecord and setListener; initData reads
 * the views that initView binds, and initView also opens the LocalRecordStore used for address
 * updates. Actions go back to the callback as integer codes: 1 to 3 for font size, 4 for an
 * address change, 5 for a confirmed delete, 6 for copy and 7 for export. The chosen font size is
 * also written to shared preferences, which updateFontSizeIcons reads to highlight the current
 * choice.
 */
package com.solreto.zx.aiRecorder.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.RecordMessage;
import com.solreto.zx.aiRecorder.ui.RecordPenRecordingPlayActivity;
import com.solreto.zx.core.BaseDialogFragment;

import dialog.ConfirmDialog;

import app.region.RecordFileUtils;
import app.region.TimeFormatUtils;

import java.io.File;

import recorder.store.LocalRecordStore;

import app.swipemenu.RecordListCallback;

public class RecordMoreDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set through setRecord; when it is null, initData leaves every field as the layout defines
     * it.
     */
    public RecordMessage record;
    public RecordListCallback listener ;
    public TextView durationView,fontNumberView,fileSizeView,createTimeView,alterTimeView,addressView;
    public ImageView fontLessView,fontNormalView,fontAddView;
    public View copyView,exportView;
    /**
     * Created in initView and used only by onActivityResult to save a changed address.
     */
    public LocalRecordStore store = null;
    @Override
    public void setFullScreenStyle() {
        setStyle(STYLE_NORMAL, R.style.RecordTypeDialog);

    }

    @Override
    public void setTranslucentBackground() {
        getDialog().getWindow().setBackgroundDrawableResource(R.color.translucent20);
    }



    @Override
    public int getContentViewId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_recording_more;
    }

    /**
     * Handles request code 12, whose result carries location extras of which only "Address" is
     * used. The new address updates the label, the record, the play activity's static
     * sharedAddress and the database. The callback then gets code 4 and a refresh broadcast goes
     * out, in that order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            data.getStringExtra("DetailedAddress");
            String Address = data.getStringExtra("Address");
            data.getStringExtra("Ing");
            data.getStringExtra("Iat");
            addressView.setText(Address);
            record.setAddress(Address);
            RecordPenRecordingPlayActivity.sharedAddress = record.getAddress();
            //更新数据库对应地址
            store.updateRecord(record.getId(),record.getName(),Address);
            if (listener != null){
                // The view is null because this change does not come from a click in this dialog.
                listener.onItemClick(null, 4);
            }
            sendBroadcastAction("ACTION_RECORD_PEN_RECORD_REFRESH");
        }
    }

    @Override
    public void onClick(View view) {
        // Each font button stores its size under SP_BLE_RECORD_FONT_SIZE, refreshes the icons and
        // reports code 1 (small), 2 (normal) or 3 (big). Without a callback, the preference is not
        // written and the icons stay unchanged.
        if(view.getId() == R.id.ivFontLess){
            if (listener != null){
                SharedPreferencesUtil.putString("askSpName", "SP_BLE_RECORD_FONT_SIZE","SP_BLE_RECORD_FONT_SIZE_SMALL");
                updateFontSizeIcons();
                listener.onItemClick(view, 1);
            }
        }else if(view.getId() == R.id.ivFontNormal){
            if (listener != null){
                SharedPreferencesUtil.putString("askSpName","SP_BLE_RECORD_FONT_SIZE","SP_BLE_RECORD_FONT_SIZE_NORMAL");
                listener.onItemClick(view, 2);
                updateFontSizeIcons();
            }
        }else if(view.getId() == R.id.ivFontAdd){
            if (listener != null){
                SharedPreferencesUtil.putString("askSpName","SP_BLE_RECORD_FONT_SIZE","SP_BLE_RECORD_FONT_SIZE_BIG");
                updateFontSizeIcons();
                listener.onItemClick(view, 3);
            }
        }else if(view.getId() == R.id.llAddress){
            return;
        }else if(view.getId() == R.id.rlDelete){
            showDeleteConfirm();
        }else if(view.getId() == R.id.rlCancel || view.getId() == R.id.bgview){
            dismiss();
        }else if(view.getId() == R.id.llCopy){
            if (listener != null){
                listener.onItemClick(view, 6);
            }
            dismiss();
        }else if(view.getId() == R.id.llExport){
            if (listener != null){
                listener.onItemClick(view, 7);
            }
            dismiss();
        }
    }


    @Override
    public void initData() {
        // Fills the fields from the record, so it must run after initView has bound the views.
        if(record!=null){
            String text = record.getContent();
            // Null or empty content counts as zero characters; for example, content "hello" shows
            // "5" followed by the text_word string.
            if(TextUtils.isEmpty(text))text="";
            durationView.setText(TimeFormatUtils.formatElapsedTime(record.getSeconds()));
            fontNumberView.setText(text.length()+getString(R.string.text_word));
            // A size is shown when the WAV file exists, or when isPcmComplete returns true, in
            // which case the size is read from the same WAV path. Otherwise the size field keeps
            // its layout default.
            if (RecordFileUtils.hasWavFile(record.getCliendId())){
                String filePath =  RecordFileUtils.getWavPath(record.getCliendId());
                File file = new File(filePath);
                fileSizeView.setText(RecordFileUtils.formatFileSize(file.length()));
            }else {
                if (RecordFileUtils.isPcmComplete(record)){
                    String filePath =  RecordFileUtils.getWavPath(record.getCliendId());
                    File file = new File(filePath);
                    fileSizeView.setText(RecordFileUtils.formatFileSize(file.length()));
                }
            }
            String creatTime = TimeFormatUtils.reformatCompactDateTime(record.getCreateTime());
            String updateTime = TimeFormatUtils.formatTimestampString(record.getUpdateTime());
            createTimeView.setText(creatTime);
            // When the update time formats to an empty string, the modification field repeats the
            // creation time.
            if(TextUtils.isEmpty(updateTime)){
                alterTimeView.setText(creatTime);
            }else{
                alterTimeView.setText(updateTime);
            }
            addressView.setText(record.getAddress());
        }
    }


    @Override
    public void initView() {
        durationView = contentView.findViewById(R.id.tvDuration);
        fontNumberView = contentView.findViewById(R.id.tvFontNumber);
        fileSizeView = contentView.findViewById(R.id.tvFileSize);
        createTimeView = contentView.findViewById(R.id.tvCreateTime);
        alterTimeView = contentView.findViewById(R.id.tvAlterTime);
        addressView = contentView.findViewById(R.id.tvAddress);
        fontLessView = contentView.findViewById(R.id.ivFontLess);
        fontNormalView = contentView.findViewById(R.id.ivFontNormal);
        fontAddView = contentView.findViewById(R.id.ivFontAdd);
        copyView = contentView.findViewById(R.id.llCopy);
        exportView = contentView.findViewById(R.id.llExport);
        contentView.findViewById(R.id.rlCancel).setOnClickListener(this);
        fontLessView.setOnClickListener(this);
        fontNormalView.setOnClickListener(this);
        fontAddView.setOnClickListener(this);
        contentView.findViewById(R.id.llAddress).setOnClickListener(this);
        contentView.findViewById(R.id.rlDelete).setOnClickListener(this);
        copyView.setOnClickListener(this);
        exportView.setOnClickListener(this);
        contentView.findViewById(R.id.bgview).setOnClickListener(this);
        store = new LocalRecordStore(AskApplication.getInstance());
        // Highlights the stored font size as soon as the views exist.
        updateFontSizeIcons();
    }

    /**
     * All three icons are first reset to their unselected images, then the one matching the stored
     * value is swapped in. An unset value counts as normal; any other unrecognised value leaves
     * none highlighted.
     */
    public void updateFontSizeIcons() {
        String fontSize = SharedPreferencesUtil.getStringWithDefault("askSpName", "SP_BLE_RECORD_FONT_SIZE", "SP_BLE_RECORD_FONT_SIZE_NORMAL");
        fontLessView.setImageResource(R.mipmap.ic_recording_more_font_less);
        fontNormalView.setImageResource(R.mipmap.ic_recording_more_font_normal);
        fontAddView.setImageResource(R.mipmap.ic_recording_more_font_add);
        if("SP_BLE_RECORD_FONT_SIZE_SMALL".equals(fontSize)){
            fontLessView.setImageResource(R.mipmap.ic_recording_more_font_less_sel);
        }else if("SP_BLE_RECORD_FONT_SIZE_NORMAL".equals(fontSize)){
            fontNormalView.setImageResource(R.mipmap.ic_recording_more_font_normal_sel);
        }else if("SP_BLE_RECORD_FONT_SIZE_BIG".equals(fontSize)){
            fontAddView.setImageResource(R.mipmap.ic_recording_more_font_add_sel);
        }
    }

    /**
     * 发送广播
     */
    public void sendBroadcastAction(String action){
        // The broadcast carries only an action string, and getContext needs the fragment to be
        // attached.
        Intent intent = new Intent(action);
        getContext().sendBroadcast(intent);
    }

    public void setListener(RecordListCallback listener) {
        this.listener = listener;
    }


    public void setRecord(RecordMessage record) {
        this.record = record;
    }

    /**
     * The left button only closes the confirmation. The right button closes it and, when a
     * callback is set, dismisses this dialog before reporting code 5; the deletion itself is left
     * to the callback.
     */
    public final void showDeleteConfirm(){
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.getTitleView().setVisibility(View.GONE);
        confirmDialog.getContentView().setText(getString(R.string.text_record_all_delete_dialog_content));
        confirmDialog.getLeftButton().setText(getString(R.string.text_record_all_delete_dialog_left_btn));
        confirmDialog.getRightButton().setText(getString(R.string.text_record_all_delete_dialog_right_btn));
        confirmDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.cancel();
            }
        });
        confirmDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.cancel();
                if (listener != null){
                    dismiss();
                    listener.onItemClick(v, 5);
                }
            }
        });
        confirmDialog.show();
    }
}
