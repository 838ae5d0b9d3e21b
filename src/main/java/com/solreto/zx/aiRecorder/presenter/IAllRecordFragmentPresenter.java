/*
 * Declares the operations the records screen can ask for: server file listing, editing, deletion
 * and recycle-bin handling, online transcription and its polling, local record lookup, audio
 * upload to OSS, and card and account queries. Apart from the upload, every method returns nothing
 * and delivers its result later through the view callback. Each result is tagged with the int
 * passed in (emit_type or type), so one view can tell the replies apart.
 */
package com.solreto.zx.aiRecorder.presenter;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.solreto.zx.aiRecorder.bean.RecordMessage;
import com.solreto.zx.wastrans.bean.ChildSIModel;

import java.util.ArrayList;

import recorder.store.LocalRecordStore;

/**
 * 全部文件界面逻辑接口层
 */
public interface IAllRecordFragmentPresenter {
    void getRecordAllList(int pageSize, int pageCount);

    /**
     * The only call that returns a value: the OSS task, which lets the caller follow or cancel the
     * upload.
     */
    OSSAsyncTask uploadRecordFile(OSS oss, RecordMessage recordMessage, String path,boolean isCloud, OSSProgressCallback progressCallback, OSSCompletedCallback completedCallback);

    void edit(int emit_type, String contentId, String title, String address);

    void delete(int emit_type, String contentId);

    void getFilesOnRecycle(int emit_type, int pageCount);

    void getRecordDetail(int emit_type,String contentId);

    void fileTransferOnline(int emit_type,String contentId,String langId);

    void getTransferResult(int emit_type, String contentId, String taskId);

    void queryLocalRecord(int emit_type, LocalRecordStore dbHelper);

    void getRecordShareInfo(int emit_type, String s);

    void foreverSave(int emit_type, String contentId);

    void editContent(int emit_type, String contentId,String content,String translateContent, int timeLength);

    void uploadTransferWords(int emit_type, String contentId, String content, String translateContent,boolean isShow, ArrayList<ChildSIModel> list);

    void getTransferLang(int emit_type);

    void physicalDeleteAllFile(int emit_type);

    void physicalDeleteFile(int emit_type, String fileIds);

    void recoveryRecycleBin(int emit_type, String fileIds);

    void getUserInfo(int emit_type);
    void queryMyAllPrepaidCard(int type);

    void queryMyFreeCard(int type);

    void queryVipCard(int type);

}
