/*
 * Posts a sign-up JSON body to the API and reports the result to an APIsListener. It converts the
 * body to a Gson JsonObject, runs the call on the RxJava io scheduler and registers the
 * subscription in the caller's CompositeDisposable. A SUCCESS status forwards the whole response,
 * and a FAILED status forwards the server's own message as a failure.
 */
package eu.dortador.courier.data.signup

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.models.Success
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class SignUpDataSource {

    fun signUp(body: JSONObject, apiService: APIsInterface, compositeDisposable: CompositeDisposable,
                   listener: APIsListener) {
        try {
            val gsonObject: JsonObject = JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(
                apiService.signUp("application/json", gsonObject)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // A status other than SUCCESS or FAILED triggers neither callback.
                        if (it.result.success == Success.SUCCESS) {
                            listener.onResponseListener(it)
                        } else if (it.result.success == Success.FAILED) {
                            listener.onFailureListener(it.result.message)
                        }
                    }, {
                        // Transport or stream errors pass their message text, which becomes "null"
                        // when the throwable has none.
                        listener.onFailureListener(it.message.toString())
                    })
            )
        } catch (e: Exception) {
            // Errors raised while building the request are only logged; the listener is not
            // called.
            Log.e("SignUpDataSource", e.message.toString())
        }
    }
}
