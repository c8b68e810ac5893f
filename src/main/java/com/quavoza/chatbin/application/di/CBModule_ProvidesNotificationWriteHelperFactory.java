/*
 * Wraps CBModule.providesNotificationWriteHelper as a Factory. Each get() takes a Context and a
 * NotificationUtil from their providers. The module derives the NotificationManager from that same
 * Context before building a new helper.
 */
package com.quavoza.chatbin.application.di;

import android.content.Context;

import com.cb.cbtools.notifications.NotificationUtil;
import com.quavoza.chatbin.base_components.NotificationWriteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds NotificationWriteHelper through CBModule. No instance is held here, so get() calls providesNotificationWriteHelper every time.
 */
public final class CBModule_ProvidesNotificationWriteHelperFactory implements Factory<NotificationWriteHelper> {
  /**
   * Needed because providesNotificationWriteHelper is an instance method.
   */
  private final CBModule module;

  private final Provider<Context> contextProvider;

  /**
   * NotificationUtil is not provided by CBModule; this factory only asks its provider for one.
   */
  private final Provider<NotificationUtil> notificationUtilProvider;

  public CBModule_ProvidesNotificationWriteHelperFactory(CBModule module, Provider<Context> contextProvider, Provider<NotificationUtil> notificationUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationUtilProvider = notificationUtilProvider;
  }

  @Override
  public NotificationWriteHelper get() {
    // Both providers are asked on each call, Context first.
    return providesNotificationWriteHelper(module, contextProvider.get(), notificationUtilProvider.get());
  }

  public static CBModule_ProvidesNotificationWriteHelperFactory create(CBModule module, Provider<Context> contextProvider, Provider<NotificationUtil> notificationUtilProvider) {
    return new CBModule_ProvidesNotificationWriteHelperFactory(module, contextProvider, notificationUtilProvider);
  }

  /**
   * Static entry point; checkNotNullFromProvides throws a NullPointerException if the module hands
   * back null.
   */
  public static NotificationWriteHelper providesNotificationWriteHelper(CBModule instance, Context context, NotificationUtil notificationUtil) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationWriteHelper(context, notificationUtil));
  }
}
