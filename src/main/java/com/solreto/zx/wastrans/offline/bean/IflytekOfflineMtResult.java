/*
 * An immutable pair of a result code and a text, set once by the constructor and read through two
 * getters.
 */
package com.solreto.zx.wastrans.offline.bean;

/** The outcome of one offline translation: code 0 and the translated text, or an error code. */
public class IflytekOfflineMtResult {
    private final int resultCode;
    /**
     * Holds the translated text when resultCode is 0.
     */
    private final String result;

    public IflytekOfflineMtResult(int resultCode, String result) {
        this.resultCode = resultCode;
        this.result = result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResult() {
        return result;
    }
}
