/*
 * Runs the app's background upkeep through WorkManager: each run registers the notification filter
 * service, starts the service through serviceHelper and refreshes CacheManager's cache. The
 * companion functions enqueue this worker either as one named periodic job or as a one-off run.
 * The worker and both launchers save any exception through exceptionHelper instead of letting it
 * escape.
 */
package com.quavoza.chatbin.application.worker

import android.content.Context
import android.util.Log

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.cb.cbtools.data.model.ExceptionRecord
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.service.notification_filter.IFilterService

import java.util.concurrent.TimeUnit

class CbWorker(private val context: Context, params: WorkerParameters) : Worker(context, params) {
    private val TAG = "CbWorker"
    /**
     * Steps run in this order on WorkManager's background thread. An exception in one step skips
     * the steps after it, is saved, and ends the run with Result.failure().
     */
    override fun doWork(): Result {
        return try {
            IFilterService(context).registerService()
            BaseApplication.instance.serviceHelper.startService()
            BaseApplication.instance.cacheManager.updateCache()
            Result.success()
        } catch (e: Exception) {
            BaseApplication.instance.exceptionHelper.saveException(
                ExceptionRecord(
                    e,
                    this.javaClass.name,
                    Thread.currentThread().stackTrace[2].lineNumber
                )
            )
            Result.failure()
        }
    }

    override fun onStopped() {
        Log.d(TAG, "onStopped called for: " + this.id)
        super.onStopped()
    }

    companion object {

        fun startServiceViaWorker(context: Context) {
            try {
                val workManager = WorkManager.getInstance(context)
                // Cancels every request known to this WorkManager before the periodic request is
                // enqueued, including one-time runs queued by startOneTimeWork.
                workManager.cancelAllWork()

                // 16 minutes is just above WorkManager's 15-minute minimum period for periodic
                // work.
                val serviceWork = PeriodicWorkRequest.Builder(
                    CbWorker::class.java,
                    16,
                    TimeUnit.MINUTES,
                ).build()

                // KEEP leaves any unfinished work under this unique name in place and drops the
                // new request.
                workManager.enqueueUniquePeriodicWork(
                    "StartMyServiceViaWorker",
                    ExistingPeriodicWorkPolicy.KEEP,
                    serviceWork
                )
            } catch (e: Exception) {
                BaseApplication.instance.exceptionHelper.saveException(
                    ExceptionRecord(
                        e,
                        this.javaClass.name,
                        Thread.currentThread().stackTrace[2].lineNumber
                    )
                )
            }
        }


        fun startOneTimeWork(context: Context) {
            try {
                val workManager = WorkManager.getInstance(context)

                val serviceWork = OneTimeWorkRequest.Builder(
                    CbWorker::class.java,
                ).build()

                // Plain enqueue uses no unique name, so each call adds another independent run
                // next to the periodic job.
                workManager.enqueue(serviceWork)
            } catch (e: Exception) {
                BaseApplication.instance.exceptionHelper.saveException(
                    ExceptionRecord(
                        e,
                        this.javaClass.name,
                        Thread.currentThread().stackTrace[2].lineNumber
                    )
                )
            }
        }

    }


}
