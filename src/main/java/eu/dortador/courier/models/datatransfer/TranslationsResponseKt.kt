@file:JvmName("TranslationsResponseKt")

package eu.dortador.courier.models.datatransfer

import eu.dortador.courier.models.database.Translation

/**
 * Flattens the JSON object into translations; keys whose value is missing or JSON null are
 * dropped.
 */
fun TranslationsResponse.Result.asDatabaseTranslations(): List<Translation> {
    val translations = mutableListOf<Translation>()
    for (key in data.keySet()) {
        val value = data.get(key)
        if (value != null && !value.isJsonNull) {
            // asString throws if the value is an object or array rather than a primitive.
            translations.add(Translation(key, value.asString))
        }
    }
    return translations
}
