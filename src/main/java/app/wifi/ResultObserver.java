/*
 * Observer that updates MainActivity's home screen, where the type chosen at construction decides
 * what each incoming value is. Type 0 treats the value as the current WifiItem and refreshes the
 * connection header. Any other type treats it as the network list and passes it to the adapter. A
 * null value hides the related views.
 */
package app.wifi;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.cydeto.privacywifiprotection.MainActivity;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.model.WifiItem;
import ui.bindings.HomeBinding;

public final class ResultObserver implements Observer {
    public final MainActivity activity;
    public final int type;

    public ResultObserver(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    private final void onWifiChanged(WifiItem wifi) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        HomeBinding homeBinding = (HomeBinding)mainActivity.getBinding();
        // With no connection, the title shows a message and both info views are hidden, while
        // statusText keeps whatever it held.
        if (wifi == null) {
            homeBinding.connectTitleText.setText("No Wi-Fi connection!");
            homeBinding.connectInfoLayout.setVisibility(View.GONE);
            homeBinding.connectedSsidText.setVisibility(View.GONE);
            return;
        }
        // Clears statusText, including the connecting message set when a connection starts.
        homeBinding.statusText.setText("");
        homeBinding.connectInfoLayout.setVisibility(View.VISIBLE);
        homeBinding.connectedSsidText.setVisibility(View.VISIBLE);
        homeBinding.connectTitleText.setText(wifi.ssid);
        homeBinding.ssidText.setText(wifi.ssid);
        // The signal icon is the resource id held by the item's state.
        homeBinding.levelIcon.setImageResource(wifi.state.iconRes);
    }

    private final void onListChanged(List list) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ViewGroup viewGroup = ((HomeBinding)mainActivity.getBinding()).recyclerView;
        if (list == null) {
            viewGroup.setVisibility(View.GONE);
            return;
        }
        viewGroup.setVisibility(View.VISIBLE);
        // Hands the new list to the adapter's differ, which diffs a non-empty old list on its
        // background executor and ignores a resubmitted instance.
        mainActivity.getAdapter().differ.submitList(list);
    }

    @Override
    public void onChanged(Object object) {
        switch (this.type) {
            default: {
                this.onListChanged((List)object);
                return;
            }
            // Case 0 leaves the switch and reaches the Wi-Fi handler, and a value of the wrong
            // class throws ClassCastException.
            case 0: 
        }
        this.onWifiChanged((WifiItem)object);
    }
}
