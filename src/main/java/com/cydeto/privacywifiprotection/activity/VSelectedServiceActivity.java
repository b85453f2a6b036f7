/*
 * Lists servers for selection in a RecyclerView. ServerListAdapter shows a "Faster server" row
 * followed by the cached server list. It marks the row whose name equals the stored selection and
 * gives each row a ServerClickListener. SelectServiceContract starts this activity and turns its
 * result into the chosen SerPwpBean. The V_BACK_I ad is loaded in initViews so that onBackPressed
 * can try to show it before finishing.
 */
package com.cydeto.privacywifiprotection.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityClickListener;
import actions.ServerClickListener;

import app.ads2.AdHelper;

import ui.bindings.CountryItemBinding;
import ui.bindings.PwpListBinding;

import app.selnolio.AdConfigCache;

import com.privacy.wifi.protection.connect.R;
import com.cydeto.privacywifiprotection.ad.AdPlacement;
import com.cydeto.privacywifiprotection.bean.SerPwpBean;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.setup2.CountryFlagResolver;
import app.setup2.PrefsStore;

import java.util.ArrayList;
import java.util.Objects;

public final class VSelectedServiceActivity extends base.BaseBindingActivity<PwpListBinding> {
    public final class ServerListAdapter extends RecyclerView.Adapter {
        /**
         * Read once when the adapter is built; later changes to the stored name are not picked up
         * unless this field is reassigned.
         */
        public String selectedServerName = PrefsStore.getSelectSerName();
        public final ArrayList<SerPwpBean> servers = new ArrayList<>();

        public final class ServerViewHolder extends RecyclerView.ViewHolder {
            public final CountryItemBinding binding;

            public ServerViewHolder(CountryItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public ServerListAdapter() {
            // First entry lets the user pick the fastest server automatically.
            this.servers.add(new SerPwpBean("", "", "", "", "Faster server", 0));
            // The cached list is added after the placeholder, so real servers start at position 1.
            this.servers.addAll(AdConfigCache.getSerListBean());
            String message = "data" + this.servers.size() + ' ' + this.servers;
            Log.e("SelnoLio", message);
        }

        @Override
        public int getItemCount() {
            return this.servers.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ServerViewHolder serverViewHolder = (ServerViewHolder) holder;
            SerPwpBean serPwpBean = this.servers.get(position);
            CountryItemBinding itemBinding = serverViewHolder.binding;
            int flagForCountry = CountryFlagResolver.INSTANCE.flagForCountry(serPwpBean.getPwp_crn());
            // Objects.equals tolerates null on either side, so a null stored name checks no row
            // whose name is non-null.
            boolean selected = Objects.equals(this.selectedServerName, serPwpBean.getSerName());
            itemBinding.ivCountry.setImageResource(flagForCountry);
            itemBinding.tvName.setText(serPwpBean.getSerName());
            itemBinding.ivCheck.setImageResource(selected ? R.drawable.ic_checked : R.drawable.ic_unchecked);
            // Each bind creates a new listener holding this row's bean, so a recycled view always
            // reports the bean it currently shows.
            itemBinding.getRoot().setOnClickListener(new ServerClickListener(VSelectedServiceActivity.this, serPwpBean));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // attachToParent is false because RecyclerView adds the row view itself.
            CountryItemBinding countryItemBinding = (CountryItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_s_pwp, viewGroup, false, DataBindingUtil.getDefaultComponent());
            return new ServerViewHolder(countryItemBinding);
        }
    }

    public static final class SelectServiceContract extends ActivityResultContract {
        @Override
        public Intent createIntent(Context context, Object input) {
            return new Intent(context, VSelectedServiceActivity.class);
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            // Any result code but RESULT_OK, a missing intent or a missing selectedBean extra
            // yields null.
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null;
            }
            // A selectedBean extra of any other type makes this cast throw ClassCastException.
            return (SerPwpBean) intent.getSerializableExtra("selectedBean");
        }
    }

    public VSelectedServiceActivity() {
        super(R.layout.ac_server);
    }

    @Override
    public void onBackPressed() {
        // Declared locally so it can call finish on this activity once invoked.
        final class FinishOnBack extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                VSelectedServiceActivity.this.finish();
                return Unit.INSTANCE;
            }

            public FinishOnBack() {
                super(0);
            }
        }
        // If showAd returns true, the default back handling is skipped and finishing is left to
        // the FinishOnBack callback passed in. If it returns false, the activity goes back at
        // once.
        if (!AdHelper.INSTANCE.showAd(this, AdPlacement.V_BACK_I, null, new FinishOnBack())) {
            super.onBackPressed();
        }
    }

    @Override
    public void initViews() {
        PwpListBinding binding = getBinding();
        binding.ivBack.setOnClickListener(new ActivityClickListener(this));
        binding.rvPwp.setAdapter(new ServerListAdapter());
        // false keeps the normal, non-reversed item order.
        binding.rvPwp.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Requests the same placement that onBackPressed tries to show.
        AdHelper.INSTANCE.loadAd(AdPlacement.V_BACK_I, 0);
    }
}
