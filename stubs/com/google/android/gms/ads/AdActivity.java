// Stand-in for the Google Mobile Ads SDK's ad page: a plain full-screen page that says it is an ad; close runs the callbacks.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdActivity extends Activity {
    /**
     * The SDK's AdActivity offers no such show. Here show leaves its arguments in these statics
     * for the next onCreate, so a second show before that onCreate replaces the first's unit id
     * and callbacks.
     */
    private static String pendingUnitId;
    private static FullScreenContentCallback pendingCallback;
    private static OnPaidEventListener pendingPaidListener;
    private FullScreenContentCallback callback;

    /** Opens the ad page over the given activity; one full-screen ad shows at a time. */
    public static void show(Activity activity, String adUnitId, FullScreenContentCallback callback,
                            OnPaidEventListener paidListener) {
        pendingUnitId = adUnitId;
        pendingCallback = callback;
        pendingPaidListener = paidListener;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pendingCallback;
        OnPaidEventListener paidListener = pendingPaidListener;
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("Advertisement");
        title.setTextSize(28);
        title.setTextColor(Color.BLACK);
        TextView unit = new TextView(this);
        unit.setText("Test ad for " + pendingUnitId);
        unit.setTextColor(Color.DKGRAY);
        unit.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAdClicked();
            }
        });
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> close());
        page.addView(title);
        page.addView(unit);
        page.addView(close);
        setContentView(page);
        pendingCallback = null;
        pendingPaidListener = null;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0));
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /** An ad page that the app finishes is dismissed too. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismiss();
    }

    private void close() {
        finish();
        dismiss();
    }

    private void dismiss() {
        if (callback != null) {
            FullScreenContentCallback dismissed = callback;
            callback = null;
            dismissed.onAdDismissedFullScreenContent();
        }
    }
}
