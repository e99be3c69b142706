/*
 * Builds a SecondaryService from a Context and a service object, each pulled from its own injected
 * provider whenever get is called. newInstance casts the service object to ServiceInstance, so the
 * second provider must supply one, or a ClassCastException is thrown.
 */
package app.service;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for creating SecondaryService instances from a context and a ServiceInstance.
 */
public final class SecondaryServiceFactory implements Factory {
  private final Provider contextProvider;

  private final Provider serviceProvider;

  public SecondaryServiceFactory(Provider contextProvider, Provider serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static SecondaryServiceFactory create(Provider contextProvider,
      Provider serviceProvider) {
    return new SecondaryServiceFactory(contextProvider, serviceProvider);
  }

  public static SecondaryService newInstance(Context context, Object service) {
    return new SecondaryService(context, (ServiceInstance) service);
  }

  @Override
  public SecondaryService get() {
    // Both providers are asked afresh on each call, so whether instances are shared depends on
    // those providers.
    return newInstance((Context) contextProvider.get(), serviceProvider.get());
  }
}
