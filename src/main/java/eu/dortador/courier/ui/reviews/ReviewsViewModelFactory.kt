/*
 * Creates ReviewsViewModel for ViewModelProvider, backed by ReviewsRepository.getInstance over a
 * new ReviewsDataSource. Asking for any other class throws IllegalArgumentException.
 */
package eu.dortador.courier.ui.reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.dortador.courier.data.reviews.ReviewsDataSource
import eu.dortador.courier.data.reviews.ReviewsRepository

class ReviewsViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ReviewsViewModel::class.java)) {
            return ReviewsViewModel(ReviewsRepository.getInstance(ReviewsDataSource())) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
