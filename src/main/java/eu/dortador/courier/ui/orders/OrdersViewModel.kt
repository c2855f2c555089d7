/*
 * Starts order, earnings, status and logout requests on OrdersRepository and publishes each
 * outcome through its own LiveData. Each request method makes a fresh CompositeDisposable,
 * registers it under one overall composite, and passes it to the repository with a request code.
 * The repository answers through the RepositoryInterface callbacks with that same code, and the
 * when blocks send the result to the matching LiveData. initRepository gives the repository a
 * context and this object as its listener. Clearing the ViewModel disposes everything registered.
 */
package eu.dortador.courier.ui.orders

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.orders.OrdersRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONObject

class OrdersViewModel(private val repository: OrdersRepository) : ViewModel(), RepositoryInterface {

    /**
     * The parent of every per-request composite. It is created on demand and set back to null once
     * disposed.
     */
    private var generalCompositeDisposable: CompositeDisposable? =
        null // overall Disposable

    /**
     * Each private MutableLiveData is written only by the callbacks below and is exposed as
     * read-only LiveData, so observers cannot post values themselves.
     */
    private val _onGoingOrdersResult = MutableLiveData<ListenerResult>()
    val onGoingOrdersResult: LiveData<ListenerResult> = _onGoingOrdersResult

    private val _deliveredOrdersResult = MutableLiveData<ListenerResult>()
    val deliveredOrdersResult: LiveData<ListenerResult> = _deliveredOrdersResult

    private val _earningsResult = MutableLiveData<ListenerResult>()
    val earningsResult: LiveData<ListenerResult> = _earningsResult

    private val _waitingResult = MutableLiveData<ListenerResult>()
    val waitingResult: LiveData<ListenerResult> = _waitingResult

    private val _waitingResultForHome = MutableLiveData<ListenerResult>()
    val waitingResultForHome: LiveData<ListenerResult> = _waitingResultForHome

    private val _updateOrder = MutableLiveData<ListenerResult>()
    val updateOrder: LiveData<ListenerResult> = _updateOrder

    private val _updateDriver = MutableLiveData<ListenerResult>()
    val updateDriver: LiveData<ListenerResult> = _updateDriver

    private val _logout = MutableLiveData<ListenerResult>()
    val logout: LiveData<ListenerResult> = _logout

    /**
     * Request codes go to the repository and come back in the callbacks. They must stay distinct,
     * because the routing switches only on them.
     */
    companion object {
        const val ON_GOING = 0
        const val DELIVERED = 1
        const val EARNINGS = 2
        const val WAITING = 3
        const val UPDATE = 4
        const val WAITING_HOME = 5
        const val DRIVER_STATUS = 6
        const val LOGOUT = 7
    }

    fun initRepository(context: Context) {
        if (generalCompositeDisposable == null) {
            generalCompositeDisposable = CompositeDisposable()
        }
        //set repository values
        repository.initRepository(context, this)
    }

    /**
     * Creating the composite on demand lets a request register even if initRepository was never
     * called or dispose() has already run.
     */
    private fun addDisposable(disposable: Disposable) {
        if (generalCompositeDisposable == null) {
            generalCompositeDisposable = CompositeDisposable()
        }
        generalCompositeDisposable?.add(disposable)
    }

    /**
     * Disposing the parent also disposes each per-request composite inside it, and with it
     * whatever the repository added. Setting the field to null means addDisposable later builds a
     * new composite instead of adding to a disposed one.
     */
    private fun dispose() {
        // clear all disposables
        generalCompositeDisposable?.dispose()
        generalCompositeDisposable = null
    }

    fun getOnGoingOrders(
        token: String,
        body: JSONObject,
        apiService: APIsInterface
    ) {
        // A separate composite per request gives the repository a container for its subscriptions,
        // and onCleared can cancel those subscriptions.
        val myDisposable = CompositeDisposable()
        addDisposable(myDisposable)
        repository.getOrders(token, body, apiService, myDisposable, ON_GOING)
    }

    fun getDeliveredOrders(body: JSONObject, apiService: APIsInterface) {
        val myDisposable = CompositeDisposable()
        addDisposable(myDisposable)
        repository.getDeliveredOrders(body, apiService, myDisposable, DELIVERED)
    }

    fun getEarnings(body: JSONObject, apiService: APIsInterface) {
        val myDisposable = CompositeDisposable()
        addDisposable(myDisposable)
        // This uses the same repository call as getDeliveredOrders. Only the EARNINGS code
        // differs, so the result lands in earningsResult instead.
        repository.getDeliveredOrders(body, apiService, myDisposable, EARNINGS)
    }

    fun getWaitingOrders(
        token: String,
        body: JSONObject,
        apiService: APIsInterface
    ) {
        val myDisposable = CompositeDisposable()
        addDisposable(myDisposable)
        repository.getOrders(token, body, apiService, myDisposable, WAITING)
    }

    fun getWaitingOrdersForHome(
        token: String,
        body: JSONObject,
        apiService: APIsInterface
    ) {
        val myDisposable = CompositeDisposable()
        addDisposable(myDisposable)
        // This is the same request as getWaitingOrders. The WAITING_HOME code sends the result to
        // a separate LiveData, so two observers do not receive each other's results.
        repository.getOrders(token, body, apiService, myDisposable, WAITING_HOME)
    }

    fun updateOrderStatus(
        token: String,
        body: JSONObject,
        apiService: APIsInterface
    ) {
        val myDisposable = CompositeDisposable()
        addDisposable(myDisposable)
        repository.updateOrderStatus(token, body, apiService, myDisposable, UPDATE)
    }

    fun updateDriverStatus(
        token: String,
        body: JSONObject,
        apiService: APIsInterface
    ) {
        val myDisposable = CompositeDisposable()
        addDisposable(myDisposable)
        repository.updateDriverStatus(token, body, apiService, myDisposable, DRIVER_STATUS)
    }

    fun logout(
        token: String,
        body: JSONObject,
        apiService: APIsInterface
    ) {
        val myDisposable = CompositeDisposable()
        addDisposable(myDisposable)
        repository.logout(token, body, apiService, myDisposable, LOGOUT)
    }

    /**
     * postValue can be called from any thread and hands the value over on the main thread, so
     * callbacks from background work are fine. A null or unknown code posts nothing.
     */
    override fun onSuccess(response: Any?, code: Int?) {
        when (code) {
            ON_GOING -> _onGoingOrdersResult.postValue(ListenerResult(success = response))
            DELIVERED -> _deliveredOrdersResult.postValue(ListenerResult(success = response))
            EARNINGS -> _earningsResult.postValue(ListenerResult(success = response))
            WAITING -> _waitingResult.postValue(ListenerResult(success = response))
            WAITING_HOME -> _waitingResultForHome.postValue(ListenerResult(success = response))
            UPDATE -> _updateOrder.postValue(ListenerResult(success = response))
            DRIVER_STATUS -> _updateDriver.postValue(ListenerResult(success = response))
            LOGOUT -> _logout.postValue(ListenerResult(success = response))
        }
    }

    /**
     * Only list and earnings requests get a fallback string resource. UPDATE, DRIVER_STATUS and
     * LOGOUT match no branch here, so nothing is posted for them.
     */
    override fun onError(code: Int?) {
        when (code) {
            ON_GOING -> _onGoingOrdersResult.postValue(ListenerResult(error = R.string.empty_orders))
            DELIVERED -> _deliveredOrdersResult.postValue(ListenerResult(error = R.string.empty_orders))
            EARNINGS -> _earningsResult.postValue(ListenerResult(error = R.string.empty_earnings))
            WAITING -> _waitingResult.postValue(ListenerResult(error = R.string.empty_orders))
            WAITING_HOME -> _waitingResultForHome.postValue(ListenerResult(error = R.string.empty_orders))
        }
    }

    /**
     * Unlike the code-only overload, this one covers all eight request codes and wraps the
     * repository's message text.
     */
    override fun onError(errorMessage: String, code: Int?) {
        when (code) {
            ON_GOING -> _onGoingOrdersResult.postValue(
                ListenerResult(
                    errorMessage = errorMessage
                )
            )
            DELIVERED -> _deliveredOrdersResult.postValue(
                ListenerResult(
                    errorMessage = errorMessage
                )
            )
            EARNINGS -> _earningsResult.postValue(
                ListenerResult(
                    errorMessage = errorMessage
                )
            )
            WAITING -> _waitingResult.postValue(
                ListenerResult(
                    errorMessage = errorMessage
                )
            )
            WAITING_HOME -> _waitingResultForHome.postValue(
                ListenerResult(
                    errorMessage = errorMessage
                )
            )
            UPDATE -> _updateOrder.postValue(
                ListenerResult(
                    errorMessage = errorMessage
                )
            )
            DRIVER_STATUS -> _updateDriver.postValue(
                ListenerResult(
                    errorMessage = errorMessage
                )
            )
            LOGOUT -> _logout.postValue(
                ListenerResult(
                    errorMessage = errorMessage
                )
            )
        }
    }

    /**
     * Cancels any requests still running when the owning screen's scope ends.
     */
    override fun onCleared() {
        super.onCleared()
        dispose()
    }
}
