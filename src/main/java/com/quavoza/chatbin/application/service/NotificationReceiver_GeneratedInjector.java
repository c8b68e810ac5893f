/*
 * Declares the single call through which Hilt_NotificationReceiver has the service component fill
 * this service's fields.
 */
package com.quavoza.chatbin.application.service;

/**
 * The service component implements this to fill NotificationReceiver's injected fields.
 */
public interface NotificationReceiver_GeneratedInjector {
  void injectNotificationReceiver(NotificationReceiver notificationReceiver);
}
