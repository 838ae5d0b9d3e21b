/*
 * Looks up a resource id by name and type in the app's own package; it returns the framework's 0
 * when the name is not found and -1 when the lookup throws.
 */
package app.region;

import android.content.Context;

public abstract class ResourceUtils {
    public static int getResourceId(Context context, String name, String type) {
        try {
            return context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getStringResourceId(Context context, String name) {
        return getResourceId(context, name, "string");
    }
}
