/*
 * Builds a dependency component from a parent AppDependencies and per-instance values. The
 * four-argument constructor wraps context, settings and label in InstanceProviders. It derives
 * session and state providers from the parent's providers, then combines them into a callbacks
 * provider and an options provider, caching each one. The one-argument constructor sets only
 * parent and relies on the callbacks and options setters. build checks six of the fields and
 * passes them, together with fresh factory objects, into a ComponentImpl.
 */
package ixrolin;

import android.content.Context;

import common.KeyFactory;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ComponentFactory implements ComponentBuilder, SelfModule {

    public final AppDependencies parent;
    /**
     * Fields are typed Object because each holds either a provider built by the full constructor
     * or a raw value given to a setter; build casts each one back to the type it expects.
     */
    public Object self;
    public Object context;
    public Object settings;
    public Object label;
    public Object sessionProvider;
    public Object stateProvider;
    public Object callbacks;
    public Object options;

    /**
     * Overwrites whatever the full constructor stored in callbacks and returns this, so calls can
     * be chained before build.
     */
    @Override
    public ComponentBuilder callbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    /**
     * Sets only parent; self and every other field stay null until the setters run.
     */
    public ComponentFactory(AppDependencies parent) {
        this.parent = parent;
    }

    @Override
    public ComponentBuilder options(com.google.android.gms.internal.ads.q4_2 options) {
        this.options = options;
        return this;
    }

    /**
     * A null context, settings or label throws NullPointerException here, before any provider is
     * built or the parent is read.
     */
    public ComponentFactory(AppDependencies parent, Context context, String label, Settings settings) {
        this.self = this;
        this.parent = parent;
        Objects.requireNonNull(context, "instance cannot be null");
        this.context = new InstanceProvider<>(context);
        Objects.requireNonNull(settings, "instance cannot be null");
        this.settings = new InstanceProvider<>(settings);
        Objects.requireNonNull(label, "instance cannot be null");
        this.label = new InstanceProvider<>(label);
        Provider<SessionData> sessionData = parent.sessionDataProvider;
        Provider sessionSource = new DelegatingProvider(sessionData, 20);
        // Each derived provider is wrapped in a CachedProvider unless it already is one, so it is
        // never wrapped twice.
        this.sessionProvider = !(sessionSource instanceof CachedProvider) ? new CachedProvider<>(sessionSource) : sessionSource;
        Provider<StateData> stateData = parent.stateDataProvider;
        ProviderAdapter stateSource = new ProviderAdapter(stateData, 1);
        Provider cachedState;
        if ((Object) stateSource instanceof CachedProvider) {
            cachedState = stateSource;
        } else {
            cachedState = new CachedProvider<>(stateSource);
        }
        this.stateProvider = cachedState;
        // Order matters: the composite reads the context and session fields, so those fields must
        // be assigned before this point.
        Provider contextProvider = (Provider) this.context;
        Provider<Executor> executorProvider = parent.executorProvider;
        Provider<com.google.android.gms.internal.ads.k2_2> adConfigProvider = parent.adConfigProvider;
        Provider cachedSession = (Provider) this.sessionProvider;
        Scheduler scheduler = Schedulers.DEFAULT;
        CompositeProvider composite = new CompositeProvider(contextProvider, executorProvider, adConfigProvider, cachedSession, cachedState, scheduler, 9);
        Provider cachedCallbacks;
        if ((Object) composite instanceof CachedProvider) {
            cachedCallbacks = composite;
        } else {
            cachedCallbacks = new CachedProvider<>(composite);
        }
        this.callbacks = cachedCallbacks;
        // The options composite takes the cached callbacks provider, so callbacks must be built
        // first; both composites share the same session and state providers.
        Provider optionsSource = new CompositeProvider((Provider) this.context, (Provider) this.settings, (Provider) this.label, cachedCallbacks, (Provider) this.sessionProvider, (Provider) this.stateProvider, 3);
        this.options = !(optionsSource instanceof CachedProvider) ? new CachedProvider<>(optionsSource) : optionsSource;
    }

    @Override
    public Component build() {
        // Only self, context, settings, label, session and state are passed to u5_2.f with their
        // classes; callbacks and options go into ComponentImpl unchecked.
        com.google.android.gms.internal.ads.u5_2.f((SelfModule) this.self, SelfModule.class);
        com.google.android.gms.internal.ads.u5_2.f((ContextModule) this.context, ContextModule.class);
        com.google.android.gms.internal.ads.u5_2.f((SettingsModule) this.settings, SettingsModule.class);
        com.google.android.gms.internal.ads.u5_2.f((LabelModule) this.label, LabelModule.class);
        com.google.android.gms.internal.ads.u5_2.f((SessionModule) this.sessionProvider, SessionModule.class);
        com.google.android.gms.internal.ads.u5_2.f((StateModule) this.stateProvider, StateModule.class);
        return new ComponentImpl(this.parent, (SessionModule) this.sessionProvider, (StateModule) this.stateProvider, new IntFactory(2), new KeyFactory(5), new KeyFactory(4), new com.google.android.gms.internal.ads.q1_2(3), (SelfModule) this.self, (ContextModule) this.context, new ModeFactory(5), (SettingsModule) this.settings, (LabelModule) this.label, null, (Callbacks) this.callbacks, (com.google.android.gms.internal.ads.q4_2) this.options);
    }
}
