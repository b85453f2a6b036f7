package com.cydeto.privacywifiprotection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cydeto.privacywifiprotection.activity.VMainActivity;

import core.NoValue;

import functions.Producer;

import app.util.collection.LambdaBase;

public final class OpenMainAutoConnect extends LambdaBase implements Producer {
    public final MainActivity activity;

    @Override
    public Object produce() {
        Activity activity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAutoConnection", true);
        Intent intent = new Intent(activity, VMainActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        return NoValue.INSTANCE;
    }

    public OpenMainAutoConnect(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
