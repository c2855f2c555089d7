/*
 * Keeps the login token fresh in the background: enqueueRefreshTokenWorker schedules this worker
 * hourly under one unique name, and each run sends LoginSession's token, user id and FCM token to
 * the API's refresh call.
 */
package eu.dortador.courier.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.utils.LoginSession
import java.util.concurrent.TimeUnit

class RefreshTokenWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    private val loginSession = LoginSession.getInstance(appContext)
    /**
     * Returns whatever result holds once subscribe returns; it starts as success, and the error
     * callback switches it to retry, which asks WorkManager to run the job again.
     */
    override fun doWork(): Result {
        var result = Result.success()
        APIsClient.client.refreshToken(
            loginSession.token,
            loginSession.userId,
            loginSession.fcmToken
        )
            .subscribe(
                { result = Result.success() },
                { result = Result.retry() }
            )
        return result
    }

    companion object {
        fun enqueueRefreshTokenWorker(context: Context) {
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val myWorkRequest = PeriodicWorkRequest.Builder(
                RefreshTokenWorker::class.java,
                1,
                TimeUnit.HOURS
            ).setConstraints(constraints).build()
            // With REPLACE, each call cancels any queued job with this name and starts a new
            // hourly schedule, so only one such schedule exists.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "RefreshTokenWorker",
                ExistingPeriodicWorkPolicy.REPLACE,
                myWorkRequest
            )
        }
    }
}
