/*
 * Sends an order status update to the server and reports the outcome to an APIsListener, tagging
 * each callback with the caller's code. The org.json body is re-parsed into a Gson JsonObject, and
 * the API call is subscribed on the IO scheduler. Its disposable is added to the caller's
 * CompositeDisposable, so the caller can cancel the request by disposing it.
 */
package eu.dortador.courier.data.neworder

import android.util.Log
import com.google.gson.JsonParser
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.models.Success
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class NewOrderDataSource {

    fun updatedOrderStatus(
        token: String,
        body: JSONObject,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int,
        listener: APIsListener
    ) {
        try {
            // The conversion runs synchronously, so its exceptions reach the catch below rather
            // than the error callback of the subscription.
            val jsonObject = JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(
                apiService.updateOrderStatus(
                    token,
                    "application/json",
                    jsonObject
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response ->
                            when {
                                // Only the response message, not the whole response, goes to the
                                // listener; a success value matching neither constant produces no
                                // callback.
                                response.success == Success.SUCCESS -> listener.onResponseListener(
                                    response.message, code
                                )
                                response.success == Success.FAILED -> listener.onFailureListener(
                                    response.message, code
                                )
                            }
                        },
                        { throwable ->
                            listener.onFailureListener(
                                throwable.message.toString(),
                                code
                            )
                        })
            )
        } catch (e: Exception) {
            // Only synchronous failures land here; they are logged and the listener receives no
            // callback.
            Log.e("NewOrderDataSource", e.message.toString())
        }
    }
}
