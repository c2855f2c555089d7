/*
 * Sends a driver's login request and reports the outcome to an APIsListener. The credentials,
 * device id and vehicle type are put into an org.json object, which is turned into a Gson
 * JsonObject and posted through APIsInterface.login. The subscription is added to the caller's
 * CompositeDisposable, so disposing it cancels the request.
 */
package eu.dortador.courier.data.login

import android.util.Log

import com.google.gson.JsonParser

import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.models.Success

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class LoginDataSource {
    fun login(
        username: String,
        password: String,
        deviceId: String,
        apiService: APIsInterface,
        compositeDisposable: CompositeDisposable,
        listener: APIsListener,
        vehicle_type: Int
    ) {
        try {
            // device_name is always the fixed text Android; the other four values come from the
            // arguments.
            val parameters = JSONObject()
            parameters.put("username", username)
            parameters.put("password", password)
            parameters.put("device_name", "Android")
            parameters.put("device_id", deviceId)
            parameters.put("vehicle_type", vehicle_type)

            val jsonObject = JsonParser.parseString(parameters.toString()).asJsonObject

            compositeDisposable.add(apiService.login("application/json", jsonObject)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A result code other than SUCCESS or FAILED reaches neither listener method.
                if (it.result.success == Success.SUCCESS) {
                    listener.onResponseListener(it)
                } else if (it.result.success == Success.FAILED) {
                    listener.onFailureListener(it.result.message)
                }
            },{
                listener.onFailureListener(it.message.toString())
            }))
        } catch (e: Exception) {
            Log.e("LoginDataSource", e.message.toString())
        }
    }
}
