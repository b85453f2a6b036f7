package com.cydeto.privacywifiprotection;

import core.NoValue;

import functions.Producer;

import jobs.JobHandle;

import app.util.collection.LambdaBase;

import app.wifi.NetworkChangeJob;

import scopes.ScopeProvider;

import tasks.Launcher;

public final class RestartConnectionJob extends LambdaBase implements Producer {
    public final MainActivity activity;

    @Override
    public Object produce() {
        MainActivity activity = this.activity;
        JobHandle currentJob = activity.networkJob;
        // Any running network job is cancelled first, so only one runs at a time and the field
        // holds only the newest handle.
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        // The new job is tied to the activity's scope.
        activity.networkJob = Launcher.start(ScopeProvider.scopeOf(activity), null, 0, new NetworkChangeJob(activity, null), 3, null);
        return NoValue.INSTANCE;
    }

    public RestartConnectionJob(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
