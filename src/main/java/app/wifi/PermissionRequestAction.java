package app.wifi;

import androidx.activity.ComponentActivity;

import com.cydeto.privacywifiprotection.MainActivity;

import java.util.List;

import app.core.Unit;
import app.functional.Function0;
import app.permission.PermissionIntents;
import app.util.collection.Lambda;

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
    public Object produce() {
        ComponentActivity componentActivity = this.activity;
        // Request code 1025 must match the code checked where MainActivity handles the result.
        componentActivity.startActivityForResult(PermissionIntents.create(componentActivity, this.permissions), 1025);
        return Unit.INSTANCE;
    }
}
