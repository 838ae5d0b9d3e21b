/*
 * Two public boolean flags set by the constructor; they are not final, so either can change
 * afterwards.
 */
package com.solreto.zx.aiRecorder.bean;

import java.io.Serializable;

public class UploadCompressMode implements Serializable {

    public boolean onlyCompress;

    public boolean tempUpload;

    public UploadCompressMode(boolean onlyCompress,boolean tempUpload){
        this.onlyCompress = onlyCompress;
        this.tempUpload = tempUpload;
    }
}
