/*
 * Coroutine body that looks up the device's country over HTTP and stores the result in
 * CountryGate's static fields. CountryGate.fetchCountry launches it on the IO dispatcher, and
 * invokeSuspend then makes a blocking GET. On a 200 reply with a non-empty body it stores the
 * "country" field in CountryGate.countryCode, passes a referrer value to PostLogger, and sets
 * inAllowedCountry by membership in the allowed list. Any other reply, an empty body or any thrown
 * error falls back to CountryGate.checkLocaleCountry.
 */
package app.setup2;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

@DebugMetadata(c = "com.cydeto.privacywifiprotection.utils.FunctionLimitUtilsPwp$getCountry$1", f = "FunctionLimitUtilsPwp.kt", l = {}, m = "invokeSuspend")
public final class CountryFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives the object passed to create or invoke; invokeSuspend never reads it.
    public Object scope;

    public CountryFetcher(Continuation<? super CountryFetcher> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        CountryFetcher countryFetcher = new CountryFetcher((Continuation) completion);
        countryFetcher.scope = obj;
        return (Continuation<Unit>) (Continuation) countryFetcher;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope taskScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        CountryFetcher countryFetcher = new CountryFetcher(completion);
        countryFetcher.scope = taskScope;
        Unit unit = Unit.INSTANCE;
        countryFetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.header("Connection", "close");
            // The app.ipinfo.url system property can replace the default endpoint.
            requestBuilder.url(System.getProperty("app.ipinfo.url", "https://ipinfo.io/json"));
            requestBuilder.method("GET", null);
            Request request = requestBuilder.build();
            // execute blocks the calling thread until the reply arrives, which is why CountryGate
            // launches this on the IO dispatcher.
            Response response = new OkHttpClient().newCall(request).execute();
            ResponseBody responseBody = response.body();
            String referrer = "";
            String content;
            // A missing body, or a null string from it, becomes empty, and that sends the flow to
            // the locale fallback below.
            if (responseBody == null || (content = responseBody.string()) == null) {
                content = "";
            }
            if (response.isSuccessful() && response.code() == 200 && content.length() > 0) {
                // org.json's optString gives an empty string for an absent key, so countryCode is
                // never left null by this branch.
                String country = new JSONObject(content).optString("country");
                if (country == null) {
                    country = "";
                }
                CountryGate.countryCode = country;
                String referrerValue = new JSONObject(content).optString("");
                if (referrerValue != null) {
                    referrer = referrerValue;
                }
                PostLogger.INSTANCE.setReferrer(referrer);
                CountryGate.inAllowedCountry = CountryGate.ALLOWED_COUNTRIES.contains(CountryGate.countryCode);
            } else {
                CountryGate.checkLocaleCountry(CountryGate.INSTANCE);
            }
            obj = Unit.INSTANCE;
        } catch (Throwable e) {
            obj = ResultKt.createFailure(e);
        }
        // Only the exception path reaches this. It still settles inAllowedCountry from the locale
        // and may re-arm fetchStarted.
        if (obj instanceof Result.Failure) {
            CountryGate.checkLocaleCountry(CountryGate.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
