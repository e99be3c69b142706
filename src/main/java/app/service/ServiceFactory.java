/*
 * Builds a ServiceInstance from a Context and two Config values, each fetched from its own
 * injected provider when get is called. The constructor and create only store the providers, and
 * nothing is fetched until get runs.
 */
package app.service;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import config.Config;

public final class ServiceFactory implements Factory {
  private final Provider contextProvider;

  private final Provider firstConfigProvider;

  private final Provider secondConfigProvider;

  public ServiceFactory(
      Provider contextProvider,
      Provider firstConfigProvider,
      Provider secondConfigProvider) {
    this.contextProvider = contextProvider;
    this.firstConfigProvider = firstConfigProvider;
    this.secondConfigProvider = secondConfigProvider;
  }

  public static ServiceFactory create(
      Provider contextProvider,
      Provider firstConfigProvider,
      Provider secondConfigProvider) {
    return new ServiceFactory(contextProvider, firstConfigProvider, secondConfigProvider);
  }

  public static ServiceInstance newInstance(
      Context context,
      Config config,
      Config secondConfig) {
    return new ServiceInstance(context, config, secondConfig);
  }

  @Override
  public ServiceInstance get() {
    // firstConfigProvider feeds the config parameter and secondConfigProvider feeds secondConfig.
    // Both are plain Provider types, so passing them to create in swapped order would compile and
    // silently swap the two configs.
    return newInstance((Context) contextProvider.get(), (Config) firstConfigProvider.get(),
        (Config) secondConfigProvider.get());
  }
}
