/*
 * Reads materialThemeOverlay from the view attributes or default style and, when it is set, wraps
 * the context in a ContextThemeWrapper with that theme. It then re-applies the view's
 * android:theme, or app:theme when android:theme is absent, on top of the overlay so those values
 * take precedence. It returns the original context when no overlay is set or the context already
 * uses that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.privacy.wifi.protection.connect.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    // Wraps the context in its materialThemeOverlay theme and re-applies android:theme / app:theme on top of it
    public static Context wrapContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // A result of 0 means no overlay resource was found.
        int overlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Checking the theme id avoids nesting a second wrapper of the same overlay around a
        // context created by an earlier call.
        boolean alreadyWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        if (overlayId == 0 || alreadyWrapped) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayId);
        // The theme attributes are read from the original context, not from the overlay wrapper.
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int themeId = themeArray.getResourceId(0, 0);
        // app:theme is used only as a fallback when android:theme resolves to 0.
        int appThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        if (themeId == 0) {
            themeId = appThemeId;
        }
        if (themeId != 0) {
            // force is true, so values from this style replace those set by the overlay.
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }
}
