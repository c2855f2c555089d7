/*
 * Serves both invoice screens by passing their requests to InvoiceRepository and routing its
 * callbacks into one of two LiveData streams. Each request is tagged INVOICE or DETAILS. The
 * repository hands that code back to onSuccess or onError, which choose the stream; any other code
 * is dropped. Every request gets its own CompositeDisposable inside a shared parent, which
 * onCleared disposes.
 */
package eu.dortador.courier.ui.invoice

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.invoice.InvoiceRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class InvoiceViewModel(private val repository: InvoiceRepository) : ViewModel(),
    RepositoryInterface {
    private val _invoice = MutableLiveData<ListenerResult>()
    val invoice: LiveData<ListenerResult> = _invoice

    private val _invoiceDetails = MutableLiveData<ListenerResult>()
    val invoiceDetails: LiveData<ListenerResult> = _invoiceDetails

    /**
     * Parent of all per-request disposables; null until first needed and again after dispose.
     */
    private var generalCompositeDisposable: CompositeDisposable? = null

    fun initRepository(context: Context) {
        if (generalCompositeDisposable == null) {
            generalCompositeDisposable = CompositeDisposable()
        }
        // Registers this ViewModel as the RepositoryInterface that the repository reports results
        // to.
        repository.initRepository(context, this)
    }

    private fun addDisposable(disposable: Disposable) {
        if (generalCompositeDisposable == null) {
            generalCompositeDisposable = CompositeDisposable()
        }
        generalCompositeDisposable?.add(disposable)
    }

    private fun dispose() {
        generalCompositeDisposable?.dispose()
        // A disposed CompositeDisposable disposes anything added later, so clearing the field lets
        // addDisposable start a fresh one.
        generalCompositeDisposable = null
    }

    fun getInvoices(
        body: JSONObject,
        apiService: APIsInterface
    ) {
        // A separate container per request is added to the parent, so onCleared ends every pending
        // request.
        val compositeDisposable = CompositeDisposable()
        addDisposable(compositeDisposable)
        repository.getInvoices(
            body,
            apiService,
            compositeDisposable,
            INVOICE
        )
    }

    fun getInvoiceDetails(
        body: JSONObject,
        apiService: APIsInterface
    ) {
        val compositeDisposable = CompositeDisposable()
        addDisposable(compositeDisposable)
        repository.getInvoiceDetails(
            body,
            apiService,
            compositeDisposable,
            DETAILS
        )
    }

    override fun onSuccess(response: Any?, code: Int?) {
        when (code) {
            // postValue delivers on the main thread, so the repository may call back from any
            // thread. If several posts land before delivery, observers see only the last.
            INVOICE -> _invoice.postValue(ListenerResult(success = response))

            DETAILS -> _invoiceDetails.postValue(ListenerResult(success = response))
        }
    }

    override fun onError(code: Int?) {
        when (code) {
            INVOICE -> _invoice.postValue(ListenerResult(error = R.string.empty_invoices))

            // Detail failures reuse the same empty_invoices string as the list screen.
            DETAILS -> _invoiceDetails.postValue(ListenerResult(error = R.string.empty_invoices))
        }
    }

    override fun onError(errorMessage: String, code: Int?) {
        when (code) {
            INVOICE -> _invoice.postValue(ListenerResult(errorMessage = errorMessage))

            DETAILS -> _invoiceDetails.postValue(ListenerResult(errorMessage = errorMessage))
        }
    }

    override fun onCleared() {
        super.onCleared()
        dispose()
    }

    companion object {
        const val INVOICE: Int = 0
        const val DETAILS: Int = 1
    }
}
