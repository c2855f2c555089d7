/*
 * Shared relay between OrdersDataSource and a RepositoryInterface. Each public call passes the
 * repository itself as the APIsListener, and the listener overrides forward results and errors to
 * the interface set in initRepository. initRepository must run before any request, because context
 * and anInterface are lateinit and reading them unset throws.
 */
package eu.dortador.courier.data.orders

import android.content.Context

import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.utils.LoginSession

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

class OrdersRepository(private val dataSource: OrdersDataSource) : APIsListener {

    private lateinit var anInterface : RepositoryInterface
    private lateinit var context: Context

    /**
     * Calling this again replaces the target, and because the repository is shared, replies to
     * requests still in flight go to the newest interface.
     */
    fun initRepository(context: Context, anInterface: RepositoryInterface) {
        this.context = context
        this.anInterface = anInterface
    }


    fun getOrders(token:String, body:JSONObject, apiService: APIsInterface, compositeDisposable:CompositeDisposable, code:Int) {
        // Needs the context from initRepository. The session is handed down so that failed order
        // responses can store the driver status.
        val loginSession = LoginSession.getInstance(context)
        dataSource.getOrders(token, body,apiService, compositeDisposable, code, this,loginSession)
    }
    fun getDeliveredOrders(body:JSONObject, apiService: APIsInterface, compositeDisposable:CompositeDisposable, code:Int) {
        dataSource.getDeliveredOrders(body,apiService, compositeDisposable, code, this)
    }
    fun updateOrderStatus(token:String, body:JSONObject, apiService: APIsInterface, compositeDisposable:CompositeDisposable, code:Int) {
        dataSource.updatedOrderStatus(token, body,apiService, compositeDisposable, code, this)
    }
    fun updateDriverStatus(token:String,body:JSONObject, apiService: APIsInterface, compositeDisposable:CompositeDisposable, code:Int) {
        dataSource.updateDriverStatus(token,body,apiService, compositeDisposable, code, this)
    }
    fun logout(token: String, body:JSONObject, apiService: APIsInterface, compositeDisposable:CompositeDisposable, code:Int) {
        dataSource.logout(token, body,apiService, compositeDisposable, code, this)
    }
    override fun onResponseListener(response: Any?, code: Int?) {
        anInterface.onSuccess(response,code)
    }

    /**
     * Receives the message-less failure sent for FAILED order and delivered-orders responses.
     */
    override fun onFailureListener(code: Int?) {
        anInterface.onError(code)
    }

    override fun onFailureListener(errorMessage: String, code: Int?) {
        anInterface.onError(errorMessage,code)
    }

    companion object {
        @Volatile private var instance: OrdersRepository? = null

        /**
         * Double-checked locking on the volatile field creates one instance per process. The
         * dataSource argument is used only on the first call and ignored afterwards.
         */
        fun getInstance(dataSource: OrdersDataSource)=
            instance ?: synchronized(this) {
                instance ?: OrdersRepository(dataSource)
                    .also { instance = it }
            }
    }
}
