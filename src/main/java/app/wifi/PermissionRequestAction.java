/*
 * No-argument action that builds an intent from the captured permission list through
 * PermissionIntents and starts it for a result from MainActivity.
 */
package app.wifi;

import androidx.activity.ComponentActivity;

import com.cydeto.privacywifiprotection.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.permission.PermissionIntents;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequestAction
extends Lambda
implements Function0 {
    public final MainActivity activity;
    public final List<String> permissions;

    public PermissionRequestAction(MainActivity mainActivity, List<String> list) {
        super(0);
        this.activity = mainActivity;
        this.permissions = list;
    }

    @Override
    public Object invoke() {
        ComponentActivity componentActivity = this.activity;
        // Request code 1025 identifies this launch when its result comes back to the activity's
        // onActivityResult.
        componentActivity.startActivityForResult(PermissionIntents.create(componentActivity, this.permissions), 1025);
        return Unit.INSTANCE;
    }
}
