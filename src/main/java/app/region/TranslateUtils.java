/*
 * Decides whether to swap away from a Chinese translation model when the text to translate holds
 * no CJK ideographs.
 */
package app.region;

import com.solreto.zx.wastrans.bean.TranslateLanModel;

public abstract class TranslateUtils {

    /**
     * 判断文本是否包含中文字符
     */
    public static boolean containsChinese(String text) {
        if (text == null) return false;
        for (char c : text.toCharArray()) {
            // 0x4E00 to 0x9FFF is the CJK Unified Ideographs block; Chinese punctuation and
            // extension blocks outside it are not counted.
            if (c >= 0x4E00 && c <= 0x9FFF) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断模型是否是中文模型
     */
    public static boolean isChineseModel(TranslateLanModel model) {
        if (model == null) return false;
        String name = model.getName();
        String code = model.getFlagCode();
        // A model counts as Chinese by its display name or by a flag code starting with cmn or zh.
        return (name != null && name.equals("中文"))
                || (code != null && (code.startsWith("cmn") || code.startsWith("zh")));
    }

    /**
     * 当前模型为中文而文本不含中文时，切换到另一个模型
     *
     * @param model    当前翻译模型
     * @param text     待翻译文本（可为 null）
     * @param isActive 是否启用切换
     * @return 真实使用的模型
     */
    public static TranslateLanModel selectTranslateModel(TranslateLanModel userSel, TranslateLanModel defSel, TranslateLanModel model, String text, boolean isActive) {
        if (!isActive) {
            return model;
        }
        if (!isChineseModel(model)) {
            return model;
        }
        if (text == null || text.isEmpty()) {
            return model;
        }
        if (containsChinese(text)) {
            return model;
        }

        // Compares references: when model is the user's selection the default is returned, and
        // otherwise userSel, even if model is neither.
        if (model == userSel) {
            return defSel;
        } else {
            return userSel;
        }
    }

}
