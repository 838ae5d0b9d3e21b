/*
 * Starts a BackendStandIn and sets the property, then loads ApiUrls afresh in an isolated class
 * loader. Every public static field that holds a URL must then begin with the backend's base URL.
 */
package app.config;

import static org.junit.Assert.assertTrue;

import com.solreto.backend.BackendStandIn;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;

/** The system property points every address of app.config.ApiUrls at the backend stand-in. */
public class ApiUrlsSettingTest {
    @Test
    public void propertyPointsEveryUrlAtTheStandIn() throws Exception {
        BackendStandIn standIn = new BackendStandIn().start(0);
        try {
            standIn.pointAppAt();
            // A fresh loader, so ApiUrls reads the property now, whatever loaded it before.
            URL classes = ApiUrls.class.getProtectionDomain().getCodeSource().getLocation();
            // A null parent delegates only to the bootstrap loader, so ApiUrls is read again from
            // its classes location rather than reused as already loaded.
            try (URLClassLoader loader = new URLClassLoader(new URL[]{classes}, null)) {
                Class<?> urls = Class.forName("app.config.ApiUrls", true, loader);
                int checked = 0;
                for (Field f : urls.getFields()) {
                    if (f.getType() != String.class || !Modifier.isStatic(f.getModifiers())) continue;
                    String url = (String) f.get(null);
                    if (!url.contains("://")) continue;   // apiBoysVersion is a path segment
                    assertTrue(f.getName() + " = " + url, url.startsWith(standIn.baseUrl()));
                    checked++;
                }
                // Requiring more than 50 checks stops the loop from passing when it sees no URL
                // fields at all.
                assertTrue(checked > 50);
            }
        } finally {
            // Stopped even when an assertion fails, so the server doesn't outlive the test.
            standIn.stop();
        }
    }
}
