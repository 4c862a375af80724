/*
 * Looks up an installed package's ApplicationInfo through the given context's PackageManager.
 */
package app.common.pkg;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Looks up installed apps.
 */
public class AppInfoUtils {

    /**
     * Flags 0 asks for no extra metadata; an unknown or uninstalled package name ends in
     * NameNotFoundException, which the caller must handle.
     */
    public static ApplicationInfo getApplicationInfo(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, 0);
    }
}
