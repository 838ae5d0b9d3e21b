/*
 * Presenter for the records screen that turns each user action into one server request or, for
 * local records and audio upload, into direct work. Most methods first call checkHasNoLogin, then
 * build a map of token, uid and the saved language id. They then pick a Gson TypeToken for the
 * expected BaseModel payload and post through BaseRequest.doPostParamsNoLang. The emit_type
 * argument is passed through unchanged so the shared RequestView can tell which call a reply
 * belongs to. A missing login ends the call with onSuccess(null, emit_type) instead of a request.
 */
package com.solreto.zx.aiRecorder.presenter.imp;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.aiRecorder.bean.AllPrepaidCardMode;
import com.solreto.zx.aiRecorder.bean.FileConvertResult;
import com.solreto.zx.aiRecorder.bean.OnlineRecordMessage;
import com.solreto.zx.aiRecorder.bean.RecordDetail;
import com.solreto.zx.aiRecorder.bean.RecordMessage;
import com.solreto.zx.aiRecorder.bean.SubmitTransferResultMode;
import com.solreto.zx.aiRecorder.bean.TransferLangMode;
import com.solreto.zx.aiRecorder.bean.VipCardMode;
import com.solreto.zx.aiRecorder.presenter.IAllRecordFragmentPresenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.wastrans.bean.ChildSIModel;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;

import app.config.ApiUrls;
import app.region.DeviceUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import recorder.store.LocalRecordStore;

/**
 * The view is handed to BaseRequest through super and also kept here as baseView, which every
 * method in this class uses for its own callbacks and as the target of each post.
 */
public class AllRecordFragmentPresenter
        extends BaseRequest
        implements IAllRecordFragmentPresenter {
    /**
     * Receives every result from every method, so a view must route on the emit_type it gets back.
     */
    private RequestView baseView;
    public AllRecordFragmentPresenter(RequestView requestView) {
        super(requestView);
        this.baseView=requestView;
    }


    /**
     * Fetches one page of the user's server files; pageCount goes out as pageNum, and the reply is
     * parsed as BaseModel<OnlineRecordMessage>.
     */
    @Override
    public void getRecordAllList(int emit_type, int pageCount) {
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // The anonymous TypeToken subclass keeps the generic argument at run time so Gson can
        // parse the data field as OnlineRecordMessage; a plain class literal would lose it.
        Type barUrl = new TypeToken<BaseModel<OnlineRecordMessage>>() {
        }.getType();
        // The preference read and TypeToken above have no side effects, so a missing login still
        // sends nothing.
        if (checkHasNoLogin(emit_type)) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        params.put("pageNum", pageCount);
        doPostParamsNoLang(barUrl, ApiUrls.queryFilesByUidUrl, params, baseView, emit_type);
    }

    /**
     * Starts an asynchronous OSS put of the local WAV file and asks OSS to call
     * ApiUrls.callbackUrl with the record's metadata once the object is stored. It does not check
     * login, so getLoginModel() must be non-null when it is called.
     */
    @Override
    public OSSAsyncTask uploadRecordFile(OSS oss, RecordMessage recordMessage, String filePath,boolean isCloud, OSSProgressCallback progressCallback, OSSCompletedCallback completedCallback) {
        //上传音频文件
        String bucket = "voicepen";
        LoginModel loginModel = getLoginModel();
        // The object key is uid/clientId.wav, for example uid 42 and client id 7 give 42/7.wav, so
        // a second upload with the same client id writes to the same key.
        PutObjectRequest put = new PutObjectRequest(bucket, loginModel.getUid() + "/" + recordMessage.getCliendId() + ".wav", filePath);
        ObjectMetadata metadata = new ObjectMetadata();
        //音频文件格式
        metadata.setContentType("application/octet-stream");
        put.setMetadata(metadata);
        // callbackBody is a JSON template: OSS fills ${object} and ${size} with the stored key and
        // byte size, and replaces each ${x:name} with the matching entry from setCallbackVars
        // below, so every placeholder here needs a key there.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", ApiUrls.callbackUrl);
                put("callbackBodyType", "application/json");
                put("callbackBody", "{\"object\":${object},\"size\":${size},\"uid\":" +
                        "${x:uid},\"token\":${x:token},\"lang\":${x:lang},\"title\":${x:title}" +
                        ",\"createtime\":${x:createtime},\"place\":${x:place},\"filesize\":${x:filesize}," +
                        "\"timelength\":${x:timelength},\"fromble\":${x:fromble},\"id\":${x:id},\"isTemporary\":" +
                        "${x:isTemporary},\"type\":${x:type},\"isconvert\":${x:isconvert}}");
            }
        });
        // OSS only substitutes custom variables whose names start with x:, and all values are
        // strings, hence the String.valueOf calls.
        put.setCallbackVars(new HashMap<String, String>() {
            {
                // The language is read when the upload starts, so a later change of setting does
                // not affect this request.
                String myLangId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
                put("x:uid", String.valueOf(loginModel.getUid()));
                put("x:token", loginModel.getToken());
                put("x:lang", myLangId);
                put("x:title", recordMessage.getName());
                put("x:createtime", recordMessage.getCreateTime());
                put("x:place", recordMessage.getAddress());
                // File.length() returns 0 for a missing file, so a bad path is reported as size 0
                // instead of throwing here.
                put("x:filesize", String.valueOf(new File(filePath).length()));
                put("x:timelength", String.valueOf(recordMessage.getSeconds()));
                put("x:fromble", "");
                put("x:id", String.valueOf(recordMessage.getCliendId()));
                put("x:isconvert", String.valueOf(recordMessage.getIsConvert()));
                // For example, isCloud true sends isTemporary 0 and isCloud false sends 1.
                if (isCloud) {
                    put("x:isTemporary", "0");
                } else {
                    put("x:isTemporary", "1");
                }
                put("x:type", String.valueOf(recordMessage.getType()));
            }
        });
        OSSAsyncTask<PutObjectResult> task=null;
        new StringBuilder().append("上传云端参数:").append(put.getCallbackParam()).append(" \n").append(put.getCallbackVars());
        // The upload only starts when a progress callback is given; with a null progressCallback
        // the method returns null and nothing is sent. completedCallback goes straight to
        // asyncPutObject and runs when OSS answers.
        if (progressCallback != null) {
            put.setProgressCallback(progressCallback);
            task = oss.asyncPutObject(put,completedCallback );

        }
        return task;
    }


    /**
     * Renames a server file and sets its place; contentId goes out as fileid, and the reply is
     * parsed as a raw BaseModel with no typed data.
     */
    @Override
    public void edit(int emit_type, String contentId, String title, String address) {
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        params.put("fileid", contentId);
        params.put("title", title);
        params.put("place", address);
        doPostParamsNoLang(barUrl, ApiUrls.editFileTitleUrl, params, baseView, emit_type);
    }

    /**
     * ids is sent unchanged as fileIds to batchDeleteUrl, so how several ids are joined is up to
     * the caller.
     */
    @Override
    public void delete(int emit_type, String ids) {
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel<OnlineRecordMessage>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        params.put("fileIds", ids);
        doPostParamsNoLang(barUrl, ApiUrls.batchDeleteUrl, params, baseView, emit_type);
    }

    /**
     * Same request shape as getRecordAllList but against recycleBinFilesUrl, again with pageCount
     * sent as pageNum.
     */
    @Override
    public void getFilesOnRecycle(int emit_type, int pageCount) {
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel<OnlineRecordMessage>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        params.put("pageNum", pageCount);
        doPostParamsNoLang(barUrl, ApiUrls.recycleBinFilesUrl, params, baseView, emit_type);
    }

    /**
     * Loads one file's detail by fileid, parsed as BaseModel<RecordDetail>.
     */
    @Override
    public void getRecordDetail(int emit_type, String contentId) {
        if (checkHasNoLogin(emit_type)) return;

        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel<RecordDetail>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        params.put("fileid", contentId);

        doPostParamsNoLang(barUrl, ApiUrls.querySingleFileUrl, params, baseView, emit_type);
    }

    /**
     * Submits a conversion of file contentId into langId. It pairs with getTransferResult, which
     * posts the same fileid together with a taskId to convertStatusUrl.
     */
    @Override
    public void fileTransferOnline(int emit_type, String contentId, String langId) {
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel<SubmitTransferResultMode>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        params.put("fileid", contentId);
        params.put("convertLanguageId", langId + "");
        doPostParamsNoLang(barUrl, ApiUrls.convertSubmitUrl, params, baseView, emit_type);
    }

    @Override
    public void getTransferResult(int emit_type, String contentId, String taskId) {
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel<FileConvertResult>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        params.put("fileid", contentId);
        params.put("taskId", taskId);
        doPostParamsNoLang(barUrl, ApiUrls.convertStatusUrl, params, baseView, emit_type);
    }

    /**
     * Reads local records on a new thread so dbHelper.queryRecords does not block the caller.
     * baseView.onSuccess is therefore called on that background thread, not the main thread, and a
     * view that touches its widgets must switch threads first.
     */
    @Override
    public void queryLocalRecord(int emit_type, LocalRecordStore dbHelper) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoginModel loginModel = getLoginModel();
                // With no login the uid string stays empty and the query still runs, so it looks
                // up records stored under an empty uid.
                String uidStr = "";
                if (loginModel != null) uidStr = loginModel.getUid() + "";
                List<RecordMessage> recordMessages =  dbHelper.queryRecords(uidStr + "", 0);
                // The list is wrapped in a BaseModel so it reaches the view the same way network
                // replies do.
                BaseModel<Object> baseModel = new BaseModel<>();
                baseModel.setData(recordMessages);
                 baseView.onSuccess(baseModel,emit_type);
            }
        }).start();
    }

    /**
     * Asks shareInfoUrl for one file's share info, sending contentId as fileid.
     */
    @Override
    public void getRecordShareInfo(int emit_type, String contentId) {
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel<TransferLangMode>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        params.put("fileid", contentId);
        doPostParamsNoLang(barUrl, ApiUrls.shareInfoUrl, params, baseView, emit_type);
    }

    /**
     * Unlike the other single-file calls, the id goes out under the key id, not fileid, and
     * isTemporary is fixed for uploadRpFilesUrl.
     */
    @Override
    public void foreverSave(int emit_type, String contentId) {
        //  作用是音频文件转为永久存储
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        params.put("id", contentId);
        params.put("isTemporary", "1");// isTemporary 0临时1永久
        doPostParamsNoLang(barUrl, ApiUrls.uploadRpFilesUrl, params, baseView, emit_type);
    }

    /**
     * Sends edited text and its translation for one file; unlike uploadTransferWords, a null
     * content or translateContent is put into the map as null, not replaced by an empty string.
     */
    @Override
    public void editContent(int emit_type, String contentId, String content, String translateContent, int timeLength) {
        //编辑文字内容
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        params.put("fileid", contentId);
        params.put("content", content);
        params.put("translateContent", translateContent);
        doPostParamsNoLang(barUrl, ApiUrls.editAudioContentUrl, params, baseView, emit_type);
    }




    @Override
    public void getTransferLang(int emit_type) {
        //获取所有可以转换的语种
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel<TransferLangMode>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        doPostParamsNoLang(barUrl, ApiUrls.asrLanguageUrl, params, baseView, emit_type);
    }

    /**
     * Sends no fileIds at all to batchClearRecycleBinUrl.
     */
    @Override
    public void physicalDeleteAllFile(int emit_type) {
        //彻底删除回收站
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        doPostParamsNoLang(barUrl, ApiUrls.batchClearRecycleBinUrl, params, baseView, emit_type);
    }

    /**
     * Posts to the same URL as physicalDeleteAllFile.
     */
    @Override
    public void physicalDeleteFile(int emit_type, String fileIds) {
        //彻底删除回收站
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        // fileIds is added only when non-empty, so null or "" produces exactly the request
        // physicalDeleteAllFile sends.
        if(!TextUtils.isEmpty(fileIds)) {
            params.put("fileIds", fileIds);
        }
        doPostParamsNoLang(barUrl, ApiUrls.batchClearRecycleBinUrl, params, baseView, emit_type);
    }

    @Override
    public void recoveryRecycleBin(int emit_type, String fileIds) {
        //恢复回收站
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        // Same rule as in physicalDeleteFile: with null or empty fileIds the request goes out with
        // no fileIds key.
        if(!TextUtils.isEmpty(fileIds)) {
            params.put("fileIds", fileIds);
        }
        doPostParamsNoLang(barUrl, ApiUrls.recoveryFileUrl, params, baseView, emit_type);
    }

    /**
     * Posts to coinSetmealListUrl and parses the reply as RechargePackageV2Mode.
     */
    @Override
    public void getUserInfo(int emit_type) {
        if (checkHasNoLogin(emit_type)) return;
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel<RechargePackageV2Mode>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        // serialNum is always sent empty, and deviceSerial carries the Android id from
        // DeviceUtils.
        params.put("serialNum", "");
        params.put("deviceSerial", DeviceUtils.getAndroidId());
        doPostParamsNoLang(barUrl, ApiUrls.coinSetmealListUrl, params, baseView, emit_type);
    }


    /**
     * Lists prepaid cards from prepaidCardByTypeUrl with no cardType key; the int type plays the
     * emit_type role.
     */
    @Override
    public void queryMyAllPrepaidCard(int type) {
        if (checkHasNoLogin(type)) return;
        Type barUrl = new TypeToken<BaseModel<AllPrepaidCardMode>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // Here uid and token are sent as strings, while most other methods put the uid in as
        // returned by getUid.
        params.put("uid", getLoginModel().getUid() + "");
        params.put("token", getLoginModel().getToken() + "");
        String myLangId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        params.put("lang", myLangId);
        doPostParamsNoLang(barUrl, ApiUrls.prepaidCardByTypeUrl, params, baseView, type);
    }

    /**
     * The same request as queryMyAllPrepaidCard plus cardType 0, the only key that separates the
     * two on the shared URL.
     */
    @Override
    public void queryMyFreeCard(int type) {
        if (checkHasNoLogin(type)) return;
        Type barUrl = new TypeToken<BaseModel<AllPrepaidCardMode>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getLoginModel().getUid() + "");
        params.put("token", getLoginModel().getToken() + "");
        params.put("cardType", "0");
        String myLangId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        params.put("lang", myLangId);
        doPostParamsNoLang(barUrl, ApiUrls.prepaidCardByTypeUrl, params, baseView, type);
    }

    /**
     * Reads a BaseModel<VipCardMode> from raisePrepaidCardsUrl, with the same uid, token and lang
     * keys as the card queries above.
     */
    @Override
    public void queryVipCard(int type) {
        if (checkHasNoLogin(type)) return;
        Type barUrl = new TypeToken<BaseModel<VipCardMode>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getLoginModel().getUid() + "");
        params.put("token", getLoginModel().getToken() + "");
        String myLangId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        params.put("lang", myLangId);
        doPostParamsNoLang(barUrl, ApiUrls.raisePrepaidCardsUrl, params, baseView, type);
    }

    /**
     * Uploads transcribed text and its segment list for one file. It is the only method here that
     * posts through doPost, which also takes the isShow flag, instead of doPostParamsNoLang.
     */
    @Override
    public void uploadTransferWords(int emit_type, String contentId, String content, String translateContent, boolean isShow, ArrayList<ChildSIModel> list) {
        // 上传转写后的文字
        if (checkHasNoLogin(emit_type)) return;
        // A null list sends siModels as an empty string; otherwise it carries DeviceUtils.toJson
        // of the list.
        String siModelJson = "";
        if (list != null) {
            siModelJson = DeviceUtils.toJson(list);
        }
        String languageId = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type barUrl = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", languageId);
        params.put("fileid", contentId);
        params.put("siModels", siModelJson);
        // Null or empty content and translateContent are both sent as empty strings, so the server
        // never receives a missing text key.
        params.put("content", TextUtils.isEmpty(content) ? "" : content);
        params.put("translateContent", !TextUtils.isEmpty(translateContent) ? translateContent : "");

        doPost(barUrl, ApiUrls.uploadConBeforeOssUrl, params, isShow, baseView, emit_type);
    }

    /**
     * 检查是否已登录
     */
    private boolean checkHasNoLogin(int emit_type) {
        boolean hasNoLogin = getLoginModel() == null;
        if (hasNoLogin) {
            baseView.onSuccess(null, emit_type);
        }
        return hasNoLogin;
    }
}
