/*
 * Serializable bean of seven String fields describing one usage report, each reached only through
 * its getter and setter; type starts as "1" and the other six start null.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field breaks reading back instances serialised before the change.
 */
public class UploadUseLoggingModel implements Serializable {
    //设备号
    private String deviceSerial;
    //手机型号
    private String modelName;
    //终端序列号
    private String serialNum;
    //类型 1
    private String type = "1";
    //用户id
    private String uid;
    //使用次数
    private String useCounts;
    //使用时长
    private String useTimeLength;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getModelName() {
        return modelName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUseCounts() {
        return useCounts;
    }

    public String getUseTimeLength() {
        return useTimeLength;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * Replaces the "1" default; passing null leaves the field null.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUseCounts(String useCounts) {
        this.useCounts = useCounts;
    }

    public void setUseTimeLength(String useTimeLength) {
        this.useTimeLength = useTimeLength;
    }
}
