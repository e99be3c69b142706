package app.service;

import android.content.Context;

/**
 * A service built by SecondaryServiceFactory on top of a ServiceInstance.
 */
public class SecondaryService {
  private final Context context;

  private final ServiceInstance service;

  public SecondaryService(Context context, ServiceInstance service) {
    this.context = context;
    this.service = service;
  }
}
