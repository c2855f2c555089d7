/*
 * Lists orders waiting for the driver and lets the driver accept or reject each one.
 * getWaitingOrders and updateOrder each show a progress dialog and send a JSON request carrying
 * the driver id and an action name through the OrdersViewModel. The two observers in onCreate hide
 * that dialog when results arrive. Every status update, whether it succeeds or fails, triggers a
 * fresh fetch of the waiting list. onResume calls initRepository before the first fetch, so the
 * repository is set up before this screen sends its first request.
 */
package eu.dortador.courier.ui.orders.waiting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.databinding.ActivityWaitingOrdersBinding
import eu.dortador.courier.models.OrdersResponse
import eu.dortador.courier.models.Order
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.ui.orders.OrdersActivity
import eu.dortador.courier.ui.orders.OrdersViewModel
import eu.dortador.courier.ui.orders.OrdersViewModelFactory
import eu.dortador.courier.utils.LoginSession
import org.json.JSONObject

/**
 * The adapter reports button taps through WaitingOrdersInterface, and these taps arrive as
 * onDisclaimClicked and onAcceptClicked.
 */
class WaitingOrdersActivity : BaseActivity(), WaitingOrdersInterface {

    private lateinit var viewModel: OrdersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWaitingOrdersBinding.inflate(layoutInflater)

        // The layout binding reads its texts through this translationManager.
        binding.translationManager = translationManager

        setContentView(binding.root)

        // The factory-built view model is scoped to this activity alone, so it has its own view
        // model store, separate from the one in OrdersActivity.
        viewModel = ViewModelProvider(this, OrdersViewModelFactory()).get(OrdersViewModel::class.java)

        viewModel.waitingResult.observe(this, Observer {
                val waitingResult = it ?: return@Observer

                if (waitingResult.error != null) {
                    findViewById<TextView>(R.id.waitingOrdersEmptyTV).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.waitingOrdersEmptyTV).text = translationManager.getString("empty_orders")
                } else if (waitingResult.errorMessage != null) {
                    showToast(waitingResult.errorMessage)
                } else if (waitingResult.success != null) {

                    // The orders list is cast to an ArrayList because the adapter constructor
                    // takes that type.
                    val waitingOrders = (waitingResult.success as OrdersResponse).orders as ArrayList<Order>

                    findViewById<RecyclerView>(R.id.waitingOrdersRV).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    // The activity is passed twice: once as the context, and once as the listener
                    // for the accept and reject taps.
                    findViewById<RecyclerView>(R.id.waitingOrdersRV).adapter = WaitingOrdersAdapter(translationManager, this, waitingOrders, this)
                    findViewById<RecyclerView>(R.id.waitingOrdersRV).visibility = View.VISIBLE
                }

                hideProgressDialog()

            })

        viewModel.updateOrder.observe(this, Observer {
                val updateOrderResult = it ?: return@Observer

                if (updateOrderResult.errorMessage != null) {
                    showToast(updateOrderResult.errorMessage)
                } else if (updateOrderResult.success != null) {
                    showToast(updateOrderResult.success as String)
                }

                // The status change's dialog is hidden before the reload shows its own.
                hideProgressDialog()

                // The list is reloaded whatever the outcome, so it shows the server's state after
                // the change.
                getWaitingOrders()
            })

        findViewById<ImageView>(R.id.backArrowIV).setOnClickListener {
            finish()
        }

    }


    override fun onResume() {
        super.onResume()

        // This runs on every resume, before the fetch that relies on it.
        viewModel.initRepository(this)
        getWaitingOrders()
    }

    /**
     * Back starts OrdersActivity rather than only closing this screen, so it lands there however
     * this activity was opened. The toolbar back arrow only calls finish(), so it does not do
     * this.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, OrdersActivity::class.java))
        finish()
    }

    private fun getWaitingOrders() {
        if (isOnline()) {
            val loginSession = LoginSession.getInstance(baseContext)

            // Both views are hidden while loading, and the observer shows one of them again
            // depending on the result.
            findViewById<TextView>(R.id.waitingOrdersEmptyTV).visibility = View.GONE
            findViewById<RecyclerView>(R.id.waitingOrdersRV).visibility = View.GONE

            showProgressDialog()

            val innerInfo = JSONObject()
            innerInfo.put("driverid", loginSession.userId)
            innerInfo.put("action", "WaitingOrders")

            viewModel.getWaitingOrders(loginSession.token, innerInfo, APIsClient.client)
        } else {
            noInternetAlertDialog()
        }
    }


    /**
     * The status is sent exactly as given, and the two callbacks below supply "Reject" or "Driver
     * Accepted".
     */
    private fun updateOrder(status: String, orderID: Int) {
        if (isOnline()) {

            // The updateOrder observer hides this dialog just before the reload shows its own.
            showProgressDialog()

            val loginSession = LoginSession.getInstance(baseContext)

            val innerInfo = JSONObject()
            innerInfo.put("driverid", loginSession.userId)
            innerInfo.put("action", "OrderStatus")
            innerInfo.put("orderid", orderID)
            innerInfo.put("status", status)

            viewModel.updateOrderStatus(loginSession.token, innerInfo, APIsClient.client)
        } else {
            noInternetAlertDialog()
        }
    }


    /**
     * A disclaim tap is sent to the server as the status "Reject".
     */
    override fun onDisclaimClicked(orderId: Int) {
        updateOrder("Reject", orderId)
    }

    override fun onAcceptClicked(orderId: Int) {
        updateOrder("Driver Accepted", orderId)
    }

}
