package eu.dortador.courier.data

/**
 * Data class that captures onSuccess and onError
 */
data class ListenerResult(
        val success: Any? = null,
        val error: Int? = null,
        val errorMessage: String? = null
)
