/*
 * Holds a result made of a top-level sc string and a ws list of WsBean entries, each with its own
 * sc, w, boundary, label and pinyin strings. Every value is a String kept exactly as set, so a
 * caller doing numeric work on any of them must parse it first. ws is null until setWs is called.
 */
package com.solreto.zx.wastrans.bean;

import java.util.List;

/**
 * 识别结果
 */
public class RecognitionResult {

    private String sc;
    private List<WsBean> ws;

    public String getSc() {
        return sc;
    }

    public List<WsBean> getWs() {
        return ws;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setWs(List<WsBean> ws) {
        this.ws = ws;
    }

    /**
     * WsBean has its own sc field, separate from the outer one; setting one never changes the
     * other.
     */
    public static class WsBean {

        private String boundary;
        private String label;
        private String pinyin;
        private String sc;
        private String w;

        public String getBoundary() {
            return boundary;
        }

        public String getLabel() {
            return label;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getSc() {
            return sc;
        }

        public String getW() {
            return w;
        }

        public void setBoundary(String boundary) {
            this.boundary = boundary;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setSc(String sc) {
            this.sc = sc;
        }

        public void setW(String w) {
            this.w = w;
        }
    }
}
