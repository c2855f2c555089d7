package eu.dortador.courier.ui.orders

/**
 * A contract for a receiver that is given a driver status as a string.
 */
interface OrdersInterface {
    fun checkDriverStatus(status: String)
}
