// Stand-in for Firebase's OptionalProvider.EMPTY_PROVIDER under its shrunk name: the provider an unset w_2 holds.
package app.wifi.ui;

import k8.b_2;

public final class v_2 {
    public static final b_2 a = new b_2() {
    };
}
