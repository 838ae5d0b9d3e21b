/*
 * Models one page of a cloud file listing: paging counters, a message and an ArrayList of
 * FilelistBean entries. Each FilelistBean can be turned into a RecordMessage by convertLocal,
 * which copies the cloud fields into the local record type and marks the result as coming from the
 * cloud. Java serialization of an instance succeeds only if every object it holds is serializable
 * too. Apart from convertLocal, both classes only store and return values.
 */
package com.solreto.zx.aiRecorder.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of cloud recording files; Serializable so it can be passed whole, as is the nested
 * FilelistBean.
 */
public class OnlineRecordMessage implements Serializable {

    /**
     * Paging values are plain ints that the setters store unchecked; nothing here relates nextPage
     * to pageNum or counts to the size of filelist.
     */
    private int nextPage;
    private int counts;
    private int pageSize;
    private String message;
    private int pageNum;
    /**
     * Declared as ArrayList, not List, so a caller of the setter must pass an ArrayList. The
     * reference is kept without copying, so later changes to the passed list show through
     * getFilelist.
     */
    private ArrayList<FilelistBean> filelist;
    public int getCounts() {
        return counts;
    }

    public ArrayList<FilelistBean> getFilelist() {
        return filelist;
    }

    public String getMessage() {
        return message;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setFilelist(ArrayList<FilelistBean> filelist) {
        this.filelist = filelist;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Prints filelist through ArrayList's own toString, which calls FilelistBean.toString on each
     * element, so a long page yields a very long string.
     */
    @Override
    public String toString() {
        return "OnlineRecordMessage{" +
                "nextPage=" + nextPage +
                ", counts=" + counts +
                ", pageSize=" + pageSize +
                ", message='" + message + '\'' +
                ", pageNum=" + pageNum +
                ", filelist=" + filelist +
                '}';
    }

    /**
     * One cloud file entry. Times, sizes and lengths are longs here, while RecordMessage keeps
     * createTime and updateTime as Strings, and convertLocal converts between the two.
     */
    public static class FilelistBean implements Serializable {

        private String content;
        private long createTime;
        private String field2;
        private long fileSize;
        private String fromble;
        private String htmlUrl;
        private String id;
        private int isConvert;
        private int isDelete;
        private int isTemporary;
        private long modifyTime;
        private String place;
        private String shortDesc;
        private String taskId;
        private long timeLength;
        private String title;
        private int type;
        private int uid;
        private long uploadTime;
        private String voice;

        /**
         * Builds a new RecordMessage from the bean argument alone and never reads this instance's
         * own fields, so callers may pass any FilelistBean. The cloud id becomes cliendId, title
         * becomes name, place becomes address, voice becomes downloadUrl and field2 becomes
         * overdueTime. fromble, htmlUrl, isDelete, modifyTime and uid are not copied, and id,
         * voicePath and siModels on the result keep their defaults. A null bean throws
         * NullPointerException at the first getter.
         */
        public RecordMessage convertLocal(FilelistBean bean){

            RecordMessage message = new RecordMessage();

            message.setCliendId(bean.getId());

            // 1 marks the record as cloud-sourced, following the 0 local / 1 cloud convention
            // noted on RecordMessage.fromCloud.
            message.setFromCloud(1);

            // Literal 1 equals RecordMessage.MSG_STATE_SUCCESS, so a converted entry starts in the
            // success state.
            message.setState(1);

            message.setCloudFileSize(bean.getFileSize());

            message.setContent(bean.getContent());

            // timeLength is copied unchanged into seconds; no unit conversion happens here.
            message.setSeconds(bean.getTimeLength());

            message.setAddress(bean.getPlace());

            message.setName(bean.getTitle());

            message.setDownloadUrl(bean.getVoice());

            message.setTaskId(bean.getTaskId());

            message.setIsConvert(bean.getIsConvert());

            message.setUploadTime(bean.getUploadTime());

            message.setIsTemporary(bean.getIsTemporary());

            // Overwrites RecordMessage's default type of 3 with the cloud value, which is 0 if the
            // bean never had a type set.
            message.setType(bean.getType());

            // Long timestamps become their decimal text, so createTime 1234 gives the String
            // "1234" and an unset createTime gives "0".
            message.setCreateTime(String.valueOf(bean.getCreateTime()));

            message.setUpdateTime(String.valueOf(bean.getUploadTime()));

            message.setOverdueTime(bean.getField2());

            message.setShortDesc(bean.getShortDesc());

            return message;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getField2() {
            return field2;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getFromble() {
            return fromble;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public String getId() {
            return id;
        }

        public int getIsConvert() {
            return isConvert;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getIsTemporary() {
            return isTemporary;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public String getPlace() {
            return place;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public String getTaskId() {
            return taskId;
        }

        public long getTimeLength() {
            return timeLength;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        public long getUploadTime() {
            return uploadTime;
        }

        public String getVoice() {
            return voice;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setField2(String field2) {
            this.field2 = field2;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setFromble(String fromble) {
            this.fromble = fromble;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsConvert(int isConvert) {
            this.isConvert = isConvert;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsTemporary(int isTemporary) {
            this.isTemporary = isTemporary;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setShortDesc(String shortDesc) {
            this.shortDesc = shortDesc;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTimeLength(long timeLength) {
            this.timeLength = timeLength;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUploadTime(long uploadTime) {
            this.uploadTime = uploadTime;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        /**
         * Lists every field of the entry in an order that differs from the declaration order; this
         * matters only when reading logs.
         */
        @Override
        public String toString() {
            return "FilelistBean{" +
                    "voice='" + voice + '\'' +
                    ", fromble='" + fromble + '\'' +
                    ", isDelete=" + isDelete +
                    ", htmlUrl='" + htmlUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", uploadTime=" + uploadTime +
                    ", content='" + content + '\'' +
                    ", uid=" + uid +
                    ", timeLength=" + timeLength +
                    ", modifyTime=" + modifyTime +
                    ", createTime=" + createTime +
                    ", fileSize=" + fileSize +
                    ", id='" + id + '\'' +
                    ", place='" + place + '\'' +
                    ", taskId='" + taskId + '\'' +
                    ", isConvert=" + isConvert +
                    ", type=" + type +
                    ", isTemporary=" + isTemporary +
                    ", field2='" + field2 + '\'' +
                    '}';
        }
    }
}
