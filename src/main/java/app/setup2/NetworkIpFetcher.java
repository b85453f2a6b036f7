package app.setup2;

import androidx.lifecycle.l0_2;

import app.functional.p_2;

import mb.f0_2;

import org.json.JSONObject;

import tb.a0_2;
import tb.d0_2;
import tb.y_2;

/**
 * Looks up the public IP address once and caches it in {@link TbaReporter#referrer}.
 */
@xa.e_2(c = "com.cydeto.privacywifiprotection.utils.PWPTbaPost$getNetworkIp$2", f = "PWPTbaPost.kt", l = {}, m = "invokeSuspend")
public final class NetworkIpFetcher extends xa.h_2 implements p_2 {

    public Object scope;

    @Override
    public Object i(Object obj, Object obj2) {
        f0_2 coroutineScope = (f0_2) obj;
        va.d_2 completion = (va.d_2) obj2;
        NetworkIpFetcher fetcher = new NetworkIpFetcher(completion);
        fetcher.scope = coroutineScope;
        return fetcher.n(ra.l_2.a);
    }

    @Override
    public final Object n(Object obj) {
        l0_2.j(obj);
        f0_2 coroutineScope = (f0_2) scope;
        // The lookup runs only while referrer is empty, so after one success later calls return
        // the cached IP without a request.
        if (TbaReporter.referrer.length() == 0) {
            try {
                a0_2.a_2 requestBuilder = new a0_2.a_2();
                // Asks the server not to keep the connection open after this single request.
                requestBuilder.a("Connection", "close");
                requestBuilder.e(System.getProperty("app.ipinfo.url", "https://ipinfo.io/json"));
                requestBuilder.d("GET", null);
                a0_2 request = requestBuilder.b();
                d0_2 execute = ((xb.d_2) new y_2().a(request)).f();
                String string;
                tb.f0_2 responseBody = execute.w;
                // A missing body or body text counts as empty, which fails the check below.
                if (responseBody == null || (string = responseBody.d()) == null) {
                    string = "";
                }
                boolean need;
                // Needs a successful response with status 200 and a non-empty body; otherwise
                // referrer is left as it was.
                if (execute.b() && execute.t == 200 && string.length() > 0) {
                    need = true;
                } else {
                    need = false;
                }
                if (need) {
                    // optString gives "" when "ip" is absent, so the cache stays empty and the
                    // next call tries again.
                    String optString = new JSONObject(string).optString("ip");
                    TbaReporter.referrer = optString != null ? optString : "";
                }
            } catch (Throwable throwable) {
                l0_2.e(throwable);
            }
        }
        u4.b_2.l("getNetworkIp end ", TbaReporter.referrer);
        // Returns the current value, which is empty if every attempt so far has failed.
        return TbaReporter.referrer;
    }

    public NetworkIpFetcher(va.d_2<? super NetworkIpFetcher> completion) {
        super(2, (va.d_2) completion);
    }

    @Override
    public final va.d_2<ra.l_2> e(Object obj, va.d_2<?> completion) {
        NetworkIpFetcher fetcher = new NetworkIpFetcher((va.d_2) completion);
        fetcher.scope = obj;
        return (va.d_2<ra.l_2>) (va.d_2) fetcher;
    }
}
