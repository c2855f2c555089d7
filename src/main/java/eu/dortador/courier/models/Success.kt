/*
 * Named Int values for success flags: 0 failed, 1 succeeded.
 */
package eu.dortador.courier.models

object Success {
    const val FAILED: Int = 0
    const val SUCCESS: Int = 1
}
