/*
 * Builds OrdersViewModel from the OrdersRepository instance obtained with a new OrdersDataSource.
 * Any unrelated class makes it throw IllegalArgumentException.
 */
package eu.dortador.courier.ui.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.dortador.courier.data.orders.OrdersDataSource
import eu.dortador.courier.data.orders.OrdersRepository

class OrdersViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also passes when a supertype of OrdersViewModel, such as ViewModel, is requested.
        if (modelClass.isAssignableFrom(OrdersViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OrdersViewModel(
                repository = OrdersRepository.getInstance(OrdersDataSource())
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
