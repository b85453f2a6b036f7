/*
 * Shows a web page in the binding's WebView, loading a fixed address in initViews, and wires the
 * back icon to an ActivityClickListener for this activity.
 */
package com.cydeto.privacywifiprotection.activity;

import app.ui.ActivityClickListener;

import ui.bindings.WebBinding;

import com.privacy.wifi.protection.connect.R;

public final class PrivacyActivity extends base.BaseBindingActivity<WebBinding> {
    public PrivacyActivity() {
        super(R.layout.activity_privacy);
    }

    @Override
    public void initViews() {
        getBinding().backIcon.setOnClickListener(new ActivityClickListener(this));
        getBinding().webView.loadUrl("https://policy-site.example/home");
    }
}
