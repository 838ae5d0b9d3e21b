/*
 * A single shared instance holds the pinyin4j format, set once in the private constructor, and
 * getPinyin applies it to each char in turn.
 */
package app.region;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of names, for sorting and letter groups: Chinese characters become lower-case toneless
 * pinyin, other characters are kept in lower case.
 */
public class LanguageHelper {

    private static final LanguageHelper instance = new LanguageHelper();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private LanguageHelper() {
        // Only case and tone are set; the other settings keep their defaults, so ü comes out as
        // "u:".
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static LanguageHelper getInstance() {
        return instance;
    }

    public String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (readings != null && readings.length > 0) {
                // A character with several readings uses the first one; "张三" becomes "zhangsan",
                // and "Ab张" becomes "abzhang".
                sb.append(readings[0]);
            } else {
                // No reading means the character is not Chinese or the lookup failed, so the
                // character is only lower-cased.
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }
}
