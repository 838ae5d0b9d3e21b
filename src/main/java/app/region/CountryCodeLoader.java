/*
 * Matches the handset's country, found from telephony data or the locale, against paired name and
 * code string arrays by English country name. getCountryInfo drives the match, and countryIso
 * supplies the two-letter code.
 */
package app.region;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.solreto.zx.R;

import java.util.Locale;

/**
 * The handset's own country for phone sign-up: its name and dialling code, taken from the
 * R.array.register_phone_country_names / register_phone_country_codes pairs that the country
 * picker lists. The country comes from the SIM, then the mobile network, then the locale.
 */
public class CountryCodeLoader {

    private final Context context;

    public CountryCodeLoader(Context context) {
        this.context = context;
    }

    /** {name, code} (code without "+"), or null when the country is not in the list. */
    public String[] getCountryInfo() {
        String iso = countryIso();
        // An empty code, for example from a locale with no country, means no match is tried.
        if (TextUtils.isEmpty(iso)) {
            return null;
        }
        // The code becomes an English name, so "DE" gives "Germany", and matching works only
        // against English entries.
        String countryName = new Locale("", iso).getDisplayCountry(Locale.ENGLISH);
        String[] names = context.getResources().getStringArray(R.array.register_phone_country_names);
        String[] codes = context.getResources().getStringArray(R.array.register_phone_country_codes);
        // The shorter array's length bounds the loop, so unequal arrays cannot index past either
        // end.
        int count = Math.min(names.length, codes.length);
        for (int i = 0; i < count; i++) {
            // "Hong Kong" matches "Hong Kong SAR China".
            if (names[i].equalsIgnoreCase(countryName) || countryName.startsWith(names[i] + " ")) {
                return new String[]{names[i], codes[i]};
            }
        }
        return null;
    }

    private String countryIso() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            if (!TextUtils.isEmpty(tm.getSimCountryIso())) {
                return tm.getSimCountryIso().toUpperCase(Locale.US);
            }
            if (!TextUtils.isEmpty(tm.getNetworkCountryIso())) {
                return tm.getNetworkCountryIso().toUpperCase(Locale.US);
            }
        }
        // The last resort may be an empty string, which getCountryInfo treats as no country.
        return Locale.getDefault().getCountry();
    }
}
