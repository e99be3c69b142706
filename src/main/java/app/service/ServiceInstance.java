package app.service;

import android.content.Context;

import config.Config;

/**
 * A service built by ServiceFactory from a context and its first and second configs.
 */
public class ServiceInstance {
  private final Context context;

  private final Config config;

  private final Config secondConfig;

  public ServiceInstance(Context context, Config config, Config secondConfig) {
    this.context = context;
    this.config = config;
    this.secondConfig = secondConfig;
  }

  public Context getContext() {
    return context;
  }

  public Config getConfig() {
    return config;
  }

  public Config getSecondConfig() {
    return secondConfig;
  }
}
