/*
 * Holds text plus a flag. The no-argument constructor sets canContinue to true, not Java's default
 * false, and leaves content null.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class FixOfflinePunctuationModel implements Serializable {
    public boolean canContinue;

    public String content;

    public FixOfflinePunctuationModel(boolean canContinue, String content) {
        this.canContinue = canContinue;
        this.content = content;
    }
 public FixOfflinePunctuationModel(){
     canContinue =true;
 }
}
