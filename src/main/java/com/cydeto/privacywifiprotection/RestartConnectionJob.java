/*
 * Restarts the network-change watcher for a MainActivity. When invoked, it cancels the job stored
 * in the activity's networkJob field, if there is one. It then launches a fresh coroutine running
 * NetworkChangeJobKt.networkChange and stores that job back in the same field.
 */
package com.cydeto.privacywifiprotection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Lambda;

import app.wifi.NetworkChangeJobKt;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

public final class RestartConnectionJob extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        Job currentJob = activity.networkJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        // Launching in the activity's lifecycleScope ties the new job to the activity's lifecycle,
        // which cancels it on destroy.
        activity.networkJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> NetworkChangeJobKt.networkChange(activity, continuation));
        return Unit.INSTANCE;
    }

    public RestartConnectionJob(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
