/*
 * Sends courier order and account requests through the supplied APIsInterface and reports each
 * result to an APIsListener, tagged with the caller's request code. Every method takes the same
 * path: it re-parses the org.json body into a Gson JsonObject and subscribes the call on the io
 * scheduler. It adds the disposable to the caller's CompositeDisposable so the caller can dispose
 * it, then lets the response's success flag pick the listener callback. Only getOrders also writes
 * to LoginSession, storing the driver status carried by a failed response.
 */
package eu.dortador.courier.data.orders

import android.util.Log

import com.google.gson.JsonParser

import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.models.Success
import eu.dortador.courier.utils.LoginSession

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class OrdersDataSource {

    /**
     * The code argument is passed unchanged into every callback, so one listener can tell
     * concurrent requests apart. A response whose success is neither SUCCESS nor FAILED triggers
     * no callback at all.
     */
    fun getOrders(token: String, body:JSONObject, apiService: APIsInterface, compositeDisposable:CompositeDisposable, code:Int, listener: APIsListener, loginSession: LoginSession) {
        try {
            // The API takes a Gson JsonObject, so the org.json body is printed as JSON text and
            // parsed back, which yields an object for asJsonObject.
            val jsonObject= JsonParser.parseString(body.toString()).asJsonObject
            // No observeOn follows, so callbacks run on whichever thread the upstream emits on,
            // not necessarily the main thread. Listeners that touch views must switch threads
            // themselves.
            compositeDisposable.add(apiService.getOnGoingOrders(token,"application/json", jsonObject)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == Success.SUCCESS) {
                        // Success hands the whole response object on, while the status-update and
                        // logout methods pass only its message.
                        listener.onResponseListener(response,code)
                    } else if (response.success == Success.FAILED) {
                        // Keep the stored driver status in sync with what the server reports
                        if (response.driverStatus !=null) {
                            loginSession.saveUserStatus(response.driverStatus.toString())
                        }
                        listener.onFailureListener(code)
                    }
                }){ throwable -> listener.onFailureListener(throwable.message.toString(),code)})
        }
        catch (e:Exception) {
            // Only exceptions raised while building or subscribing the call land here, and the
            // listener is not told about them. Errors after subscription reach the throwable
            // lambda instead, where a null message becomes the text "null".
            Log.e("OrdersDataSource", e.message.toString())
        }

    }

    /**
     * Same flow as getOrders but with no token argument and no LoginSession update.
     */
    fun getDeliveredOrders(body:JSONObject, apiService: APIsInterface, compositeDisposable:CompositeDisposable, code:Int, listener: APIsListener) {
        try {
            val jsonObject= JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(apiService.getDeliveredOrders("application/json", jsonObject)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == Success.SUCCESS) {
                        listener.onResponseListener(response,code)
                    } else if (response.success == Success.FAILED) {
                        listener.onFailureListener(code)
                    }
                }){ throwable -> listener.onFailureListener(throwable.message.toString(),code)})
        }
        catch (e:Exception) {
            Log.e("OrdersDataSource", e.message.toString())
        }
    }

    /**
     * Both outcomes pass response.message, so the listener gets the server's text for success and
     * for FAILED alike.
     */
    fun updatedOrderStatus(token: String, body:JSONObject, apiService: APIsInterface, compositeDisposable:CompositeDisposable, code:Int, listener: APIsListener) {
        try {
            val jsonObject= JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(apiService.updateOrderStatus(token,"application/json", jsonObject)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == Success.SUCCESS) {
                        listener.onResponseListener(response.message,code)
                    } else if (response.success == Success.FAILED) {

                        listener.onFailureListener(response.message,code)
                    }
                }){ throwable -> listener.onFailureListener(throwable.message.toString(),code)})
        }
        catch (e:Exception) {
            Log.e("OrdersDataSource", e.message.toString())
        }
    }

    /**
     * Same message-only handling as updatedOrderStatus. The new driver status is not written to
     * LoginSession here.
     */
    fun updateDriverStatus(token: String, body:JSONObject, apiService: APIsInterface, compositeDisposable:CompositeDisposable, code:Int, listener: APIsListener) {
        try {
            val jsonObject= JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(apiService.updateDriverStatus(token,"application/json", jsonObject)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success == Success.SUCCESS) {
                        listener.onResponseListener(response.message,code)
                    } else if (response.success == Success.FAILED) {

                        listener.onFailureListener(response.message,code)
                    }
                }){ throwable -> listener.onFailureListener(throwable.message.toString(),code)})
        }
        catch (e:Exception) {
            Log.e("OrdersDataSource", e.message.toString())
        }
    }

    fun logout(token: String, body:JSONObject, apiService: APIsInterface, compositeDisposable:CompositeDisposable, code:Int, listener: APIsListener) {
        try {
            val jsonObject= JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(apiService.logout(token,"application/json", jsonObject)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success.toInt() == Success.SUCCESS) {
                        // Here success is converted with toInt() before the comparison, unlike the
                        // other methods, which compare it directly.
                        listener.onResponseListener(response.message,code)
                    } else if (response.success.toInt() == Success.FAILED) {

                        listener.onFailureListener(response.message,code)
                    }
                }){ throwable -> listener.onFailureListener(throwable.message.toString(),code)})
        }
        catch (e:Exception) {
            Log.e("MyAccountDataSource", e.message.toString())
        }
    }
}
