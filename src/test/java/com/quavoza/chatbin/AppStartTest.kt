package com.quavoza.chatbin

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The real application from the manifest, with the Hilt graph that it builds. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsWithItsGraph() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        assertTrue(BaseApplication.isInit())
        assertEquals(app, BaseApplication.getInstance())
        // every injected field is set (a lateinit field throws when it is not)
        listOf(
            app.cacheManager, app.dynamicConfig, app.notificationWriteHelper, app.alarmHelper, app.chatRepositoryImpl,
            app.ruleLogRepositoryImpl, app.ruleRepositoryImpl, app.sharedPreferences, app.appRepositoryImpl,
            app.cbBroadcastReceiver, app.appInfoService, app.serviceHelper, app.exceptionHelper
        ).forEach { assertTrue(it != null) }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("StartMyServiceViaWorker").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }
}
