/*
 * Reports the app's minimum SDK level as a decimal string for library version reporting. It
 * returns an empty string when ApplicationInfo is missing or the device runs below API 24, the
 * level where ApplicationInfo gained minSdkVersion.
 */
package app.setup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class MinSdkResolver implements LibraryVersionComponent.VersionExtractor<Context> {
    public static final MinSdkResolver INSTANCE = new MinSdkResolver();

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return (applicationInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }
}
