/*
 * Supplies NotificationReceiver's dependencies. onCreate injects before the platform's own
 * onCreate runs. Injection goes through a ServiceComponentManager that is made lazily, once per
 * service instance, and reached through generatedComponent().
 */
package com.quavoza.chatbin.application.service;

import android.service.notification.NotificationListenerService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class that @AndroidEntryPoint gives NotificationReceiver: the service is injected in
 * onCreate, before the subclass's own code runs.
 */
public abstract class Hilt_NotificationReceiver extends NotificationListenerService implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile for the double-checked creation in componentManager().
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are set by the time the listener service
    // goes on.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so callers that race here share one manager.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    // Every caller after the first gets the same manager, which is built from this service.
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later inject call does nothing, even one made
      // while injection is under way.
      injected = true;
      ((NotificationReceiver_GeneratedInjector) this.generatedComponent()).injectNotificationReceiver(UnsafeCasts.<NotificationReceiver>unsafeCast(this));
    }
  }
}
