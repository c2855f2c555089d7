/*
 * Hilt application root, which sets up dependency injection for the app's Android components.
 */
package eu.dortador.courier.ui.base

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {

    override fun onCreate() {
        super.onCreate()
    }

}
