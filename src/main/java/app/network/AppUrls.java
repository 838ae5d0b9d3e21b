/*
 * Builds a base address once, when the class loads: the system property value or a built-in
 * default, followed by a fixed path segment. Later changes to the property are not seen.
 */
package app.network;

/**
 * Base of the account and recharge-list endpoints that app.config.ApiUrls builds from here; the
 * same server and setting (system property "solreto.api.base") as ApiUrls.apiBase.
 */
public abstract class AppUrls {
    public static String apiBase = System.getProperty("solreto.api.base", "https://api.example/") + "solreto/";
}
