/*
 * Posts caller-built JSON bodies to the invoice-list and invoice-detail endpoints and reports
 * results to an APIsListener with the caller's request code. Both methods follow the same steps:
 * convert the org.json body to a Gson JsonObject, subscribe on the io scheduler, add the
 * subscription to the caller's CompositeDisposable, and map the response's success field to a
 * listener call. Exceptions thrown while building or subscribing are only logged, and the listener
 * hears nothing in that case.
 */
package eu.dortador.courier.data.invoice

import android.util.Log

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.api.APIsListener
import eu.dortador.courier.models.Success

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class InvoiceDataSource {
    fun getInvoices(body: JSONObject, apiService: APIsInterface, compositeDisposable: CompositeDisposable, code: Int, listener: APIsListener) {
        try {
            val gsonObject: JsonObject = JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(apiService.getInvoices("application/json", gsonObject)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Hands the whole response object, not just a message, to
                        // onResponseListener. A success value other than SUCCESS or FAILED
                        // triggers no callback at all.
                        if (it.success == Success.SUCCESS) {
                            listener.onResponseListener(it, code)
                        } else if (it.success == Success.FAILED) {
                            listener.onFailureListener(code)
                        }
                    }, {
                        // Network or parse errors pass the message on with the request code.
                        listener.onFailureListener(it.message.toString(), code)
                    })
            )
        } catch (e: Exception) {
            Log.e("InvoiceDataSource", e.message.toString())
        }
    }
    fun getInvoiceDetails(body: JSONObject, apiService: APIsInterface, compositeDisposable: CompositeDisposable, code: Int, listener: APIsListener) {
        try {
            val gsonObject: JsonObject = JsonParser.parseString(body.toString()).asJsonObject
            compositeDisposable.add(apiService.getInvoiceDetails("application/json", gsonObject)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Works like getInvoices: the full response goes to the listener, FAILED
                        // maps to the code-only failure, and any other value is dropped.
                        if (it.success == Success.SUCCESS) {
                            listener.onResponseListener(it, code)
                        } else if (it.success == Success.FAILED) {
                            listener.onFailureListener(code)
                        }
                    }, {
                        listener.onFailureListener(it.message.toString(), code)
                    })
            )
        } catch (e: Exception) {
            Log.e("InvoiceDataSource", e.message.toString())
        }
    }
}
