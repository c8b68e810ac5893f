/*
 * Declares the one method that injects dependencies into a WelcomeActivity.
 */
package com.quavoza.chatbin.application.presentation.activity;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
