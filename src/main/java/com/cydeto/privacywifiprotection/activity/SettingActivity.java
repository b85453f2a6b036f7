package com.cydeto.privacywifiprotection.activity;

import app.ui.SettingClickListener;

import ui.bindings.ActivitySettingBinding;

import com.privacy.wifi.protection.connect.R;

public final class SettingActivity extends base.BaseBindingActivity<ActivitySettingBinding> {
    public SettingActivity() {
        super(R.layout.activity_setting);
    }

    @Override
    public void initViews() {
        ActivitySettingBinding binding = getBinding();
        // The second argument tells the shared listener which row was tapped. Indices 0 to 4
        // follow ivBack through tvRate, so reordering them changes behaviour.
        binding.ivBack.setOnClickListener(new SettingClickListener(this, 0));
        binding.tvContact.setOnClickListener(new SettingClickListener(this, 1));
        binding.tvPrivacy.setOnClickListener(new SettingClickListener(this, 2));
        binding.tvShare.setOnClickListener(new SettingClickListener(this, 3));
        binding.tvRate.setOnClickListener(new SettingClickListener(this, 4));
    }
}
