/*
 * Declares one callback, which OnGoingOrdersAdapter implements by cancelling its countdown timers.
 */
package eu.dortador.courier.ui.orders.adapters

interface OrdersInterface {
    fun onFragmentPauseStopTimers()
}
