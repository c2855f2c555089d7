/*
 * Sends a JSON request body to the reviews endpoint and reports the outcome to an APIsListener.
 * The body is re-parsed into a Gson JsonObject, the call runs on the RxJava io scheduler, and its
 * subscription is added to the caller's CompositeDisposable. A non-empty result goes to
 * onResponseListener, and an empty result or stream error goes to a failure callback.
 */
package eu.dortador.courier.data.reviews

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class ReviewsDataSource {

    fun getReviews(body: JSONObject, apiService: APIsInterface, compositeDisposable: CompositeDisposable,
                   listener: APIsListener) {
        try {
            // The API takes a Gson JsonObject, so the org.json body is turned into text and parsed
            // again; text that is not a JSON object throws here and is caught below.
            val gsonObject: JsonObject = JsonParser.parseString(body.toString()).asJsonObject
            // No observeOn is applied, so the listener callbacks are not switched to the main
            // thread.
            compositeDisposable.add(
                apiService.getReviewsDetails("application/json", gsonObject)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // An empty review list is reported as a failure
                        if (it.result.isNullOrEmpty()) {
                            listener.onFailureListener()
                        } else {
                            listener.onResponseListener(it)
                        }
                    }, {
                        // Stream errors pass on their message text, which becomes the string
                        // "null" when the throwable has no message.
                        listener.onFailureListener(it.message.toString())
                    })
            )
        } catch (e: Exception) {
            // Only errors thrown while building the request reach this point; they are logged, and
            // the listener receives no callback.
            Log.e("ReviewsDataSource", e.message.toString())
        }
    }
}
