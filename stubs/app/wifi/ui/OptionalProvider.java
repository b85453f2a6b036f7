// Stand-in for Firebase's OptionalProvider as DeferredAction's kind 0 fills it (the served class keeps
// its fields and set() private): handler waits for the provider, delegate is the provider, EMPTY_PROVIDER until set.
package app.wifi.ui;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class OptionalProvider {
    public static final Provider<Object> EMPTY_PROVIDER = () -> null;

    public Deferred.DeferredHandler<Object> handler;
    public Provider<Object> delegate = EMPTY_PROVIDER;
}
