/*
 * Builds SettingActivity afresh before each test and clicks its rows. Back finishes the screen,
 * and contact either shows the support address in a toast or, once a mail app resolves, starts
 * ACTION_SENDTO. Privacy opens PrivacyActivity, share wraps an ACTION_SEND text intent in a
 * chooser, and rate opens the store listing.
 */
package com.cydeto.privacywifiprotection.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ui.bindings.ActivitySettingBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingActivityTest {
    /**
     * The store listing link that the share text and the rate intent must both carry exactly.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.privacy.wifi.protection.connect";
    private SettingActivity activity;
    private ActivitySettingBinding binding;
    /**
     * The activity's shadow, used to read the intents it started, one per getNextStartedActivity
     * call.
     */
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(SettingActivity.class);
        binding = activity.getBinding();
        shadow = shadowOf(activity);
    }

    @Test
    public void backRowLeavesTheScreen() {
        binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mailRowWithoutAMailAppShowsTheAddressAndWithOneStartsIt() {
        // No activity resolves the mailto intent yet, so the click starts nothing and falls back
        // to a toast.
        binding.tvContact.performClick();
        assertNull(shadow.getNextStartedActivity());
        assertEquals("Contact us email is support@mail.example", ShadowToast.getTextOfLatestToast());

        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Registering a ResolveInfo for an equal SENDTO intent makes the package manager report a
        // mail app, so the second click starts the intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        binding.tvContact.performClick();
        Intent started = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        // The data must be equal, so the click builds the same mailto URI.
        assertEquals(mail.getData(), started.getData());
    }

    @Test
    public void privacyShareAndStoreRowsStartWhatTheyName() {
        binding.tvPrivacy.performClick();
        assertEquals(PrivacyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        binding.tvShare.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        binding.tvRate.performClick();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate sends the same link as the URI of a VIEW intent.
        assertEquals(Uri.parse(STORE), store.getData());
    }
}
