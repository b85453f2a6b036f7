package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ixrolin.EventLogger;
import ixrolin.ListenerCall;
import ixrolin.ResponseData;
import ixrolin.ResponseRequest;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import v4.AdLogger;

public class MiscUtils {
    public static String customTabsPackage;
    public static boolean isAudioMimeType(String mimeType) {
        return "audio".equals(getMimeTypeCategory(mimeType));
    }

    public static boolean isAndroidRuntime() {
        // Checks the JVM vendor string that Android sets.
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }
    public static <T> void deliverToListener(AtomicReference<T> atomicReference, ListenerCall<T> listenerCall) {
        T t = atomicReference.get();
        if (t == null) {
            return;
        }
        try {
            listenerCall.call(t);
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            AdLogger.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }
    public static boolean isVideoMimeType(String mimeType) {
        return "video".equals(getMimeTypeCategory(mimeType));
    }

    public static String getMimeTypeCategory(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // The category is the part before '/', so "video/mp4" gives "video"; null gives null, and
        // a string without '/' throws.
        int slashIndex = mimeType.indexOf('/');
        if (slashIndex != -1) {
            return mimeType.substring(0, slashIndex);
        }
        throw new IllegalArgumentException(mimeType.length() != 0 ? "Invalid mime type: ".concat(mimeType)
                : new String("Invalid mime type: "));
    }
    public static String getPreferredCustomTabsPackage(Context context) {
        // The result is cached in a static field; a null result is looked up again on every call.
        if (customTabsPackage != null) {
            return customTabsPackage;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent activityIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        ResolveInfo defaultHandler = packageManager.resolveActivity(activityIntent, 0);
        String defaultPackage = defaultHandler != null ? defaultHandler.activityInfo.packageName : null;
        List<ResolveInfo> handlers = packageManager.queryIntentActivities(activityIntent, 0);
        ArrayList tabsPackages = new ArrayList();
        for (ResolveInfo resolveInfo : handlers) {
            Intent intent = new Intent();
            intent.setAction("android.support.customtabs.action.CustomTabsService");
            intent.setPackage(resolveInfo.activityInfo.packageName);
            if (packageManager.resolveService(intent, 0) != null) {
                tabsPackages.add(resolveInfo.activityInfo.packageName);
            }
        }
        if (tabsPackages.isEmpty()) {
            customTabsPackage = null;
        } else if (tabsPackages.size() == 1) {
            customTabsPackage = (String) tabsPackages.get(0);
        } else if (TextUtils.isEmpty(defaultPackage) || hasSpecializedHandlerIntents(context, activityIntent) || !tabsPackages.contains(defaultPackage)) {
            if (tabsPackages.contains("com.android.chrome")) {
                customTabsPackage = "com.android.chrome";
            } else if (tabsPackages.contains("com.chrome.beta")) {
                customTabsPackage = "com.chrome.beta";
            } else if (tabsPackages.contains("com.chrome.dev")) {
                customTabsPackage = "com.chrome.dev";
            } else if (tabsPackages.contains("com.google.android.apps.chrome")) {
                customTabsPackage = "com.google.android.apps.chrome";
            }
        } else {
            customTabsPackage = defaultPackage;
        }
        return customTabsPackage;
    }

    private static boolean hasSpecializedHandlerIntents(Context context, Intent intent) {
        boolean found = false;
        try {
            // GET_RESOLVED_FILTER fills in the filter that is checked below.
            List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
            if (handlers != null && handlers.size() != 0) {
                Iterator<ResolveInfo> it = handlers.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ResolveInfo next = it.next();
                    IntentFilter intentFilter = next.filter;
                    // A handler counts as specialized only if its filter names both an authority
                    // and a path.
                    if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && intentFilter.countDataPaths() != 0 && next.activityInfo != null) {
                        found = true;
                        break;
                    }
                }
            }
        } catch (RuntimeException unused) {
            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
        }
        return found;
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        } else {
            return value;
        }
    }

    public static int checkNonNegativeWithMessage(int x, String errorMessage) {
        if (x < 0) {
            throw new IllegalArgumentException(errorMessage);
        } else {
            return x;
        }
    }

    public static void checkArgument(boolean y, Object message) {
        if (!y) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void writeText(File file, String text, Charset charset, int mask) throws FileNotFoundException {
        try {
            // the default charset replaces the passed one when its mask bit is set
            if ((mask & 2) != 0) {
                charset = Charsets.UTF_8;
            }
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(charset, "charset");
            byte[] bytes = text.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            FileOutputStream fileOutputStream = new FileOutputStream(file);

            try {
                fileOutputStream.write(bytes);
            } catch (Throwable e) {
                try {
                    // The original error is rethrown after the stream is closed, with that error
                    // passed in as the cause.
                    throw e;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, e);
                }
            }
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ResponseData requestResponse(Context context, int responseCode, int PackageName, String info, String data, EventLogger premium) {
        ResponseRequest request = new ResponseRequest(context, 1, PackageName, info, data, premium);
        ResponseData response = null;
        try {
            // Waits up to 50 seconds; on interrupt, event 2009 is logged and the empty response is
            // returned.
            response = request.responses.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            request.logEvent(2009, request.startTime, e);
        }
        request.logEvent(3004, request.startTime, null);
        if (response != null) {
            // Status 7 sets the mode to 3; any other status sets it to 2. No response leaves the
            // mode unchanged.
            EventLogger.mode = response.status == 7 ? 3 : 2;
        }
        return response == null ? ResponseRequest.emptyResponse() : response;
    }

    public static <T> T requireNonNull(T obj, Object errorMessage) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return obj;
    }

    public static void checkState(boolean b, String message) {
        if (!b) {
            throw new IllegalStateException(message);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
