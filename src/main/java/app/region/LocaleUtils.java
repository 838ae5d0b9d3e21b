/*
 * Chooses the app's display locale and applies it to a Context. getAppLocale returns the stored
 * language code if one exists; otherwise it matches the system locale against a fixed set of
 * supported codes, first exactly and then through containsMatchingLanguage and
 * matchSupportedLanguage, stores the chosen code, and maps it to a Locale with localeFromCode.
 * applyLocale pushes that Locale into a Context's resources and returns a context built from the
 * updated configuration. The stored code under the "defaultLanguage" key is the state shared by
 * getAppLocale and getSavedLanguage.
 */
package app.region;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public class LocaleUtils {

    public Context context;

    public LocaleUtils(Context context) {
        this.context = context;
    }

    public static Locale getAppLocale() {
        // An empty value means no language has been chosen; the first call stores one, so later
        // calls skip detection.
        String defaultLanguage = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // Locale.US is returned only when neither check matches; that path stores en_US, which
        // later calls map to Locale.ENGLISH instead.
        Locale tempLocale = Locale.US;

        //获取当前系统语言+国家，例如：zh_CN，en_US，zh_TW
        Context context = AskApplication.getAppContext();
        // Locale.toString gives codes like zh_CN, or zh_CN_#Hans when a script is set; such a code
        // fails the exact set lookup and goes to the matching step.
        String currentLang = context.getResources().getConfiguration().getLocales().get(0).toString();
        new StringBuilder().append("currentLang:").append(currentLang).append(" defaultLang:").append(defaultLanguage);

        // The set is rebuilt on each call. localeFromCode also handles fa_IR, ga_IE, da_DK and
        // pl_PL, which this method can reach only through a stored value.
        Set<String> langSet = new HashSet<>();
        langSet.add("zh_CN"); // 简体中文
        langSet.add("en_US"); // 英语
        langSet.add("ar_SA"); // 沙特阿拉伯语
        langSet.add("es_ES"); // 西班牙语
        langSet.add("fr_FR"); // 法语
        langSet.add("ru_RU"); // 俄语
        langSet.add("th_TH"); // 泰语
        langSet.add("ja_JP");// 日语
        langSet.add("ko_KR"); // 韩语
        langSet.add("de_DE"); // 德语
        langSet.add("zh_TW"); // 繁体中文
        langSet.add("tr_TR"); // 土耳其语
        langSet.add("vi_VN"); // 越南语
        langSet.add("cs_CZ"); // 捷克语
        langSet.add("pt_PT"); // 葡萄牙语
        langSet.add("it_IT"); // 意大利语
        langSet.add("hi_IN"); // 印地语
        langSet.add("id_ID"); // 印尼语
        langSet.add("nl_NL"); // 荷兰语
        langSet.add("iw_IL"); // 希伯莱语
        langSet.add("el_GR"); // 希腊语
        langSet.add("no_NO"); // 挪威语
        langSet.add("sv_SE"); // 瑞典语
        langSet.add("fi_FI"); // 芬兰语
        // 如果用户之前没有选择使用的语言
        if (TextUtils.isEmpty(defaultLanguage)) {
            if(langSet.contains(currentLang)){
                tempLocale = localeFromCode(currentLang);
                // 记录使用的语言+国家 例如：zh_CN，en_US，zh_TW
                SharedPreferencesUtil.putString("askSpName", "defaultLanguage", currentLang);
            } else if(containsMatchingLanguage(langSet, currentLang)){
                // Example: system zh_HK_#Hant misses the exact lookup, containsMatchingLanguage
                // matches its zh prefix, and matchSupportedLanguage's script check returns zh_TW.
                String matchedLang = matchSupportedLanguage(langSet, currentLang);
                tempLocale = localeFromCode(matchedLang);
                SharedPreferencesUtil.putString("askSpName", "defaultLanguage", matchedLang);
            } else {
                SharedPreferencesUtil.putString("askSpName", "defaultLanguage", "en_US");
            }
        } else {
            // A stored code is used as is; localeFromCode maps any code it does not know to
            // English.
            tempLocale = localeFromCode(defaultLanguage);
        }
        new StringBuilder().append("currentLang:").append(currentLang).append(" getDisplayName").append(tempLocale.getDisplayName());
        return tempLocale;
    }

    // 从支持的语言中匹配系统语言，未匹配时为 en_US
    public static String matchSupportedLanguage(Set<String> langSet, String language) {
        String temp = null;
        boolean expectLang = false;
        // First pass looks for a supported code containing the whole input, ignoring case, so "ja"
        // matches ja_JP; when several codes match, HashSet order decides which wins.
        for (Iterator<String> iterator = langSet.iterator(); iterator.hasNext(); ) {
            temp = iterator.next();
            if (!TextUtils.isEmpty(language) && temp.toLowerCase().contains(language.toLowerCase())) {
                expectLang = true;
                new StringBuilder().append("获取支持的语言修改为 ").append(temp);
                break;
            }
        }
        if (!expectLang) {
            temp = "en_US"; // 默认的英文区域
            // Second pass compares only the text before the first underscore, so de_AT matches
            // de_DE; language must not be null here, since split would throw, while an empty
            // string matches nothing and leaves en_US.
            String[] langAndRegion = language.split("_");
            if (langAndRegion != null && langAndRegion.length > 0) {
                for (Iterator<String> iterator = langSet.iterator(); iterator.hasNext(); ) {
                    String candidate = iterator.next();
                    String[] tempLangAndRegion = candidate.split("_");
                    if (tempLangAndRegion != null && tempLangAndRegion.length > 0 &&
                            !TextUtils.isEmpty(langAndRegion[0]) && TextUtils.equals(tempLangAndRegion[0].toLowerCase(), langAndRegion[0].toLowerCase())) {
                        temp = candidate;
                        new StringBuilder().append("获取支持的语言修改为2 ").append(temp);
                        break;
                    }
                }
            }
        }
        // The Chinese check runs last and replaces any earlier match: an input containing zh_
        // becomes zh_TW only when it contains Hant, and zh_CN otherwise.
        if (!TextUtils.isEmpty(language)) {
            if (language.contains("zh_")) {
                if (language.contains("Hans")) { // 简体中文
                    temp = "zh_CN";
                } else if (language.contains("Hant")) { // 繁体中文
                    temp = "zh_TW";
                } else { // 简体
                    temp = "zh_CN";
                }
            }
        }
        new StringBuilder().append("获取支持的语言 ").append(temp);
        // The result is always a member of langSet or en_US.
        return temp;
    }


    public static Locale localeFromCode(String code) {
        Locale locale = Locale.ENGLISH;
        // A switch on a null String throws NullPointerException, so code must not be null.
        switch (code) {
            case "zh_CN": // 简体中文
                locale = Locale.SIMPLIFIED_CHINESE; // 简体
                break;
            case "en_US": // 英文
                // en_US maps to the language-only ENGLISH, the same Locale as the default branch.
                locale = Locale.ENGLISH; // 英语
                break;
            case "ja_JP": // 日语
                locale = Locale.JAPAN;
                break;
            case "ko_KR": // 韩国
                locale = Locale.KOREA;
                break;
            case "zh_TW": // 繁体中文
                // TRADITIONAL_CHINESE and SIMPLIFIED_CHINESE carry the TW and CN countries
                // respectively.
                locale = Locale.TRADITIONAL_CHINESE; // 繁体
                break;
            case "de_DE": // 德语
                // GERMAN has no country while FRANCE, JAPAN and KOREA carry one; the new Locale
                // cases below set the language only.
                locale = Locale.GERMAN;
                break;
            case "fr_FR": // 法语
                locale = Locale.FRANCE;
                break;
            case "fa_IR": // 波斯语
                locale = new Locale("fa");
                break;
            case "ga_IE": // 爱尔兰 - 爱尔兰语
                locale = new Locale("ga");
                break;
            case "da_DK": // 丹麦 - 丹麦语
                locale = new Locale("da");
                break;
            case "el_GR": // 希腊 - 希腊语
                locale = new Locale("el");
                break;
            case "pl_PL": // 波兰 - 波兰语
                locale = new Locale("pl");
                break;
            case "fi_FI": // 芬兰 - 芬兰语
                locale = new Locale("fi");
                break;
            case "es_ES": // 西班牙语
                locale = new Locale("es");
                break;
            case "ru_RU": // 俄语
                locale = new Locale("ru");
                break;
            case "pt_PT": // 葡萄牙语
                locale = new Locale("pt");
                break;
            case "no_NO": // 挪威语
                locale = new Locale("no");
                break;
            case "nl_NL": // 荷兰语
                locale = new Locale("nl");
                break;
            case "it_IT": // 意大利语
                locale = new Locale("it");
                break;
            case "tr_TR": // 土耳其语
                locale = new Locale("tr");
                break;
            case "iw_IL": // 希伯莱语
                locale = new Locale("iw");
                break;
            case "ar_SA": // 阿拉伯语
                locale = new Locale("ar");
                break;
            case "vi_VN": // 越南语
                locale = new Locale("vi");
                break;
            case "id_ID": // 印尼语
                locale = new Locale("id");
                break;
            case "th_TH": // 泰语
                locale = new Locale("th");
                break;
            case "sv_SE": // 瑞典语
                locale = new Locale("sv");
                break;
            case "hi_IN": // 印地语
                locale = new Locale("hi");
                break;
            case "cs_CZ": // 捷克语
                locale = new Locale("cs");
                break;
            default:
                locale = Locale.ENGLISH;
                break;
        }
        return locale;
    }

    public static String getSavedLanguage() {
        String saveLanguage = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // Without a stored value this neither detects nor stores: any Chinese system language,
        // Traditional included, gives zh_CN and every other language gives en_US, which can differ
        // from what getAppLocale would choose.
        if (!TextUtils.isEmpty(saveLanguage)) {
            return saveLanguage;
        }
        Context context = AskApplication.getAppContext();
        return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage()) ? "zh_CN" : "en_US";
    }

    public static boolean containsMatchingLanguage(Set<String> langSet, String language) {
        // Runs the same two passes as matchSupportedLanguage and reports whether either finds a
        // code; null or empty input returns false before split is reached.
        if (TextUtils.isEmpty(language)) {
            return false;
        }
        boolean expectLang = false;
        for (Iterator<String> iterator = langSet.iterator(); iterator.hasNext(); ) {
            String temp = iterator.next();
            if (!TextUtils.isEmpty(language) && temp.toLowerCase().contains(language.toLowerCase())) {
                expectLang = true;
                break;
            }
        }
        if (!expectLang) {
            String[] langAndRegion = language.split("_");
            if (langAndRegion != null && langAndRegion.length > 0) {
                for (Iterator<String> iterator = langSet.iterator(); iterator.hasNext(); ) {
                    String temp = iterator.next();
                    String[] tempLangAndRegion = temp.split("_");
                    if (tempLangAndRegion != null && tempLangAndRegion.length > 0 &&
                            !TextUtils.isEmpty(langAndRegion[0]) && TextUtils.equals(tempLangAndRegion[0].toLowerCase(), langAndRegion[0].toLowerCase())) {
                        expectLang = true;
                        break;
                    }
                }
            }
        }
        return expectLang;
    }



    public static Context applyLocale(Context context) {
        // getAppLocale may store a language on first use, so this call can write the preference.
        Locale locale = getAppLocale();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The Configuration obtained from resources is changed in place and pushed back with
        // updateConfiguration, so the passed context's Resources change too; the returned context
        // is built from the same configuration.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    public synchronized void updateLocale() {
        // Synchronized on this instance only, so separate LocaleUtils objects do not serialize
        // each other; the returned context is discarded, leaving only the application Resources
        // update.
        applyLocale(AskApplication.getAppContext());
    }

    public boolean isChineseRegion() {
        // Checks the country, not the language: a device set to English in Hong Kong returns true,
        // while one set to Chinese in Singapore returns false.
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.locale.getCountry().equals("TW")
                || configuration.locale.getCountry().equals("HK")
                || configuration.locale.getCountry().equals("CN")) {
            return true;
        }
        return false;
    }

}
