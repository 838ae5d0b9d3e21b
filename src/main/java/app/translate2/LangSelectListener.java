/*
 * Receives the user's language choice, either as a wrapped language model or as a plain
 * translation language.
 */
package app.translate2;

import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.wastrans.bean.WrapLangMode;

public interface LangSelectListener {
    void onWrapLanguagePicked(WrapLangMode wrapLanguageModel);
    void onLanguagePicked(TranslateLanModel translateLan);
}
