/*
 * Lower-cases the trimmed key and tests each entry four ways in turn: a plain substring of the
 * name, a substring of the pinyin with all spaces removed, and a prefix of the initials of the
 * name or of its pinyin. Matching entries keep their list order.
 */
package pinyin;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import app.region.LanguageHelper;

/**
 * Finds the entries (country names) a search text matches: by the name itself, its pinyin, or the
 * first letters of its words / pinyin syllables, ignoring case. An empty text matches nothing.
 */
public class PinyinSearcher {
    private ArrayList<String> entries = new ArrayList<>();

    public void setEntries(ArrayList<String> entries) {
        // The caller's list is kept as it is, not copied, so later changes to it show in the next
        // search. Null becomes an empty list.
        this.entries = entries == null ? new ArrayList<String>() : entries;
    }

    /** The entries matching keywords, in entry order; null when keywords is empty. */
    public ArrayList<String> search(String keywords) {
        // A key made only of spaces also yields null rather than an empty list.
        if (TextUtils.isEmpty(keywords) || keywords.trim().isEmpty()) return null;
        String key = keywords.trim().toLowerCase(Locale.ROOT);
        ArrayList<String> found = new ArrayList<>();
        for (String entry : entries) {
            if (entry != null && matches(entry, key)) found.add(entry);
        }
        return found;
    }

    private static boolean matches(String entry, String key) {
        String name = entry.toLowerCase(Locale.ROOT);
        if (name.contains(key)) return true;
        String pinyin = LanguageHelper.getInstance().getPinyin(entry);
        pinyin = pinyin == null ? "" : pinyin.toLowerCase(Locale.ROOT);
        if (pinyin.replace(" ", "").contains(key.replace(" ", ""))) return true;
        // Example: 'United Kingdom' has the initials 'uk', so the keys 'u' and 'uk' both match. A
        // key that still holds a space never matches initials, because words are split on spaces
        // and hyphens.
        return initials(name).startsWith(key) || initials(pinyin).startsWith(key);
    }

    private static String initials(String text) {
        StringBuilder sb = new StringBuilder();
        for (String word : text.split("[\\s-]+")) {
            if (!word.isEmpty()) sb.append(word.charAt(0));
        }
        return sb.toString();
    }
}
