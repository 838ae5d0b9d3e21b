/*
 * Builds and applies language-specific resources in two ways: wrap returns a new context over a
 * copied configuration and leaves the original alone, while applyLocale rewrites the configuration
 * of live Resources in place. init records the application context so applyLocale can update its
 * resources too. Both set the process-wide default Locale as a side effect.
 */
package lang;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import app.region.LocaleUtils;

import java.util.Locale;

/**
 * Gives contexts whose resources speak the app's chosen language (LocaleUtils.getAppLocale: the
 * saved "defaultLanguage", else a supported system language). Activities, services and the
 * application wrap their base context with it in attachBaseContext.
 */
public class ContextWrapperHelper {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The base context with the app's chosen language. */
    public static Context wrap(Context base) {
        return wrap(base, LocaleUtils.getAppLocale());
    }

    /**
     * For the application's own attachBaseContext, which runs before onCreate (no app context and
     * no settings store yet): the language saved under "defaultLanguage", read through base itself.
     * With none saved, base stays as it is; the first screen's wrap picks and saves one.
     */
    public static Context wrapContext(Context base) {
        String saved = base.getSharedPreferences("askSpName", Context.MODE_PRIVATE).getString("defaultLanguage", "");
        return saved == null || saved.isEmpty() ? base : wrap(base, LocaleUtils.localeFromCode(saved));
    }

    /** A context over base whose configuration carries locale; base itself is unchanged. */
    public static Context wrap(Context base, Locale locale) {
        if (base == null || locale == null) {
            return base;
        }
        // The configuration is copied, so base's own Resources keep their locale and only the
        // returned context sees the new one.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        // This changes Locale.getDefault() for the whole process, not just the returned context.
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        // Setting the list as well keeps getLocales() in line with the single locale.
        configuration.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(configuration);
    }

    /**
     * Switches the running resources of context (and of the application) to locale. Returns true
     * when the language changed, so the caller restarts its screens to show the new texts.
     */
    public static boolean applyLocale(Context context, Locale locale) {
        if (context == null || locale == null) {
            return false;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Only the first locale counts; e.g. current en-US and locale zh-CN gives true, while the
        // same locale gives false but is still applied.
        Locale current = configuration.getLocales().isEmpty() ? null : configuration.getLocales().get(0);
        boolean changed = current == null || !current.equals(locale);
        Locale.setDefault(locale);
        update(resources, locale);
        // Skips the second update when the context already uses the application's Resources
        // object, so it is not done twice.
        if (appContext != null && appContext.getResources() != resources) {
            update(appContext.getResources(), locale);
        }
        return changed;
    }

    public static boolean updateLocale(Context context, Locale locale) {
        return applyLocale(context, locale);
    }

    private static void update(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        // Keeps the current display metrics; only the locale part of the configuration changes.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
