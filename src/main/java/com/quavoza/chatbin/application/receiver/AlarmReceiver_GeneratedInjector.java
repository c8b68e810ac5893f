/*
 * Declares the single call by which the component fills AlarmReceiver's fields when the base class
 * asks it to.
 */
package com.quavoza.chatbin.application.receiver;

/**
 * The singleton component implements this to fill AlarmReceiver's injected fields.
 */
public interface AlarmReceiver_GeneratedInjector {
  void injectAlarmReceiver(AlarmReceiver alarmReceiver);
}
