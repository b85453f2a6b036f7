/*
 * Shows the result of a network test: it reads a bytes-per-second speed and three delays from the
 * launching Intent, prints them, and turns them into a gaming tip and a video-quality ladder of
 * 360P, 720P, 1080P and 4K. Missing extras leave delays at -1 and speed at 0, and those values
 * steer the fallback branches. showLowQuality paints the bottom tier, getSpeedDisplay formats the
 * raw speed, and NativeShowHelper is given the ad container last.
 */
package com.cydeto.privacywifiprotection.detect;

import base.BaseBindingActivity;

import ui.bindings.SpeedTestBinding;

import com.privacy.wifi.protection.connect.R;
import com.cydeto.privacywifiprotection.ad.AdPlacement;
import com.cydeto.privacywifiprotection.ad.NativeShowHelper;

import java.text.DecimalFormat;

import app.ui.ActivityClickListener;

import app.util.WifiUtilsKt;

public final class NetworkResultActivity extends BaseBindingActivity<SpeedTestBinding> {

    /**
     * Filled by String.format with the tier name, e.g. "720P".
     */
    public final String speedFormat;
    /**
     * Raw speed from the speedInOctet extra, shown by getSpeedDisplay as bytes per second.
     */
    public long speedBytes;
    /**
     * -1 marks a delay that was never reported; the tip checks exclude it explicitly.
     */
    public float delay1;
    public float delay2;
    public float delay3;

    public NetworkResultActivity() {
        super(R.layout.activity_network_result);
        this.speedFormat = "According to your speed, We recommend %s videos ";
        this.delay1 = -1.0F;
        this.delay2 = -1.0F;
        this.delay3 = -1.0F;
    }

    @Override
    public void initView() {
        getDataBinding().backIcon.setOnClickListener(new ActivityClickListener(this));
        // Missing extras keep the -1 and 0 defaults, which the branches below read as no
        // measurement.
        delay1 = getIntent().getFloatExtra("delay1", -1.0F);
        delay2 = getIntent().getFloatExtra("delay2", -1.0F);
        delay3 = getIntent().getFloatExtra("delay3", -1.0F);
        speedBytes = getIntent().getLongExtra("speedInOctet", 0);
        getDataBinding().netSpeedText.setText(getSpeedDisplay(speedBytes));
        SpeedTestBinding dataBinding = getDataBinding();
        // Delays print as raw floats, so a missing one reads "-1.0 ms".
        dataBinding.delayOneText.setText(delay1 + " ms");
        dataBinding.delayTwoText.setText(delay2 + " ms");
        dataBinding.delayThreeText.setText(delay3 + " ms");

        // The != -1 checks matter because -1 is below every threshold. With delay2 20 and delay3 8
        // the first test fails (20 is not under 15) but the second passes, giving "smoothly".
        // delay1 never affects the tip.
        if (delay3 < 10 && delay2 < 15 && delay2 != -1 && delay3 != -1)
            dataBinding.tipsOneText.setText("The game can be played excellent");
        else if (delay2 < 60 && delay2 != -1 || delay3 < 70 && delay3 != -1)
            dataBinding.tipsOneText.setText("The game can be played smoothly");
        else if (WifiUtilsKt.isNetworkConnected(this))
            dataBinding.tipsOneText.setText("The game can be played normally");
        else if (!WifiUtilsKt.isNetworkConnected(this))
            dataBinding.tipsOneText.setText("Network Error!");
        // Tiers use whole kilobytes after integer division: 180 to 550 gives 720P, above 550 to
        // 1600 gives 1080P, above 1600 gives 4K, below 180 gives 360P. Shared bounds go to the
        // lower tier because its branch is tested first, so 550 is 720P; 184319 bytes gives 179
        // and 360P, 184320 gives 180 and 720P.
        if (speedBytes > 0) {
            long speed = speedBytes / 1024;
            if (speed >= 180 && speed <= 550) {
                dataBinding = getDataBinding();
                // Levels below the tier show as reached, its own as current, those above as
                // unreached in grey; the dash views are reached one fewer times than the current
                // level's position, e.g. 1080P reaches view360 and view720 only.
                dataBinding.tipsTwoText.setText(String.format(speedFormat, "720P"));
                dataBinding.icon360.setImageResource(R.drawable.ic_quality_reached);
                dataBinding.text360.setTextColor(getColor(R.color.white));
                dataBinding.icon720.setImageResource(R.drawable.ic_quality_current);
                dataBinding.text720.setTextColor(getColor(R.color.white));
                dataBinding.icon1080.setImageResource(R.drawable.ic_quality_unreached);
                dataBinding.text1080.setTextColor(getColor(R.color.grey_646464));
                dataBinding.icon4k.setImageResource(R.drawable.ic_quality_unreached);
                dataBinding.text4k.setTextColor(getColor(R.color.grey_646464));
                dataBinding.view360.setBackgroundResource(R.drawable.dash_line_reach);
                dataBinding.view720.setBackgroundResource(R.drawable.dash_line_unreach);
                dataBinding.view1080.setBackgroundResource(R.drawable.dash_line_unreach);
            } else if (speed >= 550 && speed <= 1600) {
                dataBinding = getDataBinding();
                dataBinding.tipsTwoText.setText(String.format(speedFormat, "1080P"));
                dataBinding.icon360.setImageResource(R.drawable.ic_quality_reached);
                dataBinding.text360.setTextColor(getColor(R.color.white));
                dataBinding.icon720.setImageResource(R.drawable.ic_quality_reached);
                dataBinding.text720.setTextColor(getColor(R.color.white));
                dataBinding.icon1080.setImageResource(R.drawable.ic_quality_current);
                dataBinding.text1080.setTextColor(getColor(R.color.white));
                dataBinding.icon4k.setImageResource(R.drawable.ic_quality_unreached);
                dataBinding.text4k.setTextColor(getColor(R.color.grey_646464));
                dataBinding.view360.setBackgroundResource(R.drawable.dash_line_reach);
                dataBinding.view720.setBackgroundResource(R.drawable.dash_line_reach);
                dataBinding.view1080.setBackgroundResource(R.drawable.dash_line_unreach);
            } else if (speed >= 1600 && speed <= Integer.MAX_VALUE) {
                dataBinding = getDataBinding();
                dataBinding.tipsTwoText.setText(String.format(speedFormat, "4K"));
                dataBinding.icon360.setImageResource(R.drawable.ic_quality_reached);
                dataBinding.text360.setTextColor(getColor(R.color.white));
                dataBinding.icon720.setImageResource(R.drawable.ic_quality_reached);
                dataBinding.text720.setTextColor(getColor(R.color.white));
                dataBinding.icon1080.setImageResource(R.drawable.ic_quality_reached);
                dataBinding.text1080.setTextColor(getColor(R.color.white));
                dataBinding.icon4k.setImageResource(R.drawable.ic_quality_current);
                dataBinding.text4k.setTextColor(getColor(R.color.white));
                dataBinding.view360.setBackgroundResource(R.drawable.dash_line_reach);
                dataBinding.view720.setBackgroundResource(R.drawable.dash_line_reach);
                dataBinding.view1080.setBackgroundResource(R.drawable.dash_line_reach);
            } else showLowQuality();
        } else if (!WifiUtilsKt.isNetworkConnected(this) && delay1 == -1 && delay2 == -1 && delay3 == -1) {
            dataBinding = getDataBinding();
            dataBinding.tipsTwoText.setText("The current network is error!");
            dataBinding.icon360.setImageResource(R.drawable.ic_quality_unreached);
            dataBinding.text360.setTextColor(getColor(R.color.grey_646464));
            dataBinding.icon720.setImageResource(R.drawable.ic_quality_unreached);
            dataBinding.text720.setTextColor(getColor(R.color.grey_646464));
            dataBinding.icon1080.setImageResource(R.drawable.ic_quality_unreached);
            dataBinding.text1080.setTextColor(getColor(R.color.grey_646464));
            dataBinding.icon4k.setImageResource(R.drawable.ic_quality_unreached);
            dataBinding.text4k.setTextColor(getColor(R.color.grey_646464));
            dataBinding.view360.setBackgroundResource(R.drawable.dash_line_unreach);
            dataBinding.view720.setBackgroundResource(R.drawable.dash_line_unreach);
            dataBinding.view1080.setBackgroundResource(R.drawable.dash_line_unreach);
        } else showLowQuality();

        // Passes adParent and the NETWORK_RESULT_N slot, whose layout is ad_layout_home, to
        // NativeShowHelper; the instance is not kept in a field.
        new NativeShowHelper(this, AdPlacement.NETWORK_RESULT_N, false, getDataBinding().adParent);
    }

    /**
     * Bottom tier: 360P is current, every higher level and all three dash views are unreached;
     * also the fallback for speeds under 180 KB/s or no usable measurement.
     */
    public final void showLowQuality() {
        SpeedTestBinding dataBinding = getDataBinding();
        dataBinding.tipsTwoText.setText(String.format(speedFormat, "360P"));
        dataBinding.icon360.setImageResource(R.drawable.ic_quality_current);
        dataBinding.text360.setTextColor(getColor(R.color.white));
        dataBinding.icon720.setImageResource(R.drawable.ic_quality_unreached);
        dataBinding.text720.setTextColor(getColor(R.color.grey_646464));
        dataBinding.icon1080.setImageResource(R.drawable.ic_quality_unreached);
        dataBinding.text1080.setTextColor(getColor(R.color.grey_646464));
        dataBinding.icon4k.setImageResource(R.drawable.ic_quality_unreached);
        dataBinding.text4k.setTextColor(getColor(R.color.grey_646464));
        dataBinding.view360.setBackgroundResource(R.drawable.dash_line_unreach);
        dataBinding.view720.setBackgroundResource(R.drawable.dash_line_unreach);
        dataBinding.view1080.setBackgroundResource(R.drawable.dash_line_unreach);
    }

    /**
     * Divides by 1024 per unit with two decimals and moves up a unit only when strictly above the
     * threshold: 1024 gives "1024 B/s", 1536 gives "1.50 KB/s", 1048576 gives "1024.00 KB/s",
     * 3145728 gives "3.00 MB/s". DecimalFormat uses the default locale, so the separator may be a
     * comma.
     */
    public static String getSpeedDisplay(long speed) {
        if (speed > 1024) {
            float kilobytes = (float) speed / 1024;
            String value;
            if (speed > 1024 * 1024) {
                value = new DecimalFormat("0.00").format(kilobytes / 1024);
                return value + " MB/s";
            }
            value = new DecimalFormat("0.00").format(kilobytes);
            return value + " KB/s";
        } else {
            return speed + " B/s";
        }
    }
}
