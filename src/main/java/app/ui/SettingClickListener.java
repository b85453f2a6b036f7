/*
 * Click handler for the settings screen, with five effects chosen by the action code: go back,
 * email support, open the privacy screen, share a store link, or open the store page. Both store
 * branches build the same details URL from the app's own package name; one sends it as plain text
 * through a chooser, and the other opens it with ACTION_VIEW. Only the email branch checks that
 * some app can handle its Intent before starting it; the other branches start their Intents
 * directly.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cydeto.privacywifiprotection.activity.PrivacyActivity;
import com.cydeto.privacywifiprotection.activity.SettingActivity;

import java.util.List;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingActivity settingActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                SettingActivity settingActivity2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingActivity2, "this$0");
                // A mailto URI with no subject or body; ACTION_SENDTO with this data matches only
                // apps that send to an address.
                String mailUri = kotlin.jvm.internal.Intrinsics.stringPlus("mailto:", "support@mail.example");
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(mailUri));
                PackageManager packageManager = settingActivity2.getPackageManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
                // Only activities accepting the default category count.
                List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "packageManager.queryInte\u2026.MATCH_DEFAULT_ONLY\n    )");
                // When no activity matches, the address is shown in a long toast instead of
                // calling startActivity, which would otherwise throw ActivityNotFoundException.
                if (queryIntentActivities.size() > 0) {
                    settingActivity2.startActivity(intent);
                    return;
                } else {
                    Toast.makeText(settingActivity2, kotlin.jvm.internal.Intrinsics.stringPlus("Contact us email is ", "support@mail.example"), Toast.LENGTH_LONG).show();
                    return;
                }
            case 2:
                SettingActivity settingActivity3 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingActivity3, "this$0");
                settingActivity3.startActivity(new Intent(settingActivity3, PrivacyActivity.class));
                return;
            case 3:
                SettingActivity settingActivity4 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingActivity4, "this$0");
                // The shared text is the store details URL ending in the package name, for example
                // id=com.example.app for that package.
                String msg = kotlin.jvm.internal.Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", app.util.WifiUtilsKt.getPackageInfo(settingActivity4).packageName);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("text/plain");
                intent2.putExtra(Intent.EXTRA_TEXT, msg);
                // The chooser makes the user pick a share target each time rather than using a
                // remembered default.
                settingActivity4.startActivity(Intent.createChooser(intent2, "share"));
                return;
            default:
                SettingActivity settingActivity5 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingActivity5, "this$0");
                // Codes above 3 or below 0 land here and open the same details URL as case 3, this
                // time through ACTION_VIEW.
                String packageName = app.util.WifiUtilsKt.getPackageInfo(settingActivity5).packageName;
                Intent intent3 = new Intent(Intent.ACTION_VIEW);
                intent3.setData(Uri.parse(kotlin.jvm.internal.Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", packageName)));
                settingActivity5.startActivity(intent3);
                return;
        }
    }
}
