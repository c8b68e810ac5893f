/*
 * Fills the thirteen injected fields of a BaseApplication. The constructor and create() store one
 * provider per field. injectMembers then calls get() on each provider in declaration order and
 * passes the value to a static setter that writes the field directly. Because the setters write
 * fields rather than call methods, those fields must be reachable from this package.
 */
package com.quavoza.chatbin;

import android.content.SharedPreferences;

import com.cb.cbtools.dynamic.DynamicConfig;
import com.cb.cbtools.service.AppInfoService;
import com.cb.cbtools.service.ExceptionHelper;
import com.quavoza.chatbin.application.data.repository.AppRepositoryImpl;
import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl;
import com.quavoza.chatbin.application.data.repository.RuleLogRepositoryImpl;
import com.quavoza.chatbin.application.data.repository.RuleRepositoryImpl;
import com.quavoza.chatbin.application.receiver.CBBroadcastReceiver;
import com.quavoza.chatbin.base_components.AlarmHelper;
import com.quavoza.chatbin.base_components.CacheManager;
import com.quavoza.chatbin.base_components.NotificationWriteHelper;
import com.quavoza.chatbin.base_components.ServiceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * One provider per field; they are held for the injector's lifetime, and get() is called on each
   * only when injectMembers runs.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<NotificationWriteHelper> notificationWriteHelperProvider;

  private final Provider<AlarmHelper> alarmHelperProvider;

  private final Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

  private final Provider<RuleLogRepositoryImpl> ruleLogRepositoryImplProvider;

  private final Provider<RuleRepositoryImpl> ruleRepositoryImplProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppRepositoryImpl> appRepositoryImplProvider;

  private final Provider<CBBroadcastReceiver> cbBroadcastReceiverProvider;

  private final Provider<AppInfoService> appInfoServiceProvider;

  private final Provider<ServiceHelper> serviceHelperProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider fails only later, when
   * injectMembers calls it.
   */
  public BaseApplication_MembersInjector(Provider<CacheManager> cacheManagerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<NotificationWriteHelper> notificationWriteHelperProvider,
      Provider<AlarmHelper> alarmHelperProvider,
      Provider<ChatRepositoryImpl> chatRepositoryImplProvider,
      Provider<RuleLogRepositoryImpl> ruleLogRepositoryImplProvider,
      Provider<RuleRepositoryImpl> ruleRepositoryImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppRepositoryImpl> appRepositoryImplProvider,
      Provider<CBBroadcastReceiver> cbBroadcastReceiverProvider,
      Provider<AppInfoService> appInfoServiceProvider,
      Provider<ServiceHelper> serviceHelperProvider,
      Provider<ExceptionHelper> exceptionHelperProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.notificationWriteHelperProvider = notificationWriteHelperProvider;
    this.alarmHelperProvider = alarmHelperProvider;
    this.chatRepositoryImplProvider = chatRepositoryImplProvider;
    this.ruleLogRepositoryImplProvider = ruleLogRepositoryImplProvider;
    this.ruleRepositoryImplProvider = ruleRepositoryImplProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appRepositoryImplProvider = appRepositoryImplProvider;
    this.cbBroadcastReceiverProvider = cbBroadcastReceiverProvider;
    this.appInfoServiceProvider = appInfoServiceProvider;
    this.serviceHelperProvider = serviceHelperProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
  }

  /**
   * Static entry that returns the MembersInjector interface type and forwards all thirteen
   * providers unchanged to the constructor.
   */
  public static MembersInjector<BaseApplication> create(Provider<CacheManager> cacheManagerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<NotificationWriteHelper> notificationWriteHelperProvider,
      Provider<AlarmHelper> alarmHelperProvider,
      Provider<ChatRepositoryImpl> chatRepositoryImplProvider,
      Provider<RuleLogRepositoryImpl> ruleLogRepositoryImplProvider,
      Provider<RuleRepositoryImpl> ruleRepositoryImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppRepositoryImpl> appRepositoryImplProvider,
      Provider<CBBroadcastReceiver> cbBroadcastReceiverProvider,
      Provider<AppInfoService> appInfoServiceProvider, Provider<ServiceHelper> serviceHelperProvider,
      Provider<ExceptionHelper> exceptionHelperProvider) {
    return new BaseApplication_MembersInjector(cacheManagerProvider, dynamicConfigProvider, notificationWriteHelperProvider, alarmHelperProvider, chatRepositoryImplProvider, ruleLogRepositoryImplProvider, ruleRepositoryImplProvider, sharedPreferencesProvider, appRepositoryImplProvider, cbBroadcastReceiverProvider, appInfoServiceProvider, serviceHelperProvider, exceptionHelperProvider);
  }

  /**
   * Fills every field in one pass with values fetched right now. Whether a value is shared or
   * fresh depends on each provider's scope, since this class keeps nothing.
   */
  @Override
  public void injectMembers(BaseApplication instance) {
    // If any get() throws, the fields set before it keep their new values and the later fields
    // stay as they were.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectDynamicConfig(instance, dynamicConfigProvider.get());
    injectNotificationWriteHelper(instance, notificationWriteHelperProvider.get());
    injectAlarmHelper(instance, alarmHelperProvider.get());
    injectChatRepositoryImpl(instance, chatRepositoryImplProvider.get());
    injectRuleLogRepositoryImpl(instance, ruleLogRepositoryImplProvider.get());
    injectRuleRepositoryImpl(instance, ruleRepositoryImplProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAppRepositoryImpl(instance, appRepositoryImplProvider.get());
    injectCbBroadcastReceiver(instance, cbBroadcastReceiverProvider.get());
    injectAppInfoService(instance, appInfoServiceProvider.get());
    injectServiceHelper(instance, serviceHelperProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
  }

  /**
   * Plain field write with no null check, so passing null clears the field; each setter below
   * works the same way for its own field.
   */
  public static void injectCacheManager(BaseApplication instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectDynamicConfig(BaseApplication instance, DynamicConfig dynamicConfig) {
    instance.dynamicConfig = dynamicConfig;
  }

  public static void injectNotificationWriteHelper(BaseApplication instance,
      NotificationWriteHelper notificationWriteHelper) {
    instance.notificationWriteHelper = notificationWriteHelper;
  }

  public static void injectAlarmHelper(BaseApplication instance, AlarmHelper alarmHelper) {
    instance.alarmHelper = alarmHelper;
  }

  public static void injectChatRepositoryImpl(BaseApplication instance,
      ChatRepositoryImpl chatRepositoryImpl) {
    instance.chatRepositoryImpl = chatRepositoryImpl;
  }

  public static void injectRuleLogRepositoryImpl(BaseApplication instance,
      RuleLogRepositoryImpl ruleLogRepositoryImpl) {
    instance.ruleLogRepositoryImpl = ruleLogRepositoryImpl;
  }

  public static void injectRuleRepositoryImpl(BaseApplication instance,
      RuleRepositoryImpl ruleRepositoryImpl) {
    instance.ruleRepositoryImpl = ruleRepositoryImpl;
  }

  public static void injectSharedPreferences(BaseApplication instance,
      SharedPreferences sharedPreferences) {
    // A SharedPreferences object comes from the graph like any other dependency and is not created
    // here.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppRepositoryImpl(BaseApplication instance,
      AppRepositoryImpl appRepositoryImpl) {
    instance.appRepositoryImpl = appRepositoryImpl;
  }

  public static void injectCbBroadcastReceiver(BaseApplication instance,
      CBBroadcastReceiver cbBroadcastReceiver) {
    // The receiver instance is only stored in a field here; registering it is left to other code.
    instance.cbBroadcastReceiver = cbBroadcastReceiver;
  }

  public static void injectAppInfoService(BaseApplication instance, AppInfoService appInfoService) {
    instance.appInfoService = appInfoService;
  }

  public static void injectServiceHelper(BaseApplication instance, ServiceHelper serviceHelper) {
    instance.serviceHelper = serviceHelper;
  }

  public static void injectExceptionHelper(BaseApplication instance,
      ExceptionHelper exceptionHelper) {
    // Last write of the pass; when this returns, every field listed in the constructor has been
    // assigned once.
    instance.exceptionHelper = exceptionHelper;
  }
}
