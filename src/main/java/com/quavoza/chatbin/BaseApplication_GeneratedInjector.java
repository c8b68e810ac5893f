/*
 * Entry point that SingletonC implements, so the root component can fill a BaseApplication's
 * fields through its single method.
 */
package com.quavoza.chatbin;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
