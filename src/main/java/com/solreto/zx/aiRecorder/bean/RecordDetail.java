/*
 * Models the detail reply for one recording: a FileobjBean, a message and an int status.
 * FileobjBean holds the file's text fields and an ArrayList of ChildSIModel entries. RecordMessage
 * uses the same element type in its own siModels, so a detail's list can be handed to setSiModels
 * directly. Both classes only store and return values.
 */
package com.solreto.zx.aiRecorder.bean;

import com.solreto.zx.wastrans.bean.ChildSIModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Detail response for a single recording; Serializable, and so is the nested FileobjBean.
 */
public class RecordDetail implements Serializable {


    /**
     * Null until setFileobj is called, so callers must check it before reading nested fields.
     */
    private FileobjBean fileobj;
    private String message;
    /**
     * Primitive int that defaults to 0 when never set.
     */
    private int status;

    public FileobjBean getFileobj() {
        return fileobj;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setFileobj(FileobjBean fileobj) {
        this.fileobj = fileobj;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Prints fileobj and message but leaves out status, which has to be read with getStatus.
     */
    @Override
    public String toString() {
        return "RecordDetail{" +
                "fileobj=" + fileobj +
                ", message='" + message + '\'' +
                '}';
    }

    public static class FileobjBean implements Serializable {

        private String fileid;
        private String title;
        private String createtime;
        private String place;
        /**
         * Length and size are Strings here, while OnlineRecordMessage.FilelistBean holds
         * timeLength and fileSize as longs, so moving a value between them needs parsing. For
         * example, Long.parseLong("120") gives 120, and a non-numeric string throws
         * NumberFormatException.
         */
        private String timelength;
        /**
         * Int flag with the same type as RecordMessage.isConvert, so it can be copied across
         * without conversion.
         */
        private int isConvert;
        private String content;
        private String voice;
        private String fileSize;
        /**
         * Typed as Object, so any value may be stored. toString shows it through the value's own
         * toString, and a caller must cast the result of getFromble.
         */
        private Object fromble;
        private String taskId;
        private String translateContent;
        /**
         * Same name and String type as FilelistBean.field2, which convertLocal copies into
         * RecordMessage.overdueTime; this class does no such mapping itself.
         */
        private String field2;
        /**
         * Stored by reference as given; neither setSiModels nor getSiModels copies the list.
         */
        private ArrayList<ChildSIModel> siModels;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getField2() {
            return field2;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getFileid() {
            return fileid;
        }

        public Object getFromble() {
            return fromble;
        }

        public int getIsConvert() {
            return isConvert;
        }

        public String getPlace() {
            return place;
        }

        public ArrayList<ChildSIModel> getSiModels() {
            return siModels;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTimelength() {
            return timelength;
        }

        public String getTitle() {
            return title;
        }

        public String getTranslateContent() {
            return translateContent;
        }

        public String getVoice() {
            return voice;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setField2(String field2) {
            this.field2 = field2;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public void setFromble(Object fromble) {
            this.fromble = fromble;
        }

        public void setIsConvert(int isConvert) {
            this.isConvert = isConvert;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setSiModels(ArrayList<ChildSIModel> siModels) {
            this.siModels = siModels;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTimelength(String timelength) {
            this.timelength = timelength;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTranslateContent(String translateContent) {
            this.translateContent = translateContent;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        /**
         * Lists every field except siModels, so the ChildSIModel entries never appear in the
         * output.
         */
        @Override
        public String toString() {
            return "FileobjBean{" +
                    "fileid='" + fileid + '\'' +
                    ", title='" + title + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", place='" + place + '\'' +
                    ", timelength='" + timelength + '\'' +
                    ", isConvert=" + isConvert +
                    ", content='" + content + '\'' +
                    ", voice='" + voice + '\'' +
                    ", fileSize='" + fileSize + '\'' +
                    ", fromble=" + fromble +
                    ", taskId='" + taskId + '\'' +
                    ", translateContent='" + translateContent + '\'' +
                    ", field2='" + field2 + '\'' +
                    '}';
        }
    }
}
