/*
 * Serializable bean for one usage record with a numeric creation time and duration. Unlike
 * UploadUseLoggingModel it adds createTime and keeps modelName as an int.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class UseLoggingModel implements Serializable{

    //创建时间
    private long createTime;
    //设备号
    private String deviceSerial;
    //手机型号
    private int modelName;
    //终端序列号
    private String serialNum;
    //类型 1
    private String type = "1";
    //用户id
    private String uid;
    //使用次数
    private String useCounts;
    //使用时长
    private long useTimeLength;

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getModelName() {
        return modelName;
    }

    public String getSerialNum() {
        return serialNum;
    }


    public String getUid() {
        return uid;
    }

    public String getUseCounts() {
        return useCounts;
    }

    public long getUseTimeLength() {
        return useTimeLength;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setModelName(int modelName) {
        this.modelName = modelName;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }


    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUseCounts(String useCounts) {
        this.useCounts = useCounts;
    }

    public void setUseTimeLength(long useTimeLength) {
        this.useTimeLength = useTimeLength;
    }
}
