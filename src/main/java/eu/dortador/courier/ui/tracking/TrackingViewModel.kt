/*
 * Sends order status changes through TrackingRepository and exposes each outcome as LiveData for
 * the tracking screen. reportStatus and updateOrderStatus call the same repository method and
 * differ only in the request code they pass. The repository answers through the
 * RepositoryInterface callbacks here, and each callback routes the answer to the LiveData that
 * matches its code. Both requests share one CompositeDisposable, which is disposed when the
 * ViewModel is cleared.
 */
package eu.dortador.courier.ui.tracking

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.tracking.TrackingRepository

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

/**
 * Reports a stuck order through reportStatus and moves an order on through updateOrder.
 */
class TrackingViewModel(private val repository: TrackingRepository) : ViewModel(), RepositoryInterface {

    companion object {
        // The repository answers code 0 with the server message and code 1 with true
        const val REPORT = 0
        const val UPDATE = 1
    }

    /**
     * This is a var because a disposed CompositeDisposable disposes anything added to it at once,
     * so initRepository swaps in a new one in that case.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Written with postValue, so callbacks may arrive on any thread; only the read-only view is
     * exposed.
     */
    private val _reportStatus = MutableLiveData<ListenerResult>()
    val reportStatus: LiveData<ListenerResult> = _reportStatus

    private val _updateOrder = MutableLiveData<ListenerResult>()
    val updateOrder: LiveData<ListenerResult> = _updateOrder

    fun initRepository(context: Context) {
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        repository.initRepository(context, this)
    }

    fun reportStatus(token: String, body: JSONObject, apiService: APIsInterface) =
        repository.updateOrderStatus(token, body, apiService, compositeDisposable, REPORT)

    fun updateOrderStatus(token: String, body: JSONObject, apiService: APIsInterface) =
        repository.updateOrderStatus(token, body, apiService, compositeDisposable, UPDATE)

    /**
     * Codes other than REPORT and UPDATE, including null, are dropped.
     */
    override fun onSuccess(response: Any?, code: Int?) {
        when (code) {
            REPORT -> _reportStatus.postValue(ListenerResult(success = response))
            UPDATE -> _updateOrder.postValue(ListenerResult(success = response))
        }
    }

    // Only code 1 fails without a message
    override fun onError(code: Int?) {
        if (code == UPDATE) _updateOrder.postValue(ListenerResult(error = R.string.please_try_again))
    }

    override fun onError(errorMessage: String, code: Int?) {
        when (code) {
            REPORT -> _reportStatus.postValue(ListenerResult(errorMessage = errorMessage))
            UPDATE -> _updateOrder.postValue(ListenerResult(errorMessage = errorMessage))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels requests still in flight, so no callback posts after the screen is
        // gone.
        compositeDisposable.dispose()
    }
}
