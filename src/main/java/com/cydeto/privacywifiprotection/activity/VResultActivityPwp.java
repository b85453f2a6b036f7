/*
 * Shows the connection result screen. The title comes from the "name" extra. The back, network
 * test and security buttons share ResultClickListener with indices 0 to 2, and a native ad is
 * placed into cardParent.
 */
package com.cydeto.privacywifiprotection.activity;

import app.ui.ResultClickListener;

import ui.bindings.VpnResultBinding;

import com.privacy.wifi.protection.connect.R;
import com.cydeto.privacywifiprotection.ad.AdPlacement;
import com.cydeto.privacywifiprotection.ad.NativeShowHelper;
import com.cydeto.privacywifiprotection.common.AppPWP;

import status.ConnectionStatus;

public final class VResultActivityPwp extends base.BaseBindingActivity<VpnResultBinding> {
    public VResultActivityPwp() {
        super(R.layout.ac_result_pwp);
    }

    @Override
    public void initViews() {
        VpnResultBinding binding = getBinding();
        binding.ivBack.setOnClickListener(new ResultClickListener(this, 0));
        // A missing extra gives null, which shows as empty text.
        binding.tvTitle.setText(getIntent().getStringExtra("name"));
        binding.ivNetworkTest.setOnClickListener(new ResultClickListener(this, 1));
        binding.ivSecurity.setOnClickListener(new ResultClickListener(this, 2));
        // Only the disconnected state changes the icon and text; for any other state the layout's
        // own defaults stay.
        if (ConnectionStatus.isDisconnected(AppPWP.Companion.getServiceState())) {
            binding.ivStatus.setImageResource(R.drawable.ic_disconnected);
            binding.tvStatus.setText(getString(R.string.disconnection_success));
        }
        new NativeShowHelper(this, AdPlacement.V_RESULT_PWP_N, false, getBinding().cardParent);
    }
}
