/*
 * Sends the account requests (driver profile, reviews and logout) and routes each reply to an
 * APIsListener. Each method turns its org.json body into a Gson JsonObject and calls the matching
 * APIsInterface method. It subscribes on the io scheduler and adds the subscription to the
 * caller's CompositeDisposable. The caller's code comes back with every callback, so a single
 * listener can tell which request answered.
 */
package eu.dortador.courier.data.myaccount

import android.util.Log

import com.google.gson.JsonParser

import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.models.Success

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class MyAccountDataSource {
    fun getProfile(
        token: String,
        driverId: String,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int,
        listener: APIsListener
    ) {
        // The catch only covers building the body and subscribing; request errors arrive through
        // the second subscribe lambda.
        try {
            // This body is built here from driverId with the fixed action DriverDetails, while
            // getReviews and logout send whatever body the caller supplies.
            val parameters = JSONObject()
            parameters.put("driverid", driverId)
            parameters.put("action", "DriverDetails")

            val jsonObject = JsonParser.parseString(parameters.toString()).asJsonObject

            compositeDisposable.add(apiService.getProfile(token, "application/json", jsonObject)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Profile replies carry the success flag at the top level, while review
                    // replies carry it under result. A FAILED reply reports only the code, with no
                    // message.
                    if (it.success == Success.SUCCESS) {
                        listener.onResponseListener(it, code)
                    } else if (it.success == Success.FAILED) {
                        listener.onFailureListener(code)
                    }
                },{
                    listener.onFailureListener(it.message.toString(), code)
                }))
        } catch (e: Exception) {
            Log.e("MyAccountDataSource", e.message.toString())
        }
    }

    fun getReviews(
        body: JSONObject,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int,
        listener: APIsListener
    ) {
        try {
            val jsonObject = JsonParser.parseString(body.toString()).asJsonObject

            compositeDisposable.add(apiService.getReviews("application/json", jsonObject)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.result.success == Success.SUCCESS) {
                        listener.onResponseListener(it, code)
                    } else if (it.result.success == Success.FAILED) {
                        listener.onFailureListener(code)
                    }
                },{
                    listener.onFailureListener(it.message.toString(), code)
                }))
        } catch (e: Exception) {
            Log.e("MyAccountDataSource", e.message.toString())
        }
    }

    fun logout(
        token: String,
        body: JSONObject,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        code: Int,
        listener: APIsListener
    ) {
        try {
            val jsonObject = JsonParser.parseString(body.toString()).asJsonObject

            compositeDisposable.add(apiService.logout(token, "application/json", jsonObject)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.success.toInt() == Success.SUCCESS) {
                        // Logout gives the listener only the reply's message text, not the whole
                        // reply. Unlike the other two calls, its FAILED branch passes that message
                        // on as well.
                        listener.onResponseListener(it.message, code)
                    } else if (it.success.toInt() == Success.FAILED) {
                        listener.onFailureListener(it.message, code)
                    }
                },{
                    listener.onFailureListener(it.message.toString(), code)
                }))
        } catch (e: Exception) {
            Log.e("MyAccountDataSource", e.message.toString())
        }
    }
}
