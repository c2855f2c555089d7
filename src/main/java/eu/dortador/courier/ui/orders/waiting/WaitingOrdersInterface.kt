/*
 * Callbacks that receive the order id when a waiting order is disclaimed or accepted.
 */
package eu.dortador.courier.ui.orders.waiting

interface WaitingOrdersInterface {

    fun onDisclaimClicked(orderId: Int)
    fun onAcceptClicked(orderId: Int)

}
