/*
 * Builds OrderDetailsViewModel for ViewModelProvider, giving it a repository obtained from
 * OrderDetailsRepository.getInstance with a new OrderDetailsDataSource.
 */
package eu.dortador.courier.ui.orderdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import eu.dortador.courier.data.orderdetails.OrderDetailsDataSource
import eu.dortador.courier.data.orderdetails.OrderDetailsRepository

class OrderDetailsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only OrderDetailsViewModel or one of its supertypes passes this check; any other
        // requested class reaches the exception below.
        if (modelClass.isAssignableFrom(OrderDetailsViewModel::class.java)) return OrderDetailsViewModel(
            repository = OrderDetailsRepository.getInstance(OrderDetailsDataSource())
        ) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
