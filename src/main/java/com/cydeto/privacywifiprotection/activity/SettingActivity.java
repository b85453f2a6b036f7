package com.cydeto.privacywifiprotection.activity;

import app.ui.SettingClickListener;

import ui.bindings.ActivitySettingBinding;

import com.privacy.wifi.protection.connect.R;

public final class SettingActivity extends base.BaseBindingActivity<ActivitySettingBinding> {
    public static final int defaultRequestCode = 0;

    public SettingActivity() {
        super(R.layout.activity_setting);
    }

    @Override
    public void initViews() {
        ActivitySettingBinding binding = getBinding();
        // The second argument tells the shared listener which row was tapped. Indices 0 to 4
        // follow firstItem through fifthItem, so reordering them changes behaviour.
        binding.firstItem.setOnClickListener(new SettingClickListener(this, 0));
        binding.secondItem.setOnClickListener(new SettingClickListener(this, 1));
        binding.thirdItem.setOnClickListener(new SettingClickListener(this, 2));
        binding.fourthItem.setOnClickListener(new SettingClickListener(this, 3));
        binding.fifthItem.setOnClickListener(new SettingClickListener(this, 4));
    }
}
