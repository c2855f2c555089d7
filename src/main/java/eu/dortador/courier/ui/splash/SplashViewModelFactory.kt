/*
 * Builds SplashViewModel around SplashRepository.getInstance with a new SplashDataSource. A
 * request for any other ViewModel class throws IllegalArgumentException.
 */
package eu.dortador.courier.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import eu.dortador.courier.data.splash.SplashDataSource
import eu.dortador.courier.data.splash.SplashRepository

class SplashViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        if (modelClass.isAssignableFrom(SplashViewModel::class.java))
            return SplashViewModel(
                SplashRepository.getInstance(SplashDataSource())
            ) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
