/*
 * Holds the result of a conversion request as plain fields: a text value asr, a nested FileBean, a
 * message and an int state. Each field has one getter and one setter, and there is no other logic.
 * Nothing here checks the values or ties them to each other, and the code gives state numbers no
 * meaning of their own. toString renders the whole tree, including FileBean's own toString, for
 * logging.
 */
package com.solreto.zx.aiRecorder.bean;

public class FileConvertResult {

    /**
     * Stays null until setAsr is called; toString then prints it as asr='null' rather than
     * failing.
     */
    private String asr;
    private FileBean file;
    private String message;
    /**
     * Primitive int, so an unset state reads 0 and cannot be told apart from an explicit 0.
     */
    private int state;

    public String getAsr() {
        return asr;
    }

    public FileBean getFile() {
        return file;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    public void setAsr(String asr) {
        this.asr = asr;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Concatenation calls FileBean.toString on the nested object, and a null file prints as
     * file=null.
     */
    @Override
    public String toString() {
        return "FileConvertResult{" +
                "asr='" + asr + '\'' +
                ", file=" + file +
                ", message='" + message + '\'' +
                ", state=" + state +
                '}';
    }

    /**
     * Nested record of one file that keeps every time and length value as a String, unlike the
     * long fields of OnlineRecordMessage.FilelistBean, so moving values between the two needs
     * explicit parsing. It is not Serializable, unlike the nested beans in OnlineRecordMessage and
     * RecordDetail.
     */
    public static class FileBean {

        private String content;
        private String createtime;
        private String field1;
        private String fileid;
        /**
         * Int flag read as-is; the setter enforces no range of values.
         */
        private int isConvert;
        private String place;
        private String timelength;
        private String title;
        private String voice;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getField1() {
            return field1;
        }

        public String getFileid() {
            return fileid;
        }

        public int getIsConvert() {
            return isConvert;
        }

        public String getPlace() {
            return place;
        }

        public String getTimelength() {
            return timelength;
        }

        public String getTitle() {
            return title;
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

        public void setField1(String field1) {
            this.field1 = field1;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public void setIsConvert(int isConvert) {
            this.isConvert = isConvert;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setTimelength(String timelength) {
            this.timelength = timelength;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        @Override
        public String toString() {
            return "FileBean{" +
                    "content='" + content + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", field1='" + field1 + '\'' +
                    ", fileid='" + fileid + '\'' +
                    ", isConvert=" + isConvert +
                    ", place='" + place + '\'' +
                    ", timelength='" + timelength + '\'' +
                    ", title='" + title + '\'' +
                    ", voice='" + voice + '\'' +
                    '}';
        }
    }
}
