/*
 * Supplies singletons for the app's helpers and the settings screen, each built from the
 * application Context plus the other bindings it needs. CacheManager asks for the concrete
 * AppRepositoryImpl and RuleRepositoryImpl types, not the RuleRepository interface bound in
 * RuleModule. The settings are one DynamicConfig with three categories of rows, backed by the
 * default SharedPreferences. Each row's key, title and summary are read from string resources.
 */
package com.quavoza.chatbin.application.di

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.cb.cbtools.dynamic.DynamicConfig
import com.cb.cbtools.dynamic.data.ActionType
import com.cb.cbtools.dynamic.data.Preference
import com.cb.cbtools.dynamic.data.PreferenceAction
import com.cb.cbtools.dynamic.data.PreferenceCategory
import com.cb.cbtools.dynamic.data.PreferenceIcon
import com.cb.cbtools.dynamic.data.PreferenceType
import com.cb.cbtools.notifications.NotificationUtil
import com.quavoza.chatbin.R
import com.quavoza.chatbin.application.data.repository.AppRepositoryImpl
import com.quavoza.chatbin.application.data.repository.RuleRepositoryImpl
import com.quavoza.chatbin.base_components.AlarmHelper
import com.quavoza.chatbin.base_components.CacheManager
import com.quavoza.chatbin.base_components.NotificationWriteHelper
import com.quavoza.chatbin.base_components.ServiceHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The app's shared helpers, its preferences and its settings. */
@Module
@InstallIn(SingletonComponent::class)
class CBModule {
    /**
     * Singleton, so every user shares one CacheManager holding the same two repository objects it
     * was built with.
     */
    @Provides
    @Singleton
    fun providesCacheManager(
        @ApplicationContext context: Context,
        appRepositoryImpl: AppRepositoryImpl,
        ruleRepositoryImpl: RuleRepositoryImpl
    ): CacheManager = CacheManager(context, appRepositoryImpl, ruleRepositoryImpl)

    /**
     * The cast throws, rather than passing on null, if the alarm service lookup gives nothing.
     */
    @Provides
    @Singleton
    fun providesAlarmHelper(@ApplicationContext context: Context): AlarmHelper =
        AlarmHelper(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Takes both the Context and the notification service from that Context, with NotificationUtil
     * supplied by another binding.
     */
    @Provides
    @Singleton
    fun providesNotificationWriteHelper(
        @ApplicationContext context: Context,
        notificationUtil: NotificationUtil
    ): NotificationWriteHelper = NotificationWriteHelper(
        context, context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager, notificationUtil
    )

    @Provides
    @Singleton
    fun providesServiceHelper(@ApplicationContext context: Context): ServiceHelper = ServiceHelper(context)

    /** The default preferences: the ones that the settings' switches and ServiceHelper use. */
    @Provides
    fun providesSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Singleton, so all resource strings below are read once, when the config is first requested,
     * in whatever locale the application Context has at that moment.
     */
    @Provides
    @Singleton
    fun providesDynamicConfig(
        @ApplicationContext context: Context,
        sharedPreferences: SharedPreferences
    ): DynamicConfig {
        // Shared row builder: key, title and summary are resource ids turned into strings. Rows
        // given no action get an empty PreferenceAction, a type of NONE and no show expression.
        fun item(key: Int, title: Int, summary: Int, icon: String, action: PreferenceAction = PreferenceAction(),
                 type: PreferenceType = PreferenceType.NONE, showExpression: String? = null) = Preference(
            context.getString(key), context.getString(title), context.getString(summary), type, action,
            PreferenceIcon(imageVector = icon), showExpression
        )
        // The foreground key's text doubles as the show expression for the two foreground rows
        // below.
        val foreground = context.getString(R.string.key_foreground)
        // Rows appear in list order. Both foreground rows use the same key and title and differ in
        // summary and in showExpression, which is the key for one and the key behind a '!' for the
        // other. The last row reads the first entry of R.array.other_apps, so that array must not
        // be empty or building the config throws.
        return DynamicConfig(
            context.getString(R.string.app_name), sharedPreferences, listOf(
                PreferenceCategory(
                    context.getString(R.string.notification_header), listOf(
                        item(R.string.key_notification_access, R.string.title_notification_access,
                            R.string.summary_notification_access, "Notifications", PreferenceAction(ActionType.NOTIFICATION_ACCESS)),
                        item(R.string.key_notification, R.string.title_notification, R.string.summary_notification,
                            "Notifications", type = PreferenceType.SWITCH),
                        item(R.string.key_foreground, R.string.title_foreground, R.string.summary_foreground_on,
                            "Notifications", type = PreferenceType.SWITCH, showExpression = foreground),
                        item(R.string.key_foreground, R.string.title_foreground, R.string.summary_foreground_off,
                            "Notifications", type = PreferenceType.SWITCH, showExpression = "!$foreground")
                    )
                ),
                PreferenceCategory(
                    context.getString(R.string.tools_header), listOf(
                        item(R.string.key_battery_optimization, R.string.title_battery_optimization,
                            R.string.summary_battery_optimization, "BatteryFull", PreferenceAction(ActionType.BATTERY_OPTIMIZATION)),
                        item(R.string.key_auto_start, R.string.title_auto_start, R.string.summary_auto_start,
                            "Apps", PreferenceAction(ActionType.APP_DETAILS))
                    )
                ),
                PreferenceCategory(
                    context.getString(R.string.about_header), listOf(
                        item(R.string.key_share, R.string.title_share, R.string.summary_share, "Share", PreferenceAction(ActionType.SHARE)),
                        item(R.string.key_other_apps, R.string.title_other_apps, R.string.summary_other_apps,
                            "Shop", PreferenceAction(ActionType.PLAY_STORE, context.resources.getStringArray(R.array.other_apps)[0]))
                    )
                )
            )
        )
    }
}
