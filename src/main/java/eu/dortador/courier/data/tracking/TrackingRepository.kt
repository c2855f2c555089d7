/*
 * Holds one shared repository that hands order status updates to TrackingDataSource with itself as
 * the listener, and relays every result or error unchanged to the RepositoryInterface given in
 * initRepository. initRepository must be called before a response arrives, because anInterface is
 * lateinit.
 */
package eu.dortador.courier.data.tracking

import android.content.Context
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class TrackingRepository(private val dataSource: TrackingDataSource) :
    APIsListener {

    private lateinit var context: Context
    private lateinit var anInterface: RepositoryInterface

    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        this.context = context
        this.anInterface = anInterface
    }


    /**
     * The code argument picks the response shape in the data source: 0 delivers the server
     * message, while 1 delivers true on success and a message-less error on failure.
     */
    fun updateOrderStatus(
        token: String,
        body: JSONObject,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int
    ) {
        dataSource.updatedOrderStatus(
            token = token,
            body = body,
            apiService = apiService,
            compositeDisposable = compositeDisposable,
            code = code,
            listener = this
        )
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

    companion object {
        @Volatile
        private var instance: TrackingRepository? = null

        /**
         * The first call fixes the data source; later calls return the same instance whatever
         * dataSource they pass.
         */
        @Synchronized
        fun getInstance(dataSource: TrackingDataSource) = instance
            ?: TrackingRepository(dataSource).also {
                instance = it
            }
    }

}
