// Stand-in for Firebase's OptionalProvider as DeferredAction's kind 0 fills it (the served class keeps
// its fields and set() private): a is the handler waiting for the provider, b the provider, v_2.a until set.
package app.wifi.ui;

import k8.b_2;

public final class w_2 {
    public interface Handler {
        void a(b_2 provider);
    }

    public Handler a;
    public b_2 b = v_2.a;
}
