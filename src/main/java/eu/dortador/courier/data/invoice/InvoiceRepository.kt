/*
 * Gives callers an invoice API entry point that hides InvoiceDataSource. Each request method
 * passes the repository itself as listener, and each listener callback forwards to the
 * RepositoryInterface set by initRepository. Because anInterface is lateinit, initRepository has
 * to be called before any response or error arrives.
 */
package eu.dortador.courier.data.invoice

import android.content.Context

import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

class InvoiceRepository (private val dataSource: InvoiceDataSource): APIsListener {
    private lateinit var anInterface: RepositoryInterface
    private lateinit var context: Context

    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        this.context = context
        this.anInterface = anInterface
    }

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: InvoiceRepository? = null

        /**
         * This is a synchronized lazy singleton: the first call's dataSource is kept and later
         * arguments are ignored. All callers therefore share one anInterface, and the most recent
         * initRepository call decides where results go.
         */
        @Synchronized
        fun getInstance(dataSource: InvoiceDataSource) =
                instance ?: InvoiceRepository(dataSource).also { instance = it }
    }

    fun getInvoices(body: JSONObject,  apiService: APIsInterface, compositeDisposable: CompositeDisposable, code: Int) {
        dataSource.getInvoices(body, apiService, compositeDisposable, code,this)
    }

    fun getInvoiceDetails(body: JSONObject, apiService: APIsInterface, compositeDisposable: CompositeDisposable, code: Int) {
        dataSource.getInvoiceDetails(body, apiService, compositeDisposable, code,this)
    }

    /**
     * response is the whole invoice response object from the data source, passed on untyped.
     */
    override fun onResponseListener(response: Any?, code: Int?) {
        anInterface.onSuccess(response, code)
    }

    override fun onFailureListener(code: Int?) {
        anInterface.onError(code)
    }

    override fun onFailureListener(errorMessage: String, code: Int?) {
        anInterface.onError(errorMessage, code)
    }
}
