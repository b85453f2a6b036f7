/*
 * Checks that ThemeOverlayUtils.wrapContext wraps a context in the theme named by its
 * materialThemeOverlay attribute. It wraps only once, and it returns the given context unchanged
 * when no attribute set is passed.
 */
package app.theme;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.view.ContextThemeWrapper;
import com.privacy.wifi.protection.connect.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeOverlayUtilsTest {
    @Test
    public void wrapsTheContextOnceInItsOverlayTheme() {
        Context context = RuntimeEnvironment.getApplication();
        // The attribute set holds only the overlay attribute, which points at the AppCompat theme,
        // so the wrapper's theme id can be compared with a known style resource.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@style/Theme.AppCompat").build();
        Context wrapped = ThemeOverlayUtils.wrapContext(context, attrs, 0, 0);
        assertEquals(R.style.Theme_AppCompat, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Passing the already wrapped context back in must return that same object, which shows
        // that a second overlay is not stacked on top.
        assertSame(wrapped, ThemeOverlayUtils.wrapContext(wrapped, attrs, 0, 0));
        assertSame(context, ThemeOverlayUtils.wrapContext(context, null, 0, 0));
    }
}
