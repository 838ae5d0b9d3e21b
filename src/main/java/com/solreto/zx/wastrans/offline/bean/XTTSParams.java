/*
 * Plain holder of speech output settings in public fields. The constructor fills in defaults of
 * language 1, UTF-8 encoding, and a pitch, speed and volume of 50 each.
 */
package com.solreto.zx.wastrans.offline.bean;

public class XTTSParams {
    public String vcn;
    public int language;
    public String encode;
    public int pitch;
    public int speed;
    public int volume;

    public XTTSParams() {
        vcn = "xiaoyan";
        language = 1;
        encode = "UTF-8";
        pitch = 50;
        speed = 50;
        volume = 50;
    }

}
