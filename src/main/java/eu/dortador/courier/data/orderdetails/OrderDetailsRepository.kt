/*
 * Keeps a single repository instance that fetches order details through OrderDetailsDataSource and
 * serves as its listener. Each result is relayed to the RepositoryInterface registered through
 * initRepository, which must be called before a response arrives.
 */
package eu.dortador.courier.data.orderdetails

import android.content.Context
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class OrderDetailsRepository(private val dataSource: OrderDetailsDataSource) :
    APIsListener {

    private lateinit var context: Context
    /**
     * Set only by initRepository; any callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var anInterface: RepositoryInterface

    companion object {

        @Volatile
        private var instance: OrderDetailsRepository? = null

        @Synchronized
        fun getInstance(dataSource: OrderDetailsDataSource): OrderDetailsRepository {
            // The first dataSource passed wins; later calls return the existing instance
            // unchanged.
            return instance ?: OrderDetailsRepository(dataSource).also { instance = it }
        }
    }

    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        this.context = context
        this.anInterface = anInterface
    }

    fun getOrderDetails(
        body: JSONObject,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int
    ) {
        // This repository is the listener, so the data source's results return through the
        // overrides below.
        dataSource.getOrdersDetails(
            body, apiService, compositeDisposable, code, this
        )
    }

    override fun onResponseListener(response: Any?, code: Int?) {
        anInterface.onSuccess(response, code)
    }

    override fun onFailureListener(code: Int?) {
        anInterface.onError(code)
    }

    /**
     * Each failure overload maps onto the matching onError overload, so whether a message was
     * present is kept.
     */
    override fun onFailureListener(errorMessage: String, code: Int?) {
        anInterface.onError(errorMessage, code)
    }
}
