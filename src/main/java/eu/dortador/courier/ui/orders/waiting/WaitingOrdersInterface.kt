package eu.dortador.courier.ui.orders.waiting

/**
 * Receives taps from WaitingOrdersAdapter and gets the order's orderId.
 */
interface WaitingOrdersInterface {

    fun onDisclaimClicked(id: Int)
    fun onAcceptClicked(id: Int)

}
