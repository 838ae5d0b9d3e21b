/*
 * Models the engine-configuration reply: a result code, a message and a data block whose other and
 * zh sets each choose a speech-recognition, translation and speech-synthesis engine by number. The
 * ASR_, MT_ and TTS_ constants give the numbers those fields carry. defaultJson is a complete
 * reply whose keys match these fields, so it can be parsed into this class like a live reply. All
 * nested types are static and Serializable, so a parsed reply can be passed around as one object.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class ConfigEngineMode implements Serializable {
    /**
     * Codes 1 to 4 name the same provider in all three groups; only the recognition group defines
     * a fifth code.
     */
    public static final int ASR_GOOGLE =1;

    public static final int ASR_MICROSOFT =2;

    public static final int ASR_BAIDU =3;

    public static final int ASR_IFLYTEK =4;

    public static final int ASR_ALI =5;

    public static final int MT_GOOGLE =1;

    public static final int MT_MICROSOFT =2;

    public static final int MT_BAIDU =3;

    public static final int MT_IFLYTEK =4;

    public static final int TTS_GOOGLE =1;

    public static final int TTS_MICROSOFT =2;

    public static final int TTS_BAIDU =3;

    public static final int TTS_IFLYTEK =4;


    /**
     * Every engine value in this text is a quoted string, while OtherBean and ZhBean hold ints, so
     * the parser must accept numeric strings. In this text other and zh are identical (asr 2, mt
     * 2, tts 1), so either set selects ASR_MICROSOFT, MT_MICROSOFT and TTS_GOOGLE. It has no
     * isShowOfflineEntrance or isShowChatAIEntrance keys, so both are left at 0 when it is parsed.
     */
    public static final String defaultJson ="{\n" +
            "    \"data\": {\n" +
            "        \"china\": false,\n" +
            "        \"descs\": \"1：谷歌 2：微软 3：百度 4：科大讯飞 5：IOS自带TTS\",\n" +
            "        \"ip\": \"203.0.113.66\",\n" +
            "        \"other\": {\n" +
            "            \"asr\": \"2\",\n" +
            "            \"freeModel\": \"2\",\n" +
            "            \"microUrl\": \"3\",\n" +
            "            \"mt\": \"2\",\n" +
            "            \"tts\": \"1\"\n" +
            "        },\n" +
            "        \"zh\": {\n" +
            "            \"asr\": \"2\",\n" +
            "            \"freeModel\": \"2\",\n" +
            "            \"microUrl\": \"3\",\n" +
            "            \"mt\": \"2\",\n" +
            "            \"tts\": \"1\"\n" +
            "        }\n" +
            "    },\n" +
            "    \"message\": \"success\",\n" +
            "    \"result\": 1\n" +
            "}";

    /**
     * data : {"china":false,"descs":"1：谷歌 2：微软 3：百度 4：科大讯飞 5：IOS自带TTS","other":{"asr":"2","freeModel":"2","microUrl":"3","mt":"2","tts":"1"},"zh":{"asr":"2","freeModel":"2","microUrl":"3","mt":"2","tts":"1"}}
     * message : success
     * result : 1
     */

    private DataBean data;
    private String message;
    /**
     * defaultJson pairs result 1 with the message success; this class gives no meaning to any
     * other value.
     */
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Payload of the reply: a china flag, a descs text, an ip string and two engine sets with the
     * same layout. This class does not decide which set applies.
     */
    public static class DataBean implements Serializable {
        /**
         * china : false
         * descs : 1：谷歌 2：微软 3：百度 4：科大讯飞 5：IOS自带TTS
         * other : {"asr":"2","freeModel":"2","microUrl":"3","mt":"2","tts":"1"}
         * zh : {"asr":"2","freeModel":"2","microUrl":"3","mt":"2","tts":"1"}
         * isShowOfflineEntrance : 是否显示离线语音翻译
         * isShowChatAIEntrance : 是否显示AI聊天
         */

        private boolean china;
        private String descs;
        private String ip;
        private OtherBean other;
        private ZhBean zh;
        /**
         * Both entry switches are ints, not booleans, and default to 0 when the key is missing.
         */
        private int isShowOfflineEntrance;
        private int isShowChatAIEntrance;

        public String getDescs() {
            return descs;
        }

        public String getIp() {
            return ip;
        }

        public int getIsShowChatAIEntrance() {
            return isShowChatAIEntrance;
        }

        public int getIsShowOfflineEntrance() {
            return isShowOfflineEntrance;
        }

        public OtherBean getOther() {
            return other;
        }

        public ZhBean getZh() {
            return zh;
        }

        /**
         * isChina() rather than getChina() is the JavaBean getter form for a boolean field.
         */
        public boolean isChina() {
            return china;
        }

        public void setChina(boolean china) {
            this.china = china;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIsShowChatAIEntrance(int isShowChatAIEntrance) {
            this.isShowChatAIEntrance = isShowChatAIEntrance;
        }

        public void setIsShowOfflineEntrance(int isShowOfflineEntrance) {
            this.isShowOfflineEntrance = isShowOfflineEntrance;
        }

        public void setOther(OtherBean other) {
            this.other = other;
        }

        public void setZh(ZhBean zh) {
            this.zh = zh;
        }

        /**
         * One engine choice set. asr, mt and tts take the matching ASR_, MT_ and TTS_ codes;
         * freeModel and microUrl are plain ints that no constant here describes.
         */
        public static class OtherBean implements Serializable {
            /**
             * asr : 2
             * freeModel : 2
             * microUrl : 3
             * mt : 2
             * tts : 1
             */

            private int asr;
            private int freeModel;
            private int microUrl;
            private int mt;
            private int tts;

            public int getAsr() {
                return asr;
            }

            public int getFreeModel() {
                return freeModel;
            }

            public int getMicroUrl() {
                return microUrl;
            }

            public int getMt() {
                return mt;
            }

            public int getTts() {
                return tts;
            }

            public void setAsr(int asr) {
                this.asr = asr;
            }

            public void setFreeModel(int freeModel) {
                this.freeModel = freeModel;
            }

            public void setMicroUrl(int microUrl) {
                this.microUrl = microUrl;
            }

            public void setMt(int mt) {
                this.mt = mt;
            }

            public void setTts(int tts) {
                this.tts = tts;
            }
        }

        /**
         * Has the same five int fields as OtherBean but is a separate type, so one cannot be
         * passed where the other is expected. In defaultJson its values match OtherBean's.
         */
        public static class ZhBean implements Serializable {
            /**
             * asr : 2
             * freeModel : 2
             * microUrl : 3
             * mt : 2
             * tts : 1
             */

            private int asr;
            private int freeModel;
            private int microUrl;
            private int mt;
            private int tts;

            public int getAsr() {
                return asr;
            }

            public int getFreeModel() {
                return freeModel;
            }

            public int getMicroUrl() {
                return microUrl;
            }

            public int getMt() {
                return mt;
            }

            public int getTts() {
                return tts;
            }

            public void setAsr(int asr) {
                this.asr = asr;
            }

            public void setFreeModel(int freeModel) {
                this.freeModel = freeModel;
            }

            public void setMicroUrl(int microUrl) {
                this.microUrl = microUrl;
            }

            public void setMt(int mt) {
                this.mt = mt;
            }

            public void setTts(int tts) {
                this.tts = tts;
            }
        }
    }
}
