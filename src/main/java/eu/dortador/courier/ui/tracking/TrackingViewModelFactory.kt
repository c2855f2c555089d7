/*
 * Gives ViewModelProvider a TrackingViewModel backed by TrackingRepository.getInstance over a new
 * TrackingDataSource. Asking for a class that is neither TrackingViewModel nor one of its
 * supertypes throws IllegalArgumentException.
 */
package eu.dortador.courier.ui.tracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import eu.dortador.courier.data.tracking.TrackingDataSource
import eu.dortador.courier.data.tracking.TrackingRepository

class TrackingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TrackingViewModel::class.java)) return TrackingViewModel(
            repository = TrackingRepository.getInstance(TrackingDataSource())
        ) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
