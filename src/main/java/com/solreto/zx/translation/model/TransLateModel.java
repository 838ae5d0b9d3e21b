/*
 * A serializable data holder for one translation entry. It carries the text before and after
 * translation, an audio location, a side flag, and a set of per-engine language, recognition and
 * voice codes. Every field is private and reached only through a plain getter/setter pair, with no
 * logic between them. Fields can therefore be read in any order, and each reads as null, false or
 * 0 until its setter has run.
 */
package com.solreto.zx.translation.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape: adding,
 * removing or retyping a field makes earlier serialized instances fail to deserialize.
 */
public class TransLateModel implements Serializable {
    /**
     * A primitive long, so an entry that was never given an id reads 0 rather than null; nothing
     * here checks for uniqueness.
     */
    private long transId;
    private String fromUser;
    //翻译前
    private String content;
    //翻译后
    private String transContent;
    //声音文件地址
    private String audio_url;
    /**
     * The boolean is stored as isLeft, but its accessors are isLeft()/setLeft(), so an
     * accessor-based mapper sees a property named "left" while a field-based serializer sees
     * "isLeft".
     */
    private boolean isLeft;
    //机器人播放功能语种
    private String rooboSpeaker;
    //机器人播放翻译语种
    private String rooboLanguage;
    //机器人语种
    private String language;

    /**
     * The same isX naming as isLeft applies here and to isLingYun: accessors are
     * isKeda()/setKeda() and isLingYun()/setLingYun().
     */
    private boolean isKeda;
    /**
     * The misspelling is part of the accessor names (getKeda_PalyName/setKeda_PalyName), so
     * renaming the field means renaming both, plus any mapping keyed on the field name.
     */
    private String keda_PalyName;
    private boolean isLingYun;

    //翻译文本框语音识别的识别code
    private String qizhi_code_trans;
    /**
     * The dialect variant is kept apart from qizhi_code_trans and set independently, so either can
     * be filled while the other stays null.
     */
    private String qizhi_dialect_code_trans;
    private String nuance_code_trans;

    //搜狗翻译code
    private String sogou_translator_code;

    //云译翻译code
    private String yunyi_translator_code;

    //微软语音识别code
    private String microsoft_code;
    //微软翻译文本框语音识别的识别code
    private String microsoft_translator_code;
    //微软语音合成男声CapKey
    private String microsoft_tts_man;
    //微软语音合成女声CapKey
    private String microsoft_tts_female;

    //nuance语种code
    private String nuance_code;

    /**
     * Like the other code strings, these three have no default and no format check; whatever
     * string is given to their setters is returned as is.
     */
    private String googleTtsCode;
    private String qizhi_code;
    private String qizhi_dialect_code;
    //语音合成男声CapKey
    private String tts_man_capkey;
    //语音合成女声CapKey
    private String tts_female_capkey;
    /**
     * Getters return the stored reference unchanged, with no fallback, so callers must handle null
     * for any field that was never set.
     */
    public String getAudio_url() {
        return audio_url;
    }

    public String getContent() {
        return content;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getGoogleTtsCode() {
        return googleTtsCode;
    }

    public String getKeda_PalyName() {
        return keda_PalyName;
    }

    public String getLanguage() {
        return language;
    }

    public String getMicrosoft_code() {
        return microsoft_code;
    }

    public String getMicrosoft_translator_code() {
        return microsoft_translator_code;
    }

    public String getMicrosoft_tts_female() {
        return microsoft_tts_female;
    }

    public String getMicrosoft_tts_man() {
        return microsoft_tts_man;
    }

    public String getNuance_code() {
        return nuance_code;
    }

    public String getNuance_code_trans() {
        return nuance_code_trans;
    }

    public String getQizhi_code() {
        return qizhi_code;
    }

    public String getQizhi_code_trans() {
        return qizhi_code_trans;
    }

    public String getQizhi_dialect_code() {
        return qizhi_dialect_code;
    }

    public String getQizhi_dialect_code_trans() {
        return qizhi_dialect_code_trans;
    }

    public String getRooboLanguage() {
        return rooboLanguage;
    }

    public String getRooboSpeaker() {
        return rooboSpeaker;
    }

    public String getSogou_translator_code() {
        return sogou_translator_code;
    }

    public String getTransContent() {
        return transContent;
    }

    /**
     * Returns 0 for an entry whose id was never set, because the field is a primitive long.
     */
    public long getTransId() {
        return transId;
    }

    public String getTts_female_capkey() {
        return tts_female_capkey;
    }

    public String getTts_man_capkey() {
        return tts_man_capkey;
    }

    public String getYunyi_translator_code() {
        return yunyi_translator_code;
    }

    public boolean isKeda() {
        return isKeda;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public boolean isLingYun() {
        return isLingYun;
    }

    /**
     * Setters store the argument as given, including null or an empty string, with no trimming or
     * validation; a later call simply overwrites the earlier value.
     */
    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setGoogleTtsCode(String googleTtsCode) {
        this.googleTtsCode = googleTtsCode;
    }

    /**
     * The parameter is named keda while the field is isKeda, so the assignment needs no this.
     * qualifier; setLeft and setLingYun follow the same pattern.
     */
    public void setKeda(boolean keda) {
        isKeda = keda;
    }

    public void setKeda_PalyName(String keda_PalyName) {
        this.keda_PalyName = keda_PalyName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    public void setLeft(boolean left) {
        isLeft = left;
    }

    public void setLingYun(boolean lingYun) {
        isLingYun = lingYun;
    }

    public void setMicrosoft_code(String microsoft_code) {
        this.microsoft_code = microsoft_code;
    }

    public void setMicrosoft_translator_code(String microsoft_translator_code) {
        this.microsoft_translator_code = microsoft_translator_code;
    }

    public void setMicrosoft_tts_female(String microsoft_tts_female) {
        this.microsoft_tts_female = microsoft_tts_female;
    }

    public void setMicrosoft_tts_man(String microsoft_tts_man) {
        this.microsoft_tts_man = microsoft_tts_man;
    }

    public void setNuance_code(String nuance_code) {
        this.nuance_code = nuance_code;
    }

    public void setNuance_code_trans(String nuance_code_trans) {
        this.nuance_code_trans = nuance_code_trans;
    }

    public void setQizhi_code(String qizhi_code) {
        this.qizhi_code = qizhi_code;
    }

    public void setQizhi_code_trans(String qizhi_code_trans) {
        this.qizhi_code_trans = qizhi_code_trans;
    }

    public void setQizhi_dialect_code(String qizhi_dialect_code) {
        this.qizhi_dialect_code = qizhi_dialect_code;
    }

    public void setQizhi_dialect_code_trans(String qizhi_dialect_code_trans) {
        this.qizhi_dialect_code_trans = qizhi_dialect_code_trans;
    }

    public void setRooboLanguage(String rooboLanguage) {
        this.rooboLanguage = rooboLanguage;
    }

    public void setRooboSpeaker(String rooboSpeaker) {
        this.rooboSpeaker = rooboSpeaker;
    }

    public void setSogou_translator_code(String sogou_translator_code) {
        this.sogou_translator_code = sogou_translator_code;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }

    /**
     * Accepts any long, including negative values, without checks.
     */
    public void setTransId(long transId) {
        this.transId = transId;
    }

    public void setTts_female_capkey(String tts_female_capkey) {
        this.tts_female_capkey = tts_female_capkey;
    }

    public void setTts_man_capkey(String tts_man_capkey) {
        this.tts_man_capkey = tts_man_capkey;
    }

    public void setYunyi_translator_code(String yunyi_translator_code) {
        this.yunyi_translator_code = yunyi_translator_code;
    }
}
