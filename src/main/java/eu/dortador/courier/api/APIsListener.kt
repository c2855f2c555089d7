package eu.dortador.courier.api

/**
 * What a data source reports back; code is the caller's request code, echoed unchanged.
 */
interface APIsListener {

    fun onResponseListener(response: Any?, code: Int? = 0)
    fun onFailureListener(errorMessage: String, code: Int? = 0)
    /**
     * Failure without a message; a call that passes only a code lands here.
     */
    fun onFailureListener(code: Int? = 0)

}
