/*
 * Sends an order status update as a JSON body with the given token, and reports the outcome to an
 * APIsListener in a shape chosen by the request code. The org.json body is serialized and parsed
 * into a Gson JsonObject before the request is built. The subscription runs on the io scheduler
 * inside the caller's CompositeDisposable, so disposing it drops the callback.
 */
package eu.dortador.courier.data.tracking

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.models.Success
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class TrackingDataSource {

    fun updatedOrderStatus(
        token: String,
        body: JSONObject,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int,
        listener: APIsListener
    ) {
        try {

            // Converting through the string form gives the API a Gson tree; if parsing throws, the
            // exception is caught below and the request is never sent.
            val gsonObject: JsonObject = JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(
                apiService.updateOrderStatus(token, "application/json", gsonObject)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        // code 0 reports the server message, code 1 only signals the outcome
                        if (response.success == Success.SUCCESS) {
                            // With code 0 the listener receives the server message string, with
                            // code 1 it receives the Boolean true; any other code gets no callback
                            // for a SUCCESS or FAILED result, and only a stream error still
                            // reaches the listener.
                            when (code) {
                                0 -> {
                                    listener.onResponseListener(response.message, code)
                                }
                                1 -> {
                                    listener.onResponseListener(true, code)
                                }
                            }

                        } else if (response.success == Success.FAILED) {
                            when (code) {
                                0 -> {
                                    listener.onFailureListener(response.message, code)
                                }
                                1 -> {
                                    listener.onFailureListener(code)
                                }
                            }
                        }
                    }) { throwable: Throwable ->
                        listener.onFailureListener(throwable.message.toString(), code)
                    }
            )
        } catch (e: Exception) {
            // No listener method is called in this catch, so the caller gets no callback for a
            // parse or setup failure.
            Log.e("SignUpDataSource", e.message.toString())
        }
    }

}
