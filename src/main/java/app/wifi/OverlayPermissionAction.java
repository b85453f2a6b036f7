/*
 * No-argument action that opens the system screen for granting the draw-over-other-apps
 * permission, then clears the app's show-ad-on-resume flag.
 */
package app.wifi;

import android.content.Intent;
import android.provider.Settings;

import com.cydeto.privacywifiprotection.MainActivity;
import com.cydeto.privacywifiprotection.common.AppPWP;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OverlayPermissionAction
extends Lambda
implements Function0 {
    public final MainActivity activity;

    public OverlayPermissionAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke() {
        // Unlike the location action, this intent carries no package data and no NEW_TASK flag.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        this.activity.startActivity(intent);
        AppPWP.Companion.setShowAdOnResume(false);
        return Unit.INSTANCE;
    }
}
