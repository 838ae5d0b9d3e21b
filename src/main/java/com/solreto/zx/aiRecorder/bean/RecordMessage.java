/*
 * Local record of one recording that holds identity, cloud origin, text, transcription and
 * translation data, timing, sizes and upload progress in one Serializable object.
 * OnlineRecordMessage.FilelistBean.convertLocal is one producer: it fills the cloud-side fields
 * and leaves local ones such as id and voicePath at their defaults. Every field except type and
 * isConvert starts at Java's default. All access goes through plain getters and setters with no
 * checks, plus the public progress field.
 */
package com.solreto.zx.aiRecorder.bean;

import com.solreto.zx.wastrans.bean.ChildSIModel;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordMessage implements Serializable {

    //未知
    public static final int MSG_STATE_UNKNOWN = 0;
    //成功
    public static final int MSG_STATE_SUCCESS = 1;
    //挂起
    public static final int MSG_STATE_SUSPEND = 2;
    //录制中
    public static final int MSG_STATE_RECORDING = 4;
    /**
     * Primitive long defaulting to 0; convertLocal does not set it, so a converted cloud record
     * has id 0 until one is assigned.
     */
    private long id;
    private int fromCloud;//是否来自云端：0本地，1云端
    private int isTemporary;//是否临时识别的录音
    /**
     * convertLocal fills this with the cloud FilelistBean id.
     */
    private String cliendId;
    private String name;
    private String downloadUrl;
    private String address;
    private long seconds;
    private String content;
    /**
     * The MSG_STATE_* constants name the values 0, 1, 2 and 4, and setState accepts any int.
     */
    private int state;//切片挂起状态
    private String convertLang;
    private String transContent;
    private long cloudFileSize;//该文件云端大小
    /**
     * Timestamps are Strings here, and convertLocal stores the decimal text of the cloud long, so
     * 1234 becomes "1234". Sorting these as text misorders values of different lengths, such as
     * "999" and "1000".
     */
    private String createTime;
    private String updateTime;
    /**
     * Stays a long, the same type as UploadOssResult.DataBean.uploadTime and
     * FilelistBean.uploadTime.
     */
    private long uploadTime;
    /**
     * A String, while cloudFileSize is a long; nothing here compares or syncs the two sizes.
     */
    private String voiceFileSize;
    /**
     * Starts at 3 for any instance built with the constructor; convertLocal replaces it with the
     * cloud type.
     */
    private int type = 3;
    private String taskId;//转写的id
    /**
     * Explicit 0 equals the int default, so this initialiser changes nothing at runtime.
     */
    private int isConvert = 0;//文件转写状态

    /**
     * Separate from taskId, so a record can hold the current taskId and the one whose
     * transcription finished at the same time.
     */
    private String completedTaskId;//表示当前完成转写的taskId

    private String fromLang;//转写文件源语言
    private String toLang;//转写文件翻译语言

    private String voicePath;//录音文件所在的本地路径

    private String overdueTime;//过期时间

    private String shortDesc;//内容摘要

    /**
     * Public as well as exposed through getProgress and setProgress, so it can be changed either
     * way without any check.
     */
    public long progress;//上传文件的进度

    /**
     * Same element type as RecordDetail.FileobjBean.siModels; stored by reference without copying.
     */
    private ArrayList<ChildSIModel> siModels;//转写信息

    private String uid;

    private String lessContent;

    /**
     * Kept apart from cloudFileSize and voiceFileSize; nothing here keeps progress at or below
     * totalSize.
     */
    private long totalSize;//传输文件的总大小


    /**
     * Empty no-arg constructor; every field starts at its default except type (3) and isConvert
     * (0).
     */
    public RecordMessage() {

    }

    public String getAddress() {
        return address;
    }

    public String getCliendId() {
        return cliendId;
    }

    public long getCloudFileSize() {
        return cloudFileSize;
    }

    public String getCompletedTaskId() {
        return completedTaskId;
    }

    public String getContent() {
        return content;
    }

    public String getConvertLang() {
        return convertLang;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getFromCloud() {
        return fromCloud;
    }

    public String getFromLang() {
        return fromLang;
    }

    public long getId() {
        return id;
    }

    public int getIsConvert() {
        return isConvert;
    }

    public int getIsTemporary() {
        return isTemporary;
    }

    public String getLessContent() {
        return lessContent;
    }

    public String getName() {
        return name;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public long getProgress() {
        return progress;
    }

    public long getSeconds() {
        return seconds;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public ArrayList<ChildSIModel> getSiModels() {
        return siModels;
    }

    public int getState() {
        return state;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getToLang() {
        return toLang;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getTransContent() {
        return transContent;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public String getVoiceFileSize() {
        return voiceFileSize;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCliendId(String cliendId) {
        this.cliendId = cliendId;
    }

    public void setCloudFileSize(long cloudFileSize) {
        this.cloudFileSize = cloudFileSize;
    }

    public void setCompletedTaskId(String completedTaskId) {
        this.completedTaskId = completedTaskId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConvertLang(String convertLang) {
        this.convertLang = convertLang;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFromCloud(int fromCloud) {
        this.fromCloud = fromCloud;
    }

    public void setFromLang(String fromLang) {
        this.fromLang = fromLang;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsConvert(int isConvert) {
        this.isConvert = isConvert;
    }

    public void setIsTemporary(int isTemporary) {
        this.isTemporary = isTemporary;
    }

    public void setLessContent(String lessContent) {
        this.lessContent = lessContent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSiModels(ArrayList<ChildSIModel> siModels) {
        this.siModels = siModels;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setToLang(String toLang) {
        this.toLang = toLang;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setVoiceFileSize(String voiceFileSize) {
        this.voiceFileSize = voiceFileSize;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }
}
