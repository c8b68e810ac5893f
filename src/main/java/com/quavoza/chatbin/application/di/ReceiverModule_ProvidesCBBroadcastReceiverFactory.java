/*
 * Wraps ReceiverModule.providesCBBroadcastReceiver as a Factory. With no dependencies, each get()
 * just asks the module, which constructs a new receiver on every call.
 */
package com.quavoza.chatbin.application.di;

import com.quavoza.chatbin.application.receiver.CBBroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CBBroadcastReceiver from ReceiverModule. No instance is held here, so get() calls providesCBBroadcastReceiver every time.
 */
public final class ReceiverModule_ProvidesCBBroadcastReceiverFactory implements Factory<CBBroadcastReceiver> {
  /**
   * The only state: the module whose instance method creates the receiver.
   */
  private final ReceiverModule module;

  public ReceiverModule_ProvidesCBBroadcastReceiverFactory(ReceiverModule module) {
    this.module = module;
  }

  @Override
  public CBBroadcastReceiver get() {
    return providesCBBroadcastReceiver(module);
  }

  public static ReceiverModule_ProvidesCBBroadcastReceiverFactory create(ReceiverModule module) {
    return new ReceiverModule_ProvidesCBBroadcastReceiverFactory(module);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static CBBroadcastReceiver providesCBBroadcastReceiver(ReceiverModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCBBroadcastReceiver());
  }
}
