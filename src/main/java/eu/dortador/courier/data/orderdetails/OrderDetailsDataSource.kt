/*
 * Requests order details from the server and reports the outcome to an APIsListener, tagged with
 * the caller's code. The body is re-parsed into a Gson JsonObject, the call is subscribed on the
 * IO scheduler, and its disposable joins the caller's CompositeDisposable for cancellation.
 */
package eu.dortador.courier.data.orderdetails

import android.util.Log
import com.google.gson.JsonParser
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.models.Success
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class OrderDetailsDataSource {

    fun getOrdersDetails(
        body: JSONObject,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int,
        listener: APIsListener
    ) {
        try {
            val jsonObject = JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(
                apiService.getOrderDetails(
                    "application/json",
                    jsonObject
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response ->
                            when {
                                // On success the whole response object is passed on, not just a
                                // message; a FAILED result uses the code-only failure callback, so
                                // no message reaches the listener.
                                response.success == Success.SUCCESS.toString() -> listener.onResponseListener(response, code)
                                response.success == Success.FAILED.toString() -> listener.onFailureListener(code)
                            }
                        },
                        {
                            // Stream errors report the throwable's message; a null message becomes
                            // the text "null".
                            listener.onFailureListener(it.message.toString(), code)
                        })
            )
        } catch (e: Exception) {
            // Synchronous conversion errors are only logged; the listener gets no callback.
            Log.e("OrderDetailsDataSource", e.message.toString())
        }
    }
}
