/*
 * Gson reads an order update reply: message plus Int success flag.
 */
package eu.dortador.courier.models

import com.google.gson.annotations.SerializedName

data class UpdateOrderResponse(
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: Int
)
