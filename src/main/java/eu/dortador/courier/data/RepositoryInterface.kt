/*
 * Callback contract for repository results: a success payload or an error, each tagged with a
 * request code.
 */
package eu.dortador.courier.data

interface RepositoryInterface {

    fun onSuccess(response: Any?, code: Int? = 0)
    fun onError(code: Int? = 0)
    fun onError(errorMessage: String, code: Int? = 0)

}
