/*
 * Sets up the process when the app starts. After injection fills the fields, onCreate publishes
 * the instance and prepares notifications and the receiver. It then seeds the app list once,
 * starts the background work, and finally flushes CacheManager. The companion lets code without a
 * Context reach the application, and isInit tells whether that point has been reached.
 */
package com.quavoza.chatbin

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import com.cb.cbtools.dynamic.DynamicConfig
import com.cb.cbtools.service.AppInfoService
import com.cb.cbtools.service.ExceptionHelper
import com.quavoza.chatbin.application.data.model.SelectedApp
import com.quavoza.chatbin.application.data.repository.AppRepositoryImpl
import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl
import com.quavoza.chatbin.application.data.repository.RuleLogRepositoryImpl
import com.quavoza.chatbin.application.data.repository.RuleRepositoryImpl
import com.quavoza.chatbin.application.receiver.CBBroadcastReceiver
import com.quavoza.chatbin.application.util.common.AppUtil
import com.quavoza.chatbin.application.util.common.NotificationHelper
import com.quavoza.chatbin.application.worker.CbWorker
import com.quavoza.chatbin.base_components.AlarmHelper
import com.quavoza.chatbin.base_components.CacheManager
import com.quavoza.chatbin.base_components.NotificationWriteHelper
import com.quavoza.chatbin.base_components.ServiceHelper
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: Hilt fills the fields below (in this order, BaseApplication_MembersInjector) in
 * super.onCreate(); instance is set once they are all there. WorkManager starts on its first use,
 * with the default configuration.
 */
@HiltAndroidApp(Application::class)
class BaseApplication : Hilt_BaseApplication(), Configuration.Provider {
    @Inject lateinit var cacheManager: CacheManager
    @Inject lateinit var dynamicConfig: DynamicConfig
    @Inject lateinit var notificationWriteHelper: NotificationWriteHelper
    @Inject lateinit var alarmHelper: AlarmHelper
    @Inject lateinit var chatRepositoryImpl: ChatRepositoryImpl
    @Inject lateinit var ruleLogRepositoryImpl: RuleLogRepositoryImpl
    @Inject lateinit var ruleRepositoryImpl: RuleRepositoryImpl
    /**
     * JvmName renames the getter so it does not clash with getSharedPreferences below, which has
     * the same JVM signature.
     */
    @Inject @get:JvmName("sharedPreferences") lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var appRepositoryImpl: AppRepositoryImpl
    @Inject lateinit var cbBroadcastReceiver: CBBroadcastReceiver
    /**
     * Renamed for the same reason, against getAppInfoService.
     */
    @Inject @get:JvmName("appInfoService") lateinit var appInfoService: AppInfoService
    @Inject lateinit var serviceHelper: ServiceHelper
    @Inject lateinit var exceptionHelper: ExceptionHelper

    /**
     * No worker factory is set, so WorkManager creates workers with its default factory.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    fun getSharedPreferences(): SharedPreferences = sharedPreferences

    fun getAppInfoService(): AppInfoService = appInfoService

    override fun onCreate() {
        // Must come first: the base class injects the fields here, and every later line reads
        // them.
        super.onCreate()
        // Set right after injection, so isInit turning true means the fields are ready, though the
        // rest of this setup may still be pending.
        instance = this
        NotificationHelper.initializeChannels(this)
        // Not exported, so only broadcasts from this app reach the receiver, which stays
        // registered on the application.
        ContextCompat.registerReceiver(this, cbBroadcastReceiver, CBBroadcastReceiver.intentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)
        // the first run follows the starter apps
        AppUtil.updatePreferenceFlag("starterPack") {
            // Each package gets its index as its priority, starting at 0, and an id of 0 leaves
            // the key to the table's AUTOINCREMENT.
            appRepositoryImpl.insertApps(AppUtil.starterPackArray().mapIndexed { index, packageName -> SelectedApp(0, packageName, index) })
        }
        CbWorker.startServiceViaWorker(this)
        serviceHelper.startService()
        // the alarms that CacheManager left while the application was not yet initialised
        cacheManager.updateCache()
    }

    companion object {
        /**
         * JvmName gives Java callers instance(), so the getter does not clash with getInstance.
         */
        @get:JvmName("instance")
        lateinit var instance: BaseApplication

        fun getInstance(): BaseApplication = instance

        /**
         * Checks the lateinit field without throwing, for code that may run before onCreate has
         * set it.
         */
        fun isInit(): Boolean = this::instance.isInitialized
    }
}
