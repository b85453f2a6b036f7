/*
 * Each constructor fixes kind to one number and stores its two arguments in receiver and payload;
 * which argument lands in which slot depends on the constructor. run later switches on kind and
 * casts both fields back to those types. The branches cover loading an ad web engine, launching an
 * overlay, remote calls, measurement service work, a start latch, listener callbacks and running a
 * Callable. Beyond these three final fields the object holds no state.
 */
package ixrolin;

import adcallbacks.ValueCallback;
import adinfo.AdInfo;
import adsruntime.AdsRuntime;
import adsui.OverlayLauncher;
import adsui.PairTask;
import adsutil.AdLog;
import adsutil.HtmlTask;
import adsutil.ServiceCallTask;
import adsutil.StringTask;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import measurement.AppInfo;
import measurement.ConditionalEntry;
import measurement.ConfigKeys;
import measurement.ConnectionHandler;
import measurement.EventRecord;
import measurement.MeasurementManager;
import measurement.PropertyManager;
import measurement.PropertyValue;
import measurement.RemoteService;
import measurement.ServiceBridge;
import measurement.ServiceClient;

import ref.ValueSlot;
import remote.RemoteWrapper;
import remoteapi.BundleReceiver;

import taskutil.CompletionListener;
import taskutil.ListenerRecord;
import taskutil.PendingResult;
import taskutil.ResultTask;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on the stored receiver and payload.
 */
public final class DispatchTask implements Runnable {
    /**
     * run relies on each kind matching the argument types of the constructor that set it; a
     * mismatch would throw ClassCastException inside run.
     */
    public final int kind;
    /**
     * The slot is not fixed by role; for example, the ErrorNotifier constructor puts the notifier
     * here and the exception in receiver.
     */
    public final Object payload;
    public final Object receiver;

    public DispatchTask(MessageTarget target, String params) {
        this.kind = 0;
        this.receiver = target;
        this.payload = params;
    }

    /**
     * run cancels the receiver Future with interruption allowed, but only once the payload future
     * has been cancelled.
     */
    public DispatchTask(com.google.android.gms.internal.ads.w1_2 settableFuture, Future future) {
        this.kind = 1;
        this.payload = settableFuture;
        this.receiver = future;
    }

    public DispatchTask(zzcaf client, AdOverlayInfoParcel params) {
        this.kind = 6;
        this.receiver = client;
        this.payload = params;
    }

    public DispatchTask(ListenerRecord listener, PendingResult result) {
        this.kind = 23;
        this.receiver = listener;
        this.payload = result;
    }

    public DispatchTask(AppMeasurementDynamiteService service, BundleReceiver bundleReceiver) {
        this.kind = 17;
        this.receiver = service;
        this.payload = bundleReceiver;
    }

    public DispatchTask(PropertyManager propertyManager, AtomicReference reference) {
        this.kind = 19;
        this.receiver = propertyManager;
        this.payload = reference;
    }

    public DispatchTask(PropertyManager propertyManager, Bundle bundle) {
        this.kind = 18;
        this.receiver = propertyManager;
        this.payload = bundle;
    }

    public DispatchTask(ServiceClient client, AppInfo appInfo) {
        this.kind = 20;
        this.receiver = client;
        this.payload = appInfo;
    }

    public DispatchTask(ConnectionHandler connection, RemoteService service) {
        this.kind = 21;
        this.receiver = connection;
        this.payload = service;
    }

    public DispatchTask(ServiceBridge bridge, AppInfo appInfo) {
        this.kind = 16;
        this.receiver = bridge;
        this.payload = appInfo;
    }

    public DispatchTask(MeasurementManager manager, Runnable runnable) {
        this.kind = 22;
        this.payload = manager;
        this.receiver = runnable;
    }

    public DispatchTask(ErrorNotifier notifier, Exception exception) {
        this.kind = 12;
        this.payload = notifier;
        this.receiver = exception;
    }

    public DispatchTask(StartLatch latch, Runnable startTask) {
        this.kind = 13;
        this.payload = latch;
        this.receiver = startTask;
    }

    public DispatchTask(EventSink sink, SinkEvent event) {
        this.kind = 9;
        this.payload = sink;
        this.receiver = event;
    }

    public DispatchTask(SettingsRequest request, com.google.android.gms.internal.ads.w1_2 resultFuture) {
        this.kind = 10;
        this.payload = request;
        this.receiver = resultFuture;
    }

    public DispatchTask(EventForwarder forwarder, EventPayload event) {
        this.kind = 11;
        this.payload = forwarder;
        this.receiver = event;
    }

    public DispatchTask(EventDispatcher dispatcher, EventData data) {
        this.kind = 14;
        this.payload = dispatcher;
        this.receiver = data;
    }

    /**
     * This overload shares the EventDispatcher type with kind 14 but selects kind 15 and stores
     * the dispatcher in receiver rather than payload.
     */
    public DispatchTask(EventDispatcher dispatcher, String message) {
        this.kind = 15;
        this.receiver = dispatcher;
        this.payload = message;
    }

    public DispatchTask(SessionModule session, AdInfo info) {
        this.kind = 5;
        this.receiver = session;
        this.payload = info;
    }

    public DispatchTask(com.google.android.gms.internal.ads.v0_2 engine, String script) {
        this.kind = 3;
        this.receiver = engine;
        this.payload = script;
    }

    public DispatchTask(com.google.android.gms.internal.ads.w0_2 engineFactory, EngineCallback callback) {
        this.kind = 4;
        this.payload = engineFactory;
        this.receiver = callback;
    }

    public DispatchTask(com.google.android.gms.internal.ads.l2_2 task, Runnable runnable) {
        this.kind = 7;
        this.payload = task;
        this.receiver = runnable;
    }

    public DispatchTask(OverlayBridge bridge, Runnable runnable) {
        this.kind = 8;
        this.payload = bridge;
        this.receiver = runnable;
    }

    /**
     * Kind 24 has no case label, so run handles it in the default branch.
     */
    public DispatchTask(ResultTask task, Callable callable) {
        this.kind = 24;
        this.payload = task;
        this.receiver = callable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Nothing to run for this kind.
                break;

            case 1:
                // Cancellation flows one way only: if the payload future is not cancelled, nothing
                // happens and the receiver is left running.
                if (((com.google.android.gms.internal.ads.w1_2) this.payload).isCancelled()) {
                    ((Future) this.receiver).cancel(true);
                }
                return;

            case 2:
                ValueCallback valueCallback = (ValueCallback) this.receiver;
                valueCallback.onValue(((com.google.android.gms.internal.ads.h0_2) this.payload).g);
                return;

            case 3:
                ((com.google.android.gms.internal.ads.v0_2) this.receiver).q.y((String) this.payload);
                return;

            case 4:
                com.google.android.gms.internal.ads.w0_2 engineFactory = (com.google.android.gms.internal.ads.w0_2) this.payload;
                EngineCallback engineCallback = (EngineCallback) this.receiver;
                // A null factory throws NullPointerException before any engine is created.
                Objects.requireNonNull(engineFactory);
                com.google.android.gms.internal.ads.v0_2 engine;
                // Only engine construction is guarded; a failure here is logged, reported under
                // the SdkJavascriptFactory.loadJavascriptEngine tag and sent to onLoadFailed. The
                // early return then skips every handler registration.
                try {
                    Context context = engineFactory.b;
                    EngineOptions engineOptions = engineFactory.d;
                    engine = new com.google.android.gms.internal.ads.v0_2(context, engineOptions);
                } catch (Throwable error) {
                    AdLog.error("Error creating webview.", error);
                    com.google.android.gms.internal.ads.s1_2 sdkState = AdsRuntime.instance.sdkState;
                    com.google.android.gms.internal.ads.h1_2.d(sdkState.e, sdkState.f)
                            .a(error, "SdkJavascriptFactory.loadJavascriptEngine");
                    engineCallback.onLoadFailed();
                    return;
                }
                ContextHolder holder = new ContextHolder(engineFactory, engineCallback, engine);
                ViewClient viewClient = engine.q.N0();
                // The view client obtained from the engine is cast to f2_2 and its x field set to
                // a SettingsModule wrapping the holder, before any content is loaded.
                SettingsModule settingsModule = new SettingsModule(holder);
                ((com.google.android.gms.internal.ads.f2_2) viewClient).x = settingsModule;
                EngineHandler loadedHandler = new EngineHandler(engineFactory, engineCallback, engine);
                engine.q.a1("/jsLoaded", new EngineMessageHandler(engine, loadedHandler));
                // The reload handler is created with the slot and then stored into that same slot,
                // so the slot refers to the handler before /requestReload is registered.
                ValueSlot reloadSlot = new ValueSlot(9);
                EngineHandler reloadHandler = new EngineHandler(engineFactory, engine, reloadSlot);
                reloadSlot.set(reloadHandler);
                engine.q.a1("/requestReload", new EngineMessageHandler(engine, reloadHandler));
                // The factory's c string selects the loader, and the checks are case-sensitive.
                // For c = "engine.js", a minimal page containing <script src="engine.js"> is built
                // and sent with PairTask. A string starting exactly with "<html>" goes to
                // HtmlTask. Anything else, including "<!DOCTYPE html>" or "<HTML>", goes to
                // StringTask.
                if (engineFactory.c.endsWith(".js")) {
                    String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>",
                            engineFactory.c);
                    com.google.android.gms.internal.ads.v0_2.a(new PairTask(engine, html));
                } else if (engineFactory.c.startsWith("<html>")) {
                    com.google.android.gms.internal.ads.v0_2.a(new HtmlTask(engine, engineFactory.c));
                } else {
                    com.google.android.gms.internal.ads.v0_2.a(new StringTask(engine, engineFactory.c));
                }
                // Whatever the load outcome, an EngineTimeoutTask is posted to run after 60000 ms,
                // that is 60 seconds.
                com.google.android.gms.ads.internal.util.g_2.i.postDelayed(new EngineTimeoutTask(engineFactory, engineCallback, engine), 60000L);
                return;

            case 5:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((RemoteSession) ((SessionModule) this.receiver).remote).deliver(com.google.android.gms.internal.ads.q6_2.b((AdInfo) this.payload));
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                return;

            case 6:
                OverlayLauncher launcher = AdsRuntime.instance.overlayLauncher;
                OverlayLauncher.launch(((zzcaf) this.receiver).a, (AdOverlayInfoParcel) this.payload, true);
                return;

            case 7:
                com.google.android.gms.internal.ads.l2_2 pendingTask = (com.google.android.gms.internal.ads.l2_2) this.payload;
                Runnable followUp = (Runnable) this.receiver;
                TaskExecutor executor = AdExecutors.background;
                ((ExecutorWrapper) executor).execute(new PairTask(pendingTask, followUp));
                return;

            case 8:
                OverlayBridge bridge = (OverlayBridge) this.payload;
                Runnable runnable = (Runnable) this.receiver;
                Objects.requireNonNull(bridge);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A false return from submit and a RemoteException both end in handleFailure
                    // with the runnable's owner. In either case the runnable must be a QueuedTask,
                    // or the cast throws.
                    if (!bridge.service.submit(new RemoteWrapper<>(runnable))) {
                        OverlayBridge.handleFailure(((QueuedTask) runnable).owner);
                    }
                    return;
                } catch (RemoteException e) {
                    OverlayBridge.handleFailure(((QueuedTask) runnable).owner);
                    return;
                }

            case 9:
                ((EventSink) this.payload).accept((SinkEvent) this.receiver);
                return;

            case 10:
                com.google.android.gms.internal.ads.w1_2 resultFuture = (com.google.android.gms.internal.ads.w1_2) this.receiver;
                String configValue = ((com.google.android.gms.ads.internal.util.f_2) AdsRuntime.instance.sdkState.c()).e().e;
                // TextUtils.isEmpty treats both null and "" as empty. A config value such as "abc"
                // completes the future with it, while a missing value fails it with a plain
                // Exception.
                if (!TextUtils.isEmpty(configValue)) {
                    resultFuture.a(configValue);
                    return;
                } else {
                    resultFuture.c(new Exception());
                    return;
                }

            case 11:
                ((EventForwarder) this.payload).parent.listener.handle((EventPayload) this.receiver);
                return;

            case 12: {
                ErrorNotifier notifier = (ErrorNotifier) this.payload;
                ErrorListener errorListener = notifier.listener;
                errorListener.onError((Exception) this.receiver);
                return;
            }

            case 13:
                StartLatch latch = (StartLatch) this.payload;
                Runnable startTask = (Runnable) this.receiver;
                // This works as a countdown under latch.lock, and nothing happens once done is
                // set. With pendingCount 2 and done still false, the first run leaves 1. The
                // second reaches 0, calls prepare and starts the target while still holding the
                // lock. A third run would reach -1 and fail with a new IllegalStateException.
                synchronized (latch.lock) {
                    if (!latch.done) {
                        long remaining = latch.pendingCount - 1L;
                        latch.pendingCount = remaining;
                        if (remaining <= 0L) {
                            IllegalStateException failure;
                            if (remaining < 0L) {
                                failure = new IllegalStateException();
                            } else {
                                latch.prepare();
                                try {
                                    ((StartTask) startTask).target.start();
                                    return;
                                } catch (IllegalStateException e) {
                                    failure = e;
                                } catch (Exception e) {
                                    latch.fail(new IllegalStateException(e));
                                    return;
                                }
                            }
                            latch.fail(failure);
                        }
                    }
                }
                return;

            case 14: {
                EventDispatcher dispatcher = (EventDispatcher) this.payload;
                EventListener eventListener = dispatcher.listener;
                // Kinds 14 and 15 reach the same listener: structured EventData goes to onEvent
                // and a plain String goes to onMessage.
                eventListener.onEvent((EventData) this.receiver);
                return;
            }

            case 15: {
                EventDispatcher dispatcher = (EventDispatcher) this.receiver;
                EventListener eventListener = dispatcher.listener;
                eventListener.onMessage((String) this.payload);
                return;
            }

            case 16:
                ServiceBridge bridgeService = (ServiceBridge) this.receiver;
                // The started, worker-thread and readiness checks, and d2_e on the app id, all run
                // before processAppLaunch receives the AppInfo; a failing check throws out of run.
                bridgeService.manager.verifyStarted();
                MeasurementManager manager = bridgeService.manager;
                AppInfo appInfo = (AppInfo) this.payload;
                manager.worker().checkOnThread();
                manager.verifyReady();
                com.google.android.gms.common.internal.d_2.e(appInfo.appId);
                manager.processAppLaunch(appInfo);
                return;

            case 17:
                // The service client comes from the dynamite service's q.y(). The AppInfo is built
                // with false after the worker-thread and initialisation checks, and then the call
                // to the bundle receiver is queued through runOnService.
                ServiceClient serviceClient = ((AppMeasurementDynamiteService) this.receiver).q.y();
                BundleReceiver bundleReceiver = (BundleReceiver) this.payload;
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                AppInfo launchInfo = serviceClient.buildAppInfo(false);
                serviceClient.runOnService(new ServiceCallTask(serviceClient, launchInfo, bundleReceiver));
                return;

            case 18:
                PropertyManager propertyManager = (PropertyManager) this.receiver;
                Bundle bundle = (Bundle) this.payload;
                propertyManager.checkOnWorkerThread();
                propertyManager.checkInitialized();
                // A null bundle throws NullPointerException with the message "null reference"; the
                // name is passed to d2_e before anything is stored.
                Objects.requireNonNull(bundle, "null reference");
                String name = bundle.getString("name");
                com.google.android.gms.common.internal.d_2.e(name);
                // When measurement is disabled, only a debug line is logged and no conditional
                // entry is saved.
                if (!propertyManager.core.isEnabled()) {
                    propertyManager.core.logger().debug.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                // The property carries timestamp 0, a null value and an empty origin; the entry
                // saved below wraps it.
                PropertyValue property = new PropertyValue(name, 0L, null, "");
                EventRecord expiredEvent;
                try {
                    // An IllegalArgumentException from createEvent ends the branch silently, with
                    // nothing logged or saved.
                    expiredEvent = propertyManager.core.utils().createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true, true);
                } catch (IllegalArgumentException e) {
                    return;
                }
                // Absent keys fall back to the Android Bundle defaults: 0 for getLong, false for
                // getBoolean and null for getString.
                ConditionalEntry entry = new ConditionalEntry(bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                propertyManager.core.client().saveConditional(entry);
                return;

            case 19:
                AtomicReference atomicReference = (AtomicReference) this.payload;
                // The lookup and the notify both run while holding the reference's monitor. The
                // finally block wakes one waiting thread even when the flag lookup throws, in
                // which case the reference keeps its old value.
                synchronized (atomicReference) {
                    try {
                        PropertyManager referenceOwner = (PropertyManager) this.receiver;
                        atomicReference.set(referenceOwner.core.config.getFlag(referenceOwner.core.identity().appId(), ConfigKeys.REFERENCE_FLAG));
                    } finally {
                        atomicReference.notify();
                    }
                }
                return;

            case 20:
                ServiceClient client = (ServiceClient) this.receiver;
                RemoteService remoteService = client.service;
                // Without a connected service, the launch is logged as discarded and is not queued
                // for later.
                if (remoteService == null) {
                    client.core.logger().errors.log("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    Objects.requireNonNull((AppInfo) this.payload, "null reference");
                    // The calls run in a fixed order: notify the service, commit storage, send
                    // data with a null second argument, then schedule the timeout. A
                    // RemoteException at any step skips the remaining steps and is only logged.
                    remoteService.onAppLaunch((AppInfo) this.payload);
                    client.core.storage().commit();
                    client.sendData(remoteService, null, (AppInfo) this.payload);
                    client.scheduleTimeout();
                    return;
                } catch (RemoteException e) {
                    client.core.logger().errors.logValue("Failed to send app launch to the service", e);
                    return;
                }

            case 21:
                ConnectionHandler connection = (ConnectionHandler) this.receiver;
                RemoteService connectedService = (RemoteService) this.payload;
                synchronized (connection) {
                    // The connecting flag is cleared whether or not this connection is used. If
                    // the client already reports a connection, the new service object is ignored
                    // and the queue is not flushed.
                    connection.connecting = false;
                    if (!connection.client.isConnected()) {
                        connection.client.core.logger().debug.log("Connected to service");
                        ServiceClient connectedClient = connection.client;
                        connectedClient.checkOnWorkerThread();
                        Objects.requireNonNull(connectedService, "null reference");
                        connectedClient.service = connectedService;
                        connectedClient.scheduleTimeout();
                        connectedClient.flushQueue();
                    }
                }
                return;

            case 22:
                ((MeasurementManager) this.payload).verifyStarted();
                MeasurementManager queueManager = (MeasurementManager) this.payload;
                Runnable queued = (Runnable) this.receiver;
                // The started and worker-thread checks run before the pending list is created or
                // changed; the list is created lazily on first use, and the queue is processed
                // right after each add.
                queueManager.worker().checkOnThread();
                if (queueManager.pendingTasks == null) {
                    queueManager.pendingTasks = new ArrayList<>();
                }
                queueManager.pendingTasks.add(queued);
                queueManager.processQueue();
                return;

            case 23:
                // The listener is read and called while holding the record's lock; a null listener
                // means the result is dropped without notice.
                synchronized (((ListenerRecord) this.receiver).lock) {
                    CompletionListener completionListener = ((ListenerRecord) this.receiver).listener;
                    if (completionListener != null) {
                        completionListener.onComplete((PendingResult) this.payload);
                    }
                }
                return;

            // Kind 24 and any unmatched kind end up here. An Exception from call is stored as it
            // is, while any other Throwable, such as an Error, is wrapped in RuntimeException, so
            // the task receives either a result or an exception.
            default:
                try {
                    ((ResultTask) this.payload).setResult(((Callable) this.receiver).call());
                    return;
                } catch (Exception e) {
                    ((ResultTask) this.payload).setException(e);
                    return;
                } catch (Throwable error) {
                    ((ResultTask) this.payload).setException(new RuntimeException(error));
                    return;
                }
        }
    }
}
