/*
 * Coroutine body that fills PostLogger's referrer value with the caller's public IP when that
 * value is empty, and returns the stored value either way. invoke and create each build a new
 * instance bound to the given scope, and invoke runs invokeSuspend at once. The HTTP request is a
 * blocking OkHttp execute, so it holds the calling thread until the response arrives.
 */
package app.setup2;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;

/**
 * Looks up the public IP address once and caches it in {@link PostLogger#getReferrer()}.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.cydeto.privacywifiprotection.utils.PWPTbaPost$getNetworkIp$2", f = "PWPTbaPost.kt", l = {}, m = "invokeSuspend")
public final class NetworkIpFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        NetworkIpFetcher fetcher = new NetworkIpFetcher(completion);
        fetcher.scope = coroutineScope;
        return fetcher.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failed Result, before any network work.
        ResultKt.throwOnFailure(obj);
        // A request is made only while the stored value is empty. Once a non-empty IP is stored,
        // later calls return it without network access. An empty "ip" field leaves it empty, so
        // the next call tries again.
        if (PostLogger.INSTANCE.getReferrer().length() == 0) {
            try {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.header("Connection", "close");
                // The app.ipinfo.url system property replaces the endpoint. Without it, the
                // default URL is used.
                requestBuilder.url(System.getProperty("app.ipinfo.url", "https://ipinfo.io/json"));
                requestBuilder.method("GET", null);
                Request request = requestBuilder.build();
                Response response = new OkHttpClient().newCall(request).execute();
                String content;
                okhttp3.ResponseBody responseBody = response.body();
                // A missing body becomes "", which fails the check below, so nothing is stored.
                if (responseBody == null || (content = responseBody.string()) == null) {
                    content = "";
                }
                boolean need;
                // isSuccessful accepts any 2xx code, but the added code == 200 test narrows it. A
                // 204, for example, stores nothing.
                if (response.isSuccessful() && response.code() == 200 && content.length() > 0) {
                    need = true;
                } else {
                    need = false;
                }
                if (need) {
                    // optString yields "" when "ip" is absent. A body that is not JSON throws
                    // JSONException, which the catch below absorbs.
                    String ip = new JSONObject(content).optString("ip");
                    PostLogger.INSTANCE.setReferrer(ip != null ? ip : "");
                }
            } catch (Throwable throwable) {
                // The created failure is not used, so any error just falls through to return the
                // current, possibly empty, stored value.
                ResultKt.createFailure(throwable);
            }
        }
        return PostLogger.INSTANCE.getReferrer();
    }

    public NetworkIpFetcher(kotlin.coroutines.Continuation<? super NetworkIpFetcher> completion) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        NetworkIpFetcher fetcher = new NetworkIpFetcher((kotlin.coroutines.Continuation) completion);
        fetcher.scope = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetcher;
    }
}
