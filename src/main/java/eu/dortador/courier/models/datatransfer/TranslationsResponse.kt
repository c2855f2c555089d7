/*
 * Gson model for a translations reply, whose result data object maps string keys to values, plus
 * an extension that turns that object into Room translation rows.
 */
package eu.dortador.courier.models.datatransfer

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import eu.dortador.courier.models.database.Translation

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

fun TranslationsResponse.Result.asDatabaseTranslations(): List<Translation> {
    val translations = mutableListOf<Translation>()
    for (key in data.keySet()) {
        val value = data.get(key)
        // Keys whose value is absent or JSON null are skipped, so they get no row; for example
        // {"a":"x","b":null} yields a single row for a.
        if (value != null && !value.isJsonNull) {
            translations.add(Translation(key, value.asString))
        }
    }
    return translations
}
