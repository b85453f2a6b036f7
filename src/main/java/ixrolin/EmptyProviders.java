/*
 * Provider registry built with a null second argument that returns empty sets of asset and signal
 * providers whatever the component data.
 */
package ixrolin;

import java.util.Collections;
import java.util.Set;

public final class EmptyProviders extends ProviderRegistry {
  public EmptyProviders(ProviderConfig config) {
    super(config, null);
  }

  @Override
  public final Set<ListenerEntry<AssetListener>> getAssetProviders(ComponentData componentData) {
    return Collections.emptySet();
  }

  @Override
  public final Set<ListenerEntry<SignalListener>> getSignalProviders(ComponentData componentData) {
    return Collections.emptySet();
  }
}
