/*
 * Injects AlarmReceiver at most once per receiver object. onReceive calls inject, which gets the
 * component from the broadcast's context and has it fill the subclass's fields.
 */
package com.quavoza.chatbin.application.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class that @AndroidEntryPoint gives AlarmReceiver: the receiver is injected on its first
 * broadcast, before the subclass's onReceive goes on.
 */
public abstract class Hilt_AlarmReceiver extends BroadcastReceiver {
  /**
   * Declared volatile so the first check, made without the lock, sees a write made on another
   * thread.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses must call super.onReceive before they use any injected field.
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Checked again under the lock, so two broadcasts that pass the first check together still
        // inject only once.
        if (!injected) {
          ((AlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAlarmReceiver(UnsafeCasts.<AlarmReceiver>unsafeCast(this));
          // Set only after injection returns. If injection throws, the flag stays false and the
          // next broadcast tries again.
          injected = true;
        }
      }
    }
  }
}
