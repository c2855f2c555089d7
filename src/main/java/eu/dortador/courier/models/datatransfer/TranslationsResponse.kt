package eu.dortador.courier.models.datatransfer

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Translations payload; result.data maps each translation key to its text.
 */
data class TranslationsResponse(
    @SerializedName("result")
    val result: Result,
    @SerializedName("status")
    val status: String
) {
    data class Result(
        @SerializedName("data")
        val data: JsonObject,
        @SerializedName("message")
        val message: String,
        @SerializedName("success")
        val success: Int
    )
}
