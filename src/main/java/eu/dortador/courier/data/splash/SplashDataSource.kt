/*
 * Fetches the app configuration and the translations through the API service on the io scheduler,
 * and reports each outcome to an APIsListener together with the caller's request code. Both
 * methods add their subscription to the caller's CompositeDisposable, so disposing it cancels a
 * pending request and no listener call follows. A response whose result flag is SUCCESS goes to
 * onResponseListener as the whole response object. FAILED goes to onFailureListener with the
 * server message, and a stream error goes there with the throwable's message.
 */
package eu.dortador.courier.data.splash

import android.util.Log
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.models.Success
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SplashDataSource {

    fun getAppConfigurations(
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int,
        listener: APIsListener
    ) {
        // Only exceptions thrown while building or subscribing the request land in the catch; they
        // are reported through the onFailureListener overload that takes no message.
        try {
            // No observeOn is applied, so callbacks are not moved to the main thread here; a
            // throwable with a null message is reported as the text "null", because toString is
            // called on the nullable message.
            compositeDisposable.add(
                apiService.getAppConfigurations()
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        if (response.result.success == Success.SUCCESS) {
                            listener.onResponseListener(response, code)

                        } else if (response.result.success == Success.FAILED) {
                            listener.onFailureListener(response.result.message, code)
                        }
                    }) { throwable: Throwable ->
                        listener.onFailureListener(throwable.message.toString(), code)
                    }
            )
        } catch (e: Exception) {
            Log.e("SplashDataSource", "getAppConfigurations: ", e)
            listener.onFailureListener(code)
        }
    }

    /**
     * Follows the same flow and callback rules as getAppConfigurations, with language forwarded to
     * apiService.getTranslations.
     */
    fun getTranslations(
        language: String,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int,
        listener: APIsListener
    ) {
        try {
            compositeDisposable.add(
                apiService.getTranslations(language)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        if (response.result.success == Success.SUCCESS) {
                            listener.onResponseListener(response, code)

                        } else if (response.result.success == Success.FAILED) {
                            listener.onFailureListener(response.result.message, code)
                        }
                    }) { throwable: Throwable ->
                        listener.onFailureListener(throwable.message.toString(), code)
                    }
            )
        } catch (e: Exception) {
            Log.e("SplashDataSource", "getAppConfigurations: ", e)
            listener.onFailureListener(code)
        }
    }

}
