/*
 * Gson target for a reply with a top-level status string and a nested Result holding an Int
 * success flag and a message.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

data class ForgetPassworResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("result")
    val result: Result

){
    data class Result(
        @SerializedName("success")
        val success: Int,
        @SerializedName("message")
        val message: String
    )
}
