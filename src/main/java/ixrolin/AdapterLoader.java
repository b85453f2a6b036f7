/*
 * Drives a mediation adapter for one ad request. startAdapterLoad builds a component from the
 * request, response and adapter name, listens to its events through a wrapper of the adapter on
 * the executor, hands the component's adapter callback to the holder's listener and returns the
 * component's result. loadAd chooses the primary or secondary load call by format type and
 * forwards context, ad size and stringified server parameters to the adapter's delegate; failures
 * are logged, not thrown.
 */
package ixrolin;

import android.content.Context;

import adutil.AdLog;
import dynamic.WrappedObject;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class AdapterLoader implements AdLoaderAdapter {

    public final Context context;
    public final Executor executor;
    public final ComponentFactory adapterFactory;

    public AdapterLoader(Context context, Executor executor, ComponentFactory adapterFactory) {
        this.context = context;
        this.executor = executor;
        this.adapterFactory = adapterFactory;
    }

    @Override
    public final Object startAdapterLoad(AdRequestContext request, AdResponse response, AdapterHolder adapterHolder) {
        ComponentBase component = adapterFactory.create(
                new com.google.android.gms.internal.ads.f1_2(request, response, adapterHolder.adapterName),
                new ServiceModule(new AdapterModule(adapterHolder)));

        // adapterHolder.adapter must be a MediationAdapterWrapper, or this cast throws
        // ClassCastException before any listener is added.
        component.getEventSource().addListener(new AdapterEventListener((MediationAdapterWrapper) adapterHolder.adapter), executor);

        ((com.google.android.gms.internal.ads.t3_2) adapterHolder.listener).r1(component.getAdapterCallback());
        return component.getResult();
    }

    @Override
    public final void loadAd(AdRequestContext request, AdResponse response, AdapterHolder adapterHolder) {
        String errorMessage;
        try {
            AdConfiguration adConfiguration = (AdConfiguration) request.requestParams.configuration;
            // Format type 3 routes to loadSecondaryAd and every other value to loadPrimaryAd; both
            // branches gather the same arguments.
            if (adConfiguration.formatInfo.formatType == 3) {
                MediationAdapterWrapper adapterWrapper = (MediationAdapterWrapper) adapterHolder.adapter;
                Context context = this.context;
                AdSizeInfo adSize = adConfiguration.adSize;
                // toString on a null serverParameters throws NullPointerException, which the outer
                // catch logs like any other failure.
                String serverParameters = response.serverParameters.toString();
                AdapterListener listener = (AdapterListener) adapterHolder.listener;

                Objects.requireNonNull(adapterWrapper);
                try {
                    adapterWrapper.delegate.loadSecondaryAd(new WrappedObject<>(context), adSize, serverParameters, listener);
                } catch (Throwable error) {
                    // Any Throwable from the delegate, Errors included, is rewrapped as
                    // AdapterException before leaving the inner try.
                    throw new AdapterException(error);
                }
            } else {
                MediationAdapterWrapper adapterWrapper = (MediationAdapterWrapper) adapterHolder.adapter;
                Context context = this.context;
                AdSizeInfo adSize = adConfiguration.adSize;
                String serverParameters = response.serverParameters.toString();
                AdapterListener listener = (AdapterListener) adapterHolder.listener;

                Objects.requireNonNull(adapterWrapper);
                try {
                    adapterWrapper.delegate.loadPrimaryAd(new WrappedObject<>(context), adSize, serverParameters, listener);
                } catch (Throwable error) {
                    throw new AdapterException(error);
                }
            }
        } catch (Exception e) {
            String adapterName = String.valueOf(adapterHolder.adapterName);
            // String.valueOf turns a null name into "null", so only an empty name fails this
            // check; that case logs the bare prefix, while a name such as "x" gives "Fail to load
            // ad from adapter x".
            if (adapterName.length() != 0) {
                errorMessage = "Fail to load ad from adapter ".concat(adapterName);
            } else {
                errorMessage = new String("Fail to load ad from adapter ");
            }
            // The exception is logged and swallowed here, so loadAd returns normally to its caller
            // after a failed load.
            AdLog.error(errorMessage, e);
        }
    }

}
