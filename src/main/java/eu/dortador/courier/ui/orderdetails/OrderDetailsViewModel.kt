/*
 * Holds the order-details state for OrderDetailsActivity. It forwards requests to
 * OrderDetailsRepository and, as the repository's RepositoryInterface listener, turns each
 * callback into a ListenerResult posted on orderDetails. Subscriptions go into one
 * CompositeDisposable that is shared across requests and disposed when the view model is cleared.
 * The activity calls initRepository before each getOrderDetails.
 */
package eu.dortador.courier.ui.orderdetails

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.orderdetails.OrderDetailsRepository
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class OrderDetailsViewModel(
    private val repository: OrderDetailsRepository,
) : ViewModel(), RepositoryInterface {

    companion object {
        /**
         * Every request is sent with this code; the callbacks below ignore the code they receive.
         */
        const val DETAILS = 0
    }

    private var compositeDisposable = CompositeDisposable()

    private val _orderDetails = MutableLiveData<ListenerResult>()
    val orderDetails: LiveData<ListenerResult> = _orderDetails

    /**
     * The container is kept across calls, so subscriptions made before and after a resume are all
     * disposed in onCleared.
     */
    fun initRepository(context: Context) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new container
        // is needed before further requests.
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
        repository.initRepository(context = context, anInterface = this)
    }

    fun getOrderDetails(body: JSONObject, apiService: APIsInterface) {
        repository.getOrderDetails(
            body = body,
            apiService = apiService,
            compositeDisposable = compositeDisposable,
            code = DETAILS
        )
    }

    /**
     * postValue may be called from any thread. Each callback here sets exactly one ListenerResult
     * field, which the activity's observer depends on when it picks a branch.
     */
    override fun onSuccess(response: Any?, code: Int?) {
        _orderDetails.postValue(ListenerResult(success = response))
    }

    override fun onError(errorMessage: String, code: Int?) {
        _orderDetails.postValue(ListenerResult(errorMessage = errorMessage))
    }

    /**
     * A failure without a message posts the generic retry message.
     */
    override fun onError(code: Int?) {
        _orderDetails.postValue(ListenerResult(error = R.string.please_try_again))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
