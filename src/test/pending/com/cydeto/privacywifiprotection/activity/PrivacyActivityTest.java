package com.cydeto.privacywifiprotection.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyActivityTest {
    @Test
    public void loadsThePolicyPageAndTheBackIconLeaves() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        assertEquals("https://policy-site.example/home", shadowOf(activity.getBinding().webView).getLastLoadedUrl());
        activity.getBinding().backIcon.performClick();
        assertTrue(activity.isFinishing());
    }
}
