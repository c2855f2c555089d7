/*
 * Keeps a single repository instance that forwards order status updates to NewOrderDataSource and
 * acts as its listener. It relays each result to the RepositoryInterface set by initRepository,
 * which must run before any response arrives. A later initRepository call replaces the target, so
 * results go to the latest registrant.
 */
package eu.dortador.courier.data.neworder

import android.content.Context
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class NewOrderRepository(private val dataSource: NewOrderDataSource):
    APIsListener {

    private lateinit var context: Context
    /**
     * Both lateinit fields are set only by initRepository; a callback arriving before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var anInterface: RepositoryInterface

    companion object {

        @Volatile
        private var instance: NewOrderRepository? = null

        @Synchronized
        fun getInstance(dataSource: NewOrderDataSource): NewOrderRepository {
            // Once created, this instance is returned on every later call and the dataSource
            // argument is then ignored.
            return instance ?: NewOrderRepository(dataSource).also { instance = it }
        }
    }

    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        this.context = context
        this.anInterface = anInterface
    }

    fun updateOrderStatus(
        token: String,
        body: JSONObject,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int
    ) {
        // Passes this repository as the listener, so results come back through the overrides
        // below.
        dataSource.updatedOrderStatus(token, body, apiService, compositeDisposable, code, this)
    }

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
