/*
 * Exercises the home screen and its three tabs against the server the tests sign in to: the duty
 * switch, ongoing orders with their minute countdowns, delivered orders and earnings by date,
 * token refresh work and location updates. Each test signs in with one of two driver accounts,
 * launches OrdersActivity through a shared controller and reads views after waitFor or idleFor.
 * List helpers force a layout large enough to bind every row, and network helpers change the
 * active network's capabilities to make the app see itself online or offline. Started activities
 * and services are read from Robolectric's queues in the order they were started.
 */
package eu.dortador.courier

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.models.Order
import eu.dortador.courier.ui.myaccount.MyAccountActivity
import eu.dortador.courier.ui.orderdetails.OrderDetailsActivity
import eu.dortador.courier.ui.orders.OrdersActivity
import eu.dortador.courier.ui.orders.adapters.OnGoingOrdersAdapter
import eu.dortador.courier.ui.orders.waiting.WaitingOrdersActivity
import eu.dortador.courier.ui.splash.SplashActivity
import eu.dortador.courier.ui.tracking.TrackingActivity
import eu.dortador.courier.utils.UpdateLocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

class OrdersTest : AppTest() {

    /**
     * Kept per test so a test can pause, resume or recreate the same home it launched.
     */
    private lateinit var controller: ActivityController<OrdersActivity>

    /**
     * Defaults to the driver who starts on duty with two waiting orders; the second account starts
     * off duty with none.
     */
    private fun home(phone: String = "5550001", password: String = "secret1"): OrdersActivity {
        signIn(phone, password)
        controller = launch(OrdersActivity::class.java)
        return controller.get()
    }

    private fun OrdersActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Selects the tab, then waits for the fragment at the same index to be resumed; this relies on
     * the fragment list following tab order.
     */
    private fun tab(home: OrdersActivity, index: Int): View {
        home.findViewById<TabLayout>(R.id.pagerTL).getTabAt(index)!!.select()
        waitFor { home.supportFragmentManager.fragments.getOrNull(index)?.isResumed == true }
        return home.supportFragmentManager.fragments[index].requireView()
    }

    /**
     * Waits for the list to be visible with the expected count, then measures and lays it out at
     * 1000×20000 so every row gets a bound view holder; without the layout
     * findViewHolderForAdapterPosition would return null.
     */
    private fun rows(rv: RecyclerView, count: Int): List<View> {
        waitFor { rv.visibility == View.VISIBLE && rv.adapter?.itemCount == count }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 20000)
        return (0 until count).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun pickDate(page: View, daysAgo: Int) {
        page.findViewById<View>(R.id.pickDateTV).performClick()
        // Counts back from today, so 1 means yesterday; Calendar's zero-based MONTH is what
        // updateDate expects.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    /**
     * Null capabilities on the active network make the app treat the device as offline.
     */
    private fun network(capabilities: NetworkCapabilities?) {
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun homeShowsDutyAndWaitingCountAndOpensWaitingOrdersAndMyAccount() {
        val home = home()
        val switch = home.findViewById<SwitchCompat>(R.id.switchButton)
        waitFor { home.text(R.id.waitingCount) == "2" }
        assertTrue(switch.isChecked)
        assertEquals("On duty", home.text(R.id.switchStatusTV))
        home.findViewById<View>(R.id.bellImageView).performClick()
        assertEquals(WaitingOrdersActivity::class.java.name, nextStarted()!!.component!!.className)
        home.findViewById<View>(R.id.userImageView).performClick()
        assertEquals(MyAccountActivity::class.java.name, nextStarted()!!.component!!.className)

        // Kept so the online capabilities can be put back after the offline check.
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        network(null)
        // Offline, the switch stays on and the no-internet dialog shows instead of a status
        // change.
        switch.performClick()
        assertTrue(switch.isChecked)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.noInternetActionBtn) != null)
        network(online)
        switch.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "You are now off duty" }
        assertFalse(switch.isChecked)
        // The session keeps duty as a string, "0" for off and "1" for on, as the location test
        // also checks.
        assertEquals("0", session.userStatus)
        assertEquals("Off duty", home.text(R.id.switchStatusTV))
    }

    @Test
    fun ongoingOrdersCountDownAndCallAndOpenTracking() {
        home()
        // Marks order 1001 as accepted by driver 1, and the pause and resume reload the list so it
        // holds 3 ongoing orders instead of 2.
        APIsClient.client.updateOrderStatus(
            session.token, "application/json",
            JsonParser.parseString("""{"driverid":"1","orderid":1001,"status":"Driver Accepted"}""").asJsonObject
        ).blockingFirst()
        controller.pause().resume()
        val rows = rows(controller.get().findViewById(R.id.onGoingOrdersRV), 3)
        assertEquals("0 mins", rows[0].text(R.id.counter))
        // An order with 0 minutes left is shown in red.
        assertEquals(ContextCompat.getColor(app, R.color.red), rows[0].findViewById<TextView>(R.id.counter).currentTextColor)
        waitFor { rows[2].text(R.id.counter) == "14 mins" }
        idleFor(60_000)
        // The countdown drops one minute per minute of idle time, 14 to 13 after 60 000 ms.
        assertEquals("13 mins", rows[2].text(R.id.counter))
        // a row bound again drops its earlier countdown; an empty preparation time starts none
        val list = controller.get().findViewById<RecyclerView>(R.id.onGoingOrdersRV)
        val adapter = list.adapter as OnGoingOrdersAdapter
        val holder = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, 2)
        val running = adapter.times.size
        adapter.onBindViewHolder(holder, 2)
        // Binding the same holder twice must not add a second entry to times, so the earlier
        // countdown is replaced rather than stacked.
        assertEquals(running, adapter.times.size)
        // An empty time_to_prepare must bind without starting a countdown or failing.
        val unprepared = Gson().fromJson("""{"OrderId":7,"accepted_time":"2026-01-01T10:00:00","time_to_prepare":"","OrderTime":"ASAP"}""", Order::class.java)
        OnGoingOrdersAdapter(controller.get().translationManager, app, arrayListOf(unprepared)).onBindViewHolder(holder, 0)

        rows[1].findViewById<View>(R.id.callCustomerBtn).performClick()
        assertEquals(Intent.ACTION_DIAL, nextStarted()!!.action)
        rows[1].findViewById<View>(R.id.callRestaurantBtn).performClick()
        // The dial URI keeps a space after "tel:" as the row builds it.
        assertEquals("tel: +34915550102", nextStarted()!!.data.toString())
        rows[1].performClick()
        val tracking = nextStarted()!!
        assertEquals(TrackingActivity::class.java.name, tracking.component!!.className)
        // The row passes the whole Order as a parcelable, read here with the typed
        // getParcelableExtra.
        assertEquals("DT-1003", tracking.getParcelableExtra("Order", Order::class.java)!!.orderGenerateId)

        // the system rebuilds the home and its tabs, as after a rotation
        controller.recreate()
        rows(controller.get().findViewById(R.id.onGoingOrdersRV), 3)
    }

    @Test
    fun deliveredOrdersByDateOpenTheirDetails() {
        val page = tab(home(), 1)
        // Today shows one delivered order, yesterday none, and two days ago two, the first being
        // order 1006.
        assertEquals("DT-1005", rows(page.findViewById(R.id.deliveredOrdersRV), 1)[0].text(R.id.orderIdTV))
        pickDate(page, 1)
        waitFor { page.text(R.id.deliveredOrdersEmptyTV) == "No orders right now" }
        pickDate(page, 2)
        rows(page.findViewById(R.id.deliveredOrdersRV), 2)[0].performClick()
        val details = nextStarted()!!
        assertEquals(OrderDetailsActivity::class.java.name, details.component!!.className)
        // Details receive only the order id, with 0 as the fallback if the extra is missing.
        assertEquals(1006, details.getIntExtra("OrderId", 0))
    }

    @Test
    fun earningsAndCashInHandByDate() {
        val page = tab(home(), 2)
        waitFor { page.findViewById<View>(R.id.earningsLayout).visibility == View.VISIBLE }
        // Earnings show two decimals, unlike the one-decimal prices on the order screens.
        assertEquals("€ 3.50", page.text(R.id.totalEarningsValue))
        assertEquals("€ 26.00", page.text(R.id.cashUnpaidValueTV))
        pickDate(page, 1)
        waitFor { page.text(R.id.earningsEmptyTV) == "No earnings on this day" }
        // A day without earnings hides the earnings layout and shows the empty text instead.
        assertEquals(View.GONE, page.findViewById<View>(R.id.earningsLayout).visibility)
    }

    @Test
    fun homeEnqueuesTokenRefreshThatRunsAgainstStandIn() {
        // A connected, validated Wi-Fi network lets the network-constrained refresh work run.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        network(ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        home()
        val work = WorkManager.getInstance(app)
        // Looks only at the enqueued entry of the unique work named RefreshTokenWorker, so a
        // running or finished entry is ignored.
        fun queued() = work.getWorkInfosForUniqueWork("RefreshTokenWorker").get().firstOrNull { it.state == WorkInfo.State.ENQUEUED }
        // a run that succeeded moves the next one an hour on; a retry counts an attempt
        waitFor { (queued()?.nextScheduleTimeMillis ?: 0) > System.currentTimeMillis() + 1800_000 }
        assertEquals(0, queued()!!.runAttemptCount)

        // With an expired token the refresh fails, and relaunching the home lets the queued work
        // run once more and count one attempt.
        session.saveToken("expired")
        launch(OrdersActivity::class.java)
        waitFor { queued()?.runAttemptCount == 1 }
    }

    @Test
    fun goingOnDutyStartsLocationUpdatesAndOffDutyStopsThem() {
        val home = home("5550002", "secret2")
        val switch = home.findViewById<SwitchCompat>(R.id.switchButton)
        waitFor { home.text(R.id.onGoingOrdersEmptyTV) == "No orders right now" }
        assertFalse(switch.isChecked)
        assertEquals(View.GONE, home.findViewById<View>(R.id.waitingCount).visibility)
        // Empties the started-service queue so the search below sees only services the switch
        // starts.
        generateSequence { shadowOf(app).nextStartedService }.toList()

        switch.performClick()
        waitFor { session.userStatus == "1" }
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == UpdateLocationService::class.java.name }
        // The service is built from the intent the app sent, so it gets the same extras.
        Robolectric.buildService(UpdateLocationService::class.java, intent).create()
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.4168; longitude = -3.7038; time = 1234L }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        // The location's time reaches the session only after the service has received the
        // simulated fix.
        waitFor { session.locationTime == 1234L }
        assertEquals(40.4168f, session.locationLat)

        switch.performClick()
        waitFor { session.userStatus == "0" }
        // Going off duty stops the location service the switch started.
        assertEquals(UpdateLocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With fine location denied, a freshly created service stops itself.
        assertTrue(shadowOf(Robolectric.buildService(UpdateLocationService::class.java, intent).create().get()).isStoppedBySelf)
    }
}
