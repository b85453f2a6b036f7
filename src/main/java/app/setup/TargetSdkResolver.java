/*
 * Plays two roles in one class. As a VersionExtractor it turns the app's targetSdkVersion into a
 * decimal string, or an empty string when ApplicationInfo is null. As a JsonDecoder.ValueReader it
 * hands each JSON value to JsonDecoder.readValue.
 */
package app.setup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;

import java.io.IOException;

import json.JsonDecoder;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class TargetSdkResolver implements LibraryVersionComponent.VersionExtractor<Context>, JsonDecoder.ValueReader {
    public static final TargetSdkResolver jsonResolver = new TargetSdkResolver(1);
    public static final TargetSdkResolver targetSdkVersionResolver = new TargetSdkResolver(0);

    /**
     * The argument is ignored, so both shared instances behave identically whichever interface a
     * caller uses them through.
     */
    public TargetSdkResolver(int i) {
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return JsonDecoder.readValue(jsonReader);
    }
}
