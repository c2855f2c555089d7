/*
 * Fetches the FCM registration token and stores it in LoginSession, tells whether this app's
 * process is in the foreground, and plays the default notification sound. Token fetching is
 * asynchronous: getCurrentToken returns at once, and addDevice runs later from the Firebase
 * completion listener. The other helpers are independent, synchronous calls on the given Context.
 */
package eu.dortador.courier.utils

import android.app.ActivityManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

object NotificationsUtils {
    /**
     * Nothing is returned. A successful result is saved later through addDevice, and a failure is
     * only logged, so any stored token stays.
     */
    fun getCurrentToken(context: Context) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(object : OnCompleteListener<String> {
                override fun onComplete(task: Task<String>) {
                    if (!task.isSuccessful) {
                        Log.e("NotificationUtils", "Fetching FCM registration token failed", task.exception)
                        return
                    }
                    // Get new FCM registration token
                    val token: String? = task.result
                    addDevice(token, context)
                }
            })
    }

    /**
     * A null or empty token is dropped, so it cannot overwrite a token already stored.
     */
    fun addDevice(fcmToken: String?, context: Context) {
        if (fcmToken != null && fcmToken.isNotEmpty()) {
            LoginSession.getInstance(context).saveFCMToken(fcmToken)
        }
    }

    /**
     * Starts from true and flips to false only on a match. Above API 20, any foreground process
     * whose package list has this package counts. Older versions compare the package of the top
     * task's top activity.
     */
    fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            val runningProcesses =
                activityManager.runningAppProcesses
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
        } else {
            val taskInfo =
                activityManager.getRunningTasks(1)
            val componentInfo = taskInfo[0].topActivity
            if (componentInfo!!.packageName == context.packageName) {
                isInBackground = false
            }
        }
        return isInBackground
    }

    /**
     * Plays the default notification ringtone once; any exception is printed and swallowed, so
     * callers never see a failure.
     */
    fun playNotificationSound(context: Context) {
        try {
            val soundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val ringtone =
                RingtoneManager.getRingtone(context, soundUri)
            ringtone.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
