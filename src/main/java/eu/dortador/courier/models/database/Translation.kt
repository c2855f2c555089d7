package eu.dortador.courier.models.database

/**
 * One translated string, looked up by its key.
 */
data class Translation(
    val key: String,
    val value: String
)
