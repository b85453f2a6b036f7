package app.setup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import version.VersionComponent;

public final class MinSdkResolver implements VersionComponent.Resolver {
    public static final MinSdkResolver INSTANCE = new MinSdkResolver();

    @Override
    public final String resolve(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }
}
