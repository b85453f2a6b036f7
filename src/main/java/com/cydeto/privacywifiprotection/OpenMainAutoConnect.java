/*
 * When invoked, opens VMainActivity from the held MainActivity with a Bundle flag
 * "isAutoConnection" set to true, then returns Unit as Function0 requires.
 */
package com.cydeto.privacywifiprotection;

import android.content.Intent;
import android.os.Bundle;

import com.cydeto.privacywifiprotection.activity.VMainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenMainAutoConnect extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAutoConnection", true);
        // activity is both the Intent's context and the caller of startActivity, so it must be
        // non-null.
        Intent intent = new Intent(activity, VMainActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenMainAutoConnect(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
