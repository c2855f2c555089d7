/*
 * Exercises the order screens end to end against the server the tests sign in to: waiting orders,
 * an order push, the new-order countdown, tracking and order details. Each test signs in, launches
 * an activity through Robolectric, acts on its views and polls with waitFor until toasts, texts or
 * list sizes settle. Some steps change order state straight through APIsClient to copy a change
 * made elsewhere, then check how a screen still holding the old state reacts. Media players
 * created during a test are recorded from the first @Before on, so sound checks see every player
 * the push starts.
 */
package eu.dortador.courier

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.ui.neworder.NewOrderActivity
import eu.dortador.courier.ui.orderdetails.OrderDetailsActivity
import eu.dortador.courier.ui.orders.OrdersActivity
import eu.dortador.courier.ui.orders.waiting.WaitingOrdersActivity
import eu.dortador.courier.ui.tracking.TrackingActivity
import eu.dortador.courier.utils.CourierMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

class OrderFlowTest : AppTest() {

    /**
     * Order payload in the form the push carries it under OrderDetails; id 1001 is what the later
     * toasts read as DT-1001, and OrderPrice 22.3 is expected on screen as € 22.3.
     */
    private val offer1001 = """{"OrderId":1001,"StoreName":"Casa Lucía","SourceAddress":"Calle de Toledo 12, Madrid",
        "CustomerName":"Lucía Fernández","DestinationAddress":"Calle de Atocha 20, Madrid","OrderTime":"ASAP",
        "paymentType":"COD","OrderPrice":22.3}"""

    /**
     * Filled by the create listener in creation order, so playing() lists the sounds in the order
     * their players were made.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun speakers() {
        // a device with the ringer up that can play the raw sound and the default notification sound
        val audio = app.getSystemService(AudioManager::class.java)
        audio.setStreamVolume(AudioManager.STREAM_RING, audio.getStreamMaxVolume(AudioManager.STREAM_RING), 0)
        for (sound in listOf("android.resource://eu.dortador.courier/raw/thirty", Settings.System.DEFAULT_NOTIFICATION_URI.toString())) {
            // Gives each sound source a 1000 ms duration and no preparation delay, so the shadow
            // player has media info for both sources and can reach STARTED.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
    }

    /**
     * Reads the private dataSource field of each started player's DataSource by reflection, giving
     * back the URI string it was built from.
     */
    private fun playing(): List<String> = players.filter { it.state == ShadowMediaPlayer.State.STARTED }
        .map { ReflectionHelpers.getField(it.dataSource, "dataSource") }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Null when no view holder is bound at that position, so callers unwrap it with !! only after
     * waiting for the rows.
     */
    private fun row(activity: Activity, list: Int, position: Int): View? =
        activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)?.itemView

    /**
     * A list that is not visible counts as 0 rows even if its adapter still holds items, so an
     * emptied screen reads as empty.
     */
    private fun rows(activity: Activity, list: Int): Int =
        activity.findViewById<RecyclerView>(list).let { if (it.visibility == View.VISIBLE) it.adapter?.itemCount ?: 0 else 0 }

    /**
     * Body for updateOrderStatus with the signed-in driver's id, used to change an order's status
     * from outside the screen under test.
     */
    private fun statusBody(orderId: Int, status: String) = JsonParser.parseString(
        """{"driverid":"${session.userId}","action":"OrderStatus","orderid":$orderId,"status":"$status"}"""
    ).asJsonObject

    /** Feeds an order-assignment push to the app's messaging service and returns the screen it opens. */
    private fun push(orderDetails: String): Intent {
        // the driver waits on the home
        launch(OrdersActivity::class.java)
        // The service is created directly and handed a RemoteMessage, so no real push delivery is
        // needed.
        val service = Robolectric.setupService(CourierMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("courier@fcm").addData("OrderDetails", orderDetails).build())
        var opened: Intent? = null
        // Drains started activities until one targets NewOrderActivity; other intents, such as the
        // home's own, are used up on the way, and the match is recorded so the condition can turn
        // true.
        waitFor { generateSequence { nextStarted() }.firstOrNull { it.component?.className == NewOrderActivity::class.java.name }?.also { opened = it } != null }
        return opened!!
    }

    @Test
    fun waitingOrdersAcceptOrRejectReloadTheList() {
        // Row 0 is order 1002 and its callRestaurantBtn accepts it, which removes it from the list
        // and leaves 2 − 1 = 1 row.
        signIn()
        val waiting = launch(WaitingOrdersActivity::class.java).get()
        waitFor { rows(waiting, R.id.waitingOrdersRV) == 2 }
        row(waiting, R.id.waitingOrdersRV, 0)!!.findViewById<View>(R.id.callRestaurantBtn).performClick()
        waitFor { toast() == "Order DT-1002 accepted" && rows(waiting, R.id.waitingOrdersRV) == 1 }

        // turned down meanwhile from another device
        APIsClient.client.updateOrderStatus(session.token, "application/json", statusBody(1001, "Reject")).blockingFirst()
        // The remaining row's callCustomerBtn asks to reject order 1001, which the server already
        // rejected, so it answers with a refusal; the list still reloads and, with no rows left,
        // shows the translated empty text.
        row(waiting, R.id.waitingOrdersRV, 0)!!.findViewById<View>(R.id.callCustomerBtn).performClick()
        waitFor { toast() == "This order can no longer be rejected" }
        waitFor { text(waiting, R.id.waitingOrdersEmptyTV) == waiting.translationManager.getString("empty_orders") }
        assertEquals(View.VISIBLE, waiting.findViewById<View>(R.id.waitingOrdersEmptyTV).visibility)
    }

    @Test
    fun orderPushOpensNewOrderWithSound() {
        signIn()
        // The intent opened by the push is passed to launch, so the screen reads the same
        // OrderDetails extra it would get on a device.
        val newOrder = launch(NewOrderActivity::class.java, push(offer1001)).get()
        assertEquals("Casa Lucía", text(newOrder, R.id.sourceTV))
        assertEquals("Lucía Fernández", text(newOrder, R.id.customerTV))
        assertEquals("€ 22.3", text(newOrder, R.id.orderPriceTV))
        // The default notification sound starts before the raw "thirty" sound; both must be in
        // STARTED state at once for this list to match.
        assertEquals(listOf("content://settings/system/notification_sound", "android.resource://eu.dortador.courier/raw/thirty"), playing())
    }

    @Test
    fun newOrderCountsDownAndIsAcceptedOrRejected() {
        signIn()
        val offer = push(offer1001)
        val accepted = launch(NewOrderActivity::class.java, offer).get()
        // After 30 s of idle time the timer reads 00:29; the unanswered case below finishes after
        // 61 s with no click.
        idleFor(30_000)
        assertEquals("00:29", text(accepted, R.id.countDownTimer))
        accepted.findViewById<View>(R.id.acceptButton).performClick()
        waitFor { accepted.isFinishing }
        assertEquals("Order DT-1001 accepted", toast())
        // Accepting opens the home, while rejecting opens nothing, as the null check below shows.
        assertEquals(OrdersActivity::class.java.name, nextStarted()?.component?.className)

        val rejected = launch(NewOrderActivity::class.java, offer).get()
        rejected.findViewById<View>(R.id.cancelBtn).performClick()
        waitFor { rejected.isFinishing }
        assertEquals("Order DT-1001 rejected", toast())
        assertEquals(null, nextStarted())

        // the server no longer offers an order this driver rejected
        val stale = launch(NewOrderActivity::class.java, offer).get()
        stale.findViewById<View>(R.id.acceptButton).performClick()
        waitFor { stale.isFinishing }
        assertEquals("This order is no longer available", toast())

        val unanswered = launch(NewOrderActivity::class.java, offer).get()
        idleFor(61_000)
        assertTrue(unanswered.isFinishing)
    }

    @Test
    fun trackingReportsStuckAndMovesTheOrderOn() {
        signIn()
        // the ongoing row the home list opens tracking with
        val body = JsonParser.parseString("""{"driverid":"${session.userId}","action":"DriverAcceptedOrders"}""").asJsonObject
        // Fetches the ongoing orders as the home list does and picks 1003, so tracking gets a
        // parcelled Order rather than an id.
        val order = APIsClient.client.getOnGoingOrders(session.token, "application/json", body).blockingFirst().orders.first { it.orderId == 1003 }
        val opening = Intent(app, TrackingActivity::class.java).putExtra("Order", order)
        val tracking = launch(TrackingActivity::class.java, opening).get()
        assertEquals("DT-1003", text(tracking, R.id.titleOrderId))
        assertEquals("Sushi Kanda", text(tracking, R.id.restaurantName))
        assertEquals("Calle de Fuencarral 45, Madrid", text(tracking, R.id.restaurantAddress))
        tracking.findViewById<View>(R.id.navigateTV).performClick()
        // Navigation builds a geo URI from the restaurant's coordinates and puts the name, with
        // its space encoded as %20, in the label.
        assertEquals("geo:40.4240,-3.7010?q=40.4240,-3.7010(Sushi%20Kanda)", nextStarted()?.data.toString())

        tracking.findViewById<View>(R.id.stuckBtn).performClick()
        // Lets the reasons dialog show and bind its list before its first row, traffic, is chosen.
        idleFor(100)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RecyclerView>(R.id.disclaimReasonsRV).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.reportStatusBtn).performClick()
        waitFor { toast() == "Problem reported for order DT-1003: traffic" }

        // The status button walks Collected then Delivered; the second click closes tracking and
        // returns to the home.
        assertEquals("Collected", text(tracking, R.id.updateOrderStatusBtn))
        tracking.findViewById<View>(R.id.updateOrderStatusBtn).performClick()
        waitFor { text(tracking, R.id.updateOrderStatusBtn) == "Delivered" }
        tracking.findViewById<View>(R.id.updateOrderStatusBtn).performClick()
        waitFor { tracking.isFinishing }
        assertEquals(OrdersActivity::class.java.name, nextStarted()?.component?.className)

        // a screen still showing the order as accepted can no longer collect it
        val stale = launch(TrackingActivity::class.java, opening).get()
        stale.findViewById<View>(R.id.updateOrderStatusBtn).performClick()
        waitFor { toast() == stale.translationManager.getString("please_try_again") }
    }

    @Test
    fun orderDetailsShowCustomerMenuAndCalculation() {
        signIn()
        // Details load by id, so the screen must fetch the order before any field is filled in.
        val opening = Intent(app, OrderDetailsActivity::class.java).putExtra("OrderId", 1007)
        val details = launch(OrderDetailsActivity::class.java, opening).get()
        waitFor { text(details, R.id.nameValueTV) == "Irene Vidal" }
        assertEquals("3 Calle de Luchana 12, Madrid", text(details, R.id.locationValueTV))
        assertEquals("DT-1007", text(details, R.id.orderIdValueTV))
        // Gives the menu and calculation lists time to lay out so their view holders exist.
        idleFor(100)
        val menu = row(details, R.id.menuRV, 0)!!
        assertEquals("2 Maki box € 31.0", listOf(R.id.itemMenuQty, R.id.itemMenuName, R.id.itemMenuPrice).joinToString(" ") { menu.findViewById<TextView>(it).text.toString().trim() })
        val calculation = (0 until rows(details, R.id.calculationsRV)).map { p -> row(details, R.id.calculationsRV, p)!!.let { "${it.findViewById<TextView>(R.id.itemTitle).text} ${it.findViewById<TextView>(R.id.itemPrice).text}" } }
        // Offer is 10% of 31.0 = 3.1, and tax is 10% of 31.0 − 3.1 = 27.9, giving 2.79; grand
        // total is 27.9 + 2.79 + 2.5 = 33.19.
        assertEquals(listOf("Subtotal € 31.0", "Tax (10.0%) € 2.79", "Delivery charge € 2.5", "Offer (10.0%) - € 3.1", "Grand total (Inc. VAT %10.0) € 33.19"), calculation)

        // an order the server no longer has
        launch(OrderDetailsActivity::class.java, Intent(app, OrderDetailsActivity::class.java).putExtra("OrderId", 9999))
        waitFor { toast() == "Please try again" }

        // With the server stopped, the fetch fails at connection level and the toast shows the
        // error message instead of please_try_again.
        server.stop()
        launch(OrderDetailsActivity::class.java, opening)
        waitFor { toast()?.startsWith("Failed to connect") == true }
    }
}
