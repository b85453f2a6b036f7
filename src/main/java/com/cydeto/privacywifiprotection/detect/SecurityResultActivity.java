/*
 * Shows the result screen after a speed test. onResume reads the connected Wi-Fi network's SSID,
 * link speed and BSSID, plus a local IPv4-style address, each time the activity comes to the
 * foreground. setupViews reads the measured byte rate from the launching intent and renders it as
 * B/s, KB/s or MB/s. It then lights a four-step progress graphic according to the rate band. Any
 * Wi-Fi field that cannot be read is shown as the unknownValue placeholder, and a native ad is
 * attached at the end of setupViews.
 */
package com.cydeto.privacywifiprotection.detect;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.widget.TextView;

import base.BaseActivity;

import com.privacy.wifi.protection.connect.R;
import com.cydeto.privacywifiprotection.ad.AdPlacement;
import com.cydeto.privacywifiprotection.ad.NativeShowHelper;

import databinding.ActivitySecurityResultBinding;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.LinkedList;

import app.ui.ActivityClickListener;

import app.util.WifiUtilsKt;

public final class SecurityResultActivity extends BaseActivity<ActivitySecurityResultBinding> {

    /**
     * Measured rate in bytes per second, taken from the "speed" intent extra in setupViews and
     * read back there for both the text and the step bands; 0 when the extra is absent.
     */
    public long speedInOctet;
    /**
     * Placeholder text shown for the SSID, BSSID or link speed whenever the Wi-Fi info or that
     * field is null.
     */
    public final String unknownValue;

    public SecurityResultActivity() {
        super(R.layout.activity_security_result);
        unknownValue = "unKnown";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so the screen follows a network change made while the
        // activity was in the background; a null result sends all three Wi-Fi fields below to the
        // placeholder.
        WifiInfo wifiInfo = WifiUtilsKt.getWifiInfo(this);
        ActivitySecurityResultBinding binding = getDataBinding();
        TextView ssidView = binding.tvSsid;
        String bssid = null;
        String ssid;
        if (wifiInfo == null) {
            ssid = null;
        } else {
            ssid = wifiInfo.getSSID();
        }
        if (ssid == null) {
            ssid = unknownValue;
        }
        // Android reports the SSID wrapped in double quotes
        if (!TextUtils.isEmpty(ssid) && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
            // For example a quoted "Home" becomes Home; an SSID without surrounding quotes,
            // including the placeholder, is left unchanged.
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        ssidView.setText(ssid);
        // Link speed is in Mbps, so a value of 72 is shown as 72Mbps; with no Wi-Fi info the
        // placeholder is shown instead.
        String linkSpeed = wifiInfo != null ? wifiInfo.getLinkSpeed() + "Mbps" : unknownValue;
        binding.tvLinkSpeed.setText(linkSpeed);
        if (wifiInfo != null) {
            bssid = wifiInfo.getBSSID();
        }
        binding.tvBssid.setText(bssid == null ? unknownValue : bssid);

        // First non-loopback address of an active interface that is not IPv6
        TextView ipView = getDataBinding().tvIp;
        // Stays empty if no address qualifies or the interface enumeration throws, so the IP view
        // is then blank.
        String hostAddress = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            LinkedList<InetAddress> addresses = new LinkedList<>();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                    Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        // addFirst reverses the enumeration order, so the loop below picks the
                        // last qualifying address that was enumerated.
                        addresses.addFirst(inetAddresses.nextElement());
                    }
                }
            }
            for (InetAddress address : addresses) {
                if (!address.isLoopbackAddress()) {
                    String candidate = address.getHostAddress();
                    // Any address text containing a colon is treated as IPv6 and skipped, so only
                    // dotted IPv4 text is accepted.
                    if (candidate.indexOf(':') < 0) {
                        hostAddress = candidate;
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        ipView.setText(hostAddress);
    }

    @Override
    public void setupViews() {
        // Defaults to 0 when the intent carries no "speed" extra; that 0 then reaches the
        // no-network check in the step bands below.
        speedInOctet = getIntent().getLongExtra("speed", 0L);
        getDataBinding().ivBack.setOnClickListener(new ActivityClickListener(this));

        TextView speedView = getDataBinding().tvSpeed;
        long speed = speedInOctet;
        DecimalFormat format = new DecimalFormat("0.00");
        String speedText;
        // Thresholds are strict: exactly 1024 prints as 1024B/s, while 1500 gives 1500 / 1024 =
        // 1.46484375 and prints 1.46KB/s; above 1048576 the KB value is divided again, so 2097152
        // prints 2.00MB/s.
        if (speed > 1024L) {
            float kilobytes = speed / 1024.0F;
            String value;
            String unit;
            if (speed > 1048576L) {
                value = format.format(kilobytes / 1024.0F);
                unit = "MB/s";
            } else {
                value = format.format(kilobytes);
                unit = "KB/s";
            }
            speedText = value + unit;
        } else {
            speedText = speed + "B/s";
        }
        speedView.setText(speedText);

        // Light up the steps according to the speed in KB/s
        long rawSpeed = speedInOctet;
        // Integer division truncates, so 10239 B/s counts as 9 KB/s and falls outside the first
        // band.
        long kilobytesPerSecond = rawSpeed / 1024;
        // Bands share their edges and the first matching test wins, so 80 KB/s lights two steps
        // rather than three, and 120 KB/s lights three rather than four.
        if (10L <= kilobytesPerSecond && kilobytesPerSecond <= 80L) {
            ActivitySecurityResultBinding binding = getDataBinding();
            binding.ivStepOne.setImageResource(R.drawable.ic_step_one_reached);
            binding.lineOne.setBackgroundResource(R.drawable.dash_line_reach);
            binding.ivStepTwo.setImageResource(R.drawable.ic_step_two_reached);
            binding.lineTwo.setBackgroundResource(R.drawable.dash_line_unreach);
            binding.ivStepThree.setImageResource(R.drawable.ic_step_three_unreached);
            binding.lineThree.setBackgroundResource(R.drawable.dash_line_unreach);
            binding.ivStepFour.setImageResource(R.drawable.ic_step_four_unreached);
        } else if (80L <= kilobytesPerSecond && kilobytesPerSecond <= 120L) {
            ActivitySecurityResultBinding binding = getDataBinding();
            binding.ivStepOne.setImageResource(R.drawable.ic_step_one_reached);
            binding.lineOne.setBackgroundResource(R.drawable.dash_line_reach);
            binding.ivStepTwo.setImageResource(R.drawable.ic_step_two_reached);
            binding.lineTwo.setBackgroundResource(R.drawable.dash_line_reach);
            binding.ivStepThree.setImageResource(R.drawable.ic_step_three_reached);
            binding.lineThree.setBackgroundResource(R.drawable.dash_line_unreach);
            binding.ivStepFour.setImageResource(R.drawable.ic_step_four_unreached);
        } else if (120L <= kilobytesPerSecond && kilobytesPerSecond <= Integer.MAX_VALUE) {
            ActivitySecurityResultBinding binding = getDataBinding();
            binding.ivStepOne.setImageResource(R.drawable.ic_step_one_reached);
            binding.lineOne.setBackgroundResource(R.drawable.dash_line_reach);
            binding.ivStepTwo.setImageResource(R.drawable.ic_step_two_reached);
            binding.lineTwo.setBackgroundResource(R.drawable.dash_line_reach);
            binding.ivStepThree.setImageResource(R.drawable.ic_step_three_reached);
            binding.lineThree.setBackgroundResource(R.drawable.dash_line_reach);
            binding.ivStepFour.setImageResource(R.drawable.ic_step_four_reached);
        } else if (rawSpeed == 0L && !WifiUtilsKt.isNetworkConnected(this)) {
            ActivitySecurityResultBinding binding = getDataBinding();
            binding.ivStepOne.setImageResource(R.drawable.ic_step_one_unreached);
            binding.lineOne.setBackgroundResource(R.drawable.dash_line_unreach);
            binding.ivStepTwo.setImageResource(R.drawable.ic_step_two_unreached);
            binding.lineTwo.setBackgroundResource(R.drawable.dash_line_unreach);
            binding.ivStepThree.setImageResource(R.drawable.ic_step_three_unreached);
            binding.lineThree.setBackgroundResource(R.drawable.dash_line_unreach);
            binding.ivStepFour.setImageResource(R.drawable.ic_step_four_unreached);
        } else {
            // Every other rate lights only step one. This covers anything under 10 KB/s, such as
            // 500 B/s, which truncates to 0 KB/s, and also a zero rate while connected.
            ActivitySecurityResultBinding binding = getDataBinding();
            binding.ivStepOne.setImageResource(R.drawable.ic_step_one_reached);
            binding.lineOne.setBackgroundResource(R.drawable.dash_line_unreach);
            binding.ivStepTwo.setImageResource(R.drawable.ic_step_two_unreached);
            binding.lineTwo.setBackgroundResource(R.drawable.dash_line_unreach);
            binding.ivStepThree.setImageResource(R.drawable.ic_step_three_unreached);
            binding.lineThree.setBackgroundResource(R.drawable.dash_line_unreach);
            binding.ivStepFour.setImageResource(R.drawable.ic_step_four_unreached);
        }

        // The helper is built with the network-result placement and the binding's adParent
        // container; no reference to it is kept here.
        new NativeShowHelper(this, AdPlacement.NETWORK_RESULT_N, false, getDataBinding().adParent);
    }
}
