/*
 * Declares the one method that injects dependencies into a MainActivity.
 */
package com.quavoza.chatbin.application.presentation.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
