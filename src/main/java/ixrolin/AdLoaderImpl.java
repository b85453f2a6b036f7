/*
 * Loads an ad for a request and response by chaining a step onto a future that runs on the
 * injected executor, then registers a completion callback on that same executor. The chained step
 * and the callback share one ResultHolder created per load call. canLoad accepts only responses
 * whose render options carry a renderer.
 */
package ixrolin;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdLoaderImpl implements AdLoader<com.google.android.gms.internal.ads.x2_2> {
  public final Context context;

  public final AdConfiguration adConfig;

  public final SignalCollector signalCollector;

  public final Executor executor;

  public final ComponentSource componentSource;

  public final RequestHeaders headers;

  public final LoaderSettings loaderSettings;

  public final boolean enabledFlag;

  public AdLoaderImpl(
      Context context,
      ComponentSource componentSource,
      AdConfiguration adConfig,
      Executor executor,
      SignalCollector signalCollector,
      RequestHeaders headers,
      LoaderSettings loaderSettings) {
    this.context = context;
    this.adConfig = adConfig;
    this.signalCollector = signalCollector;
    this.executor = executor;
    this.componentSource = componentSource;
    this.headers = headers;
    this.loaderSettings = loaderSettings;

    ConfigFlag<Boolean> flag = ConfigFlags.loaderSwitch;
    // The flag is read once into a final field, so a later change in the flag store does not reach
    // an existing instance; booleanValue() unboxes, so a null stored value throws during
    // construction.
    enabledFlag = ClientConfig.instance.flagStore.get(flag).booleanValue();
  }

  @Override
  public ResultFuture<com.google.android.gms.internal.ads.x2_2> load(AdRequestContext request, AdResponse response) {
    // A fresh holder for each load call, passed to both the chained step and the completion
    // callback so they work on the same object.
    ResultHolder resultHolder = new ResultHolder();

    ResultFuture adFuture =
        com.google.android.gms.internal.ads.o8_2.p(com.google.android.gms.internal.ads.o8_2.m(null),
            new com.google.android.gms.internal.ads.z0_2<>(this, response, request, resultHolder),
            executor);

    ((com.google.android.gms.internal.ads.c8_2) adFuture)
        .b(new CompletionCallback(resultHolder, 1), executor);
    // The caller gets the same future object that the completion callback was registered on.
    return adFuture;
  }

  @Override
  public boolean canLoad(AdRequestContext request, AdResponse response) {
    return response.renderOptions != null && response.renderOptions.renderer != null;
  }

}
