/*
 * Builds the country map once, caches it, and hands that same map to every later caller; load does
 * the first build on a new thread with the application context.
 */
package loader;

import android.content.Context;

import com.solreto.zx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TreeMap;

/**
 * The countries the phone pickers offer (R.array.register_phone_country_names with the dialling
 * codes of R.array.register_phone_country_codes), grouped under the first letter of their names.
 */
public class DataLoader {
    private static LinkedHashMap<String, ArrayList<String[]>> groups;

    /** Loads the countries off the main thread, then runs onLoaded (on that thread). */
    public static void load(final Context context, final Runnable onLoaded) {
        final Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                getGroupedCountryList(app);
                // onLoaded runs after the map exists, so it can call getGroupedCountryList and get
                // the cache at once.
                if (onLoaded != null) onLoaded.run();
            }
        }).start();
    }

    /**
     * Letter -> countries as {name, code, id} (code without "+"; the id is the code), letters in
     * alphabetical order and names in list order within a letter.
     */
    public static synchronized HashMap<String, ArrayList<String[]>> getGroupedCountryList(Context context) {
        // The map is built only once; later calls, whatever context they pass, return the same
        // object.
        if (groups == null) {
            String[] names = context.getResources().getStringArray(R.array.register_phone_country_names);
            String[] codes = context.getResources().getStringArray(R.array.register_phone_country_codes);
            TreeMap<String, ArrayList<String[]>> sorted = new TreeMap<>();
            // Pairs names and codes by index up to the shorter array, so extra entries of the
            // longer one are dropped.
            for (int i = 0; i < Math.min(names.length, codes.length); i++) {
                if (names[i].isEmpty()) continue;
                String letter = names[i].substring(0, 1).toUpperCase(Locale.ROOT);
                ArrayList<String[]> group = sorted.get(letter);
                if (group == null) sorted.put(letter, group = new ArrayList<>());
                group.add(new String[]{names[i], codes[i], codes[i]});
            }
            // The TreeMap sorts the letters; e.g. Chile, Canada, Angola give A=[Angola], C=[Chile,
            // Canada], and the LinkedHashMap keeps that order for callers.
            groups = new LinkedHashMap<>(sorted);
        }
        return groups;
    }
}
