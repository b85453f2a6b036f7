package app.setup2;

import androidx.lifecycle.l0_2;

import app.functional.Function2;

import async.ResumeHandle;

import continuation.DebugInfo;
import continuation.SuspendBlock;

import core.Outcome;
import core.VoidResult;

import coroutines.TaskScope;

import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;
import http.ResponseContent;

import httpcall.HttpCall;

import org.json.JSONObject;

@DebugInfo(c = "com.cydeto.privacywifiprotection.utils.FunctionLimitUtilsPwp$getCountry$1", f = "FunctionLimitUtilsPwp.kt", l = {}, m = "invokeSuspend")
public final class CountryFetcher extends SuspendBlock implements Function2 {
    public Object scope;

    public CountryFetcher(ResumeHandle<? super CountryFetcher> completion) {
        super(2, (ResumeHandle) completion);
    }

    @Override
    public final ResumeHandle<VoidResult> create(Object obj, ResumeHandle<?> completion) {
        CountryFetcher countryFetcher = new CountryFetcher((ResumeHandle) completion);
        countryFetcher.scope = obj;
        return (ResumeHandle<VoidResult>) (ResumeHandle) countryFetcher;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        TaskScope taskScope = (TaskScope) obj;
        ResumeHandle completion = (ResumeHandle) obj2;
        CountryFetcher countryFetcher = new CountryFetcher(completion);
        countryFetcher.scope = taskScope;
        VoidResult unit = VoidResult.VALUE;
        countryFetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l0_2.j(obj);
        TaskScope taskScope = (TaskScope) this.scope;
        try {
            HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
            requestBuilder.header("Connection", "close");
            requestBuilder.url(System.getProperty("app.ipinfo.url", "https://ipinfo.io/json"));
            requestBuilder.method("GET", null);
            HttpRequest request = requestBuilder.build();
            HttpResponse response = ((HttpCall) new HttpClient().newCall(request)).execute();
            ResponseContent responseBody = response.body;
            String str = "";
            String content;
            if (responseBody == null || (content = responseBody.string()) == null) {
                content = "";
            }
            if (response.isSuccessful() && response.code == 200 && content.length() > 0) {
                String country = new JSONObject(content).optString("country");
                if (country == null) {
                    country = "";
                }
                CountryGate.countryCode = country;
                String referrerValue = new JSONObject(content).optString("");
                if (referrerValue != null) {
                    str = referrerValue;
                }
                PostLogger.referrer = str;
                CountryGate.inAllowedCountry = CountryGate.ALLOWED_COUNTRIES.contains(CountryGate.countryCode);
            } else {
                CountryGate.checkLocaleCountry(CountryGate.INSTANCE);
            }
            obj = VoidResult.VALUE;
        } catch (Throwable th) {
            obj = l0_2.e(th);
        }
        if (Outcome.failureOf(obj) != null) {
            CountryGate.checkLocaleCountry(CountryGate.INSTANCE);
        }
        return VoidResult.VALUE;
    }
}
