/*
 * Gson bean that adds older engines' language codes, a withdrawal flag and a sound flag to the
 * base language model; it only exposes getters.
 */
package base.app.common.im;

import com.solreto.zx.wastrans.bean.TranslateLanModel;

/**
 * A language of the chat translation setting (Gson bean of the language list): the list entry's
 * name and flag (TranslateLanModel) plus the older engines' codes the chat screens pass back.
 * del_flag "1" marks a language withdrawn from the list.
 */
public class TranslateLanguage extends TranslateLanModel {
    /**
     * Gson matches JSON keys to these field names, so renaming a field leaves it unset without any
     * error.
     */
    private String nuance_code;
    private String microsoft_code;
    private String baiduCode;
    private String del_flag;
    private boolean keda_canPalySound;

    public String getNuance_code() {
        return nuance_code;
    }

    public String getMicrosoft_code() {
        return microsoft_code;
    }

    public String getBaiduCode() {
        return baiduCode;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public boolean getKeda_canPalySound() {
        return keda_canPalySound;
    }
}
