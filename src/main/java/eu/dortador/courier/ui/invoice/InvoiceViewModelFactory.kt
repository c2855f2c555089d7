/*
 * Creates InvoiceViewModel for ViewModelProvider, giving it the repository from
 * InvoiceRepository.getInstance with a new InvoiceDataSource. Any other class throws
 * IllegalArgumentException.
 */
package eu.dortador.courier.ui.invoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import eu.dortador.courier.data.invoice.InvoiceDataSource
import eu.dortador.courier.data.invoice.InvoiceRepository

class InvoiceViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of InvoiceViewModel.
        if (modelClass.isAssignableFrom(InvoiceViewModel::class.java)) {
            return InvoiceViewModel(
                InvoiceRepository.getInstance(InvoiceDataSource())
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
