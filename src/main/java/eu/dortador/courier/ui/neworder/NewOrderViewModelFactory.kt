/*
 * Builds the new-order screen's view model for ViewModelProvider, using a repository from
 * NewOrderRepository.getInstance over a new NewOrderDataSource.
 */
package eu.dortador.courier.ui.neworder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import eu.dortador.courier.data.neworder.NewOrderDataSource
import eu.dortador.courier.data.neworder.NewOrderRepository

class NewOrderViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only NewOrderViewModel or one of its supertypes passes this check; any other class
        // reaches the exception below.
        if (modelClass.isAssignableFrom(NewOrderViewModel::class.java)) return NewOrderViewModel(
            repository = NewOrderRepository.getInstance(NewOrderDataSource())
        ) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
