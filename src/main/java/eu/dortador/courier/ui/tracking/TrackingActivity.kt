/*
 * Works through one ongoing order, received as the "Order" Parcelable extra. It shows the
 * restaurant, opens a maps app at the pickup point, and sends status changes through
 * TrackingViewModel. The local orderStatus decides the next step. From any status other than
 * Collected, the button sends Collected, and on success the observer sets orderStatus to Collected
 * and relabels the button. From Collected it sends Delivered, and on success it restarts
 * OrdersActivity in a fresh task. The stuck dialog goes through reportStatus instead and leaves
 * orderStatus unchanged.
 */
package eu.dortador.courier.ui.tracking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.databinding.ActivityTrackingBinding
import eu.dortador.courier.databinding.CustomDisclaimDialogBinding
import eu.dortador.courier.models.Order
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.ui.orders.OrdersActivity
import eu.dortador.courier.utils.LoginSession

import org.json.JSONObject

/**
 * One ongoing order: the restaurant to go to, reporting being stuck, and moving the order from
 * accepted to collected to delivered. The map area stays empty.
 */
class TrackingActivity : BaseActivity() {

    companion object {
        // Order status values as the server sends and takes them
        const val COLLECTED = "Collected"
        const val DELIVERED = "Delivered"
        const val STUCK = "Stuck"

        // Translation keys of the stuck reasons, also sent as the reason
        val REASONS = listOf("traffic", "road_block", "accident", "break_down", "puncture", "others")
    }

    private lateinit var binding: ActivityTrackingBinding
    private lateinit var viewModel: TrackingViewModel
    private lateinit var order: Order

    /**
     * Starts from the order's status and is changed here after a successful update, because Order
     * is immutable.
     */
    private lateinit var orderStatus: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTrackingBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        setContentView(binding.root)

        // !! throws if the extra is absent, so this screen cannot run without an order.
        order = IntentCompat.getParcelableExtra(intent, "Order", Order::class.java)!!
        orderStatus = order.orderStatus

        viewModel = ViewModelProvider(this, TrackingViewModelFactory()).get(TrackingViewModel::class.java)

        viewModel.reportStatus.observe(this) { result ->
            if (result.errorMessage != null) showToast(result.errorMessage)
            else if (result.success != null) showToast(result.success as String)
            hideProgressDialog()
        }

        viewModel.updateOrder.observe(this) { result ->
            if (result.errorMessage != null) {
                showToast(result.errorMessage)
            } else if (result.error != null) {
                // errorMessage is checked first, so a server message is shown in preference to the
                // generic retry text.
                showToast(translationManager.getString("please_try_again"))
            } else if (result.success != null) {
                showToast(translationManager.getString("status_change_successfully"))
                // orderStatus still holds the status from before the request, so Collected here
                // means Delivered was just sent.
                if (orderStatus.equals(COLLECTED, true)) {
                    val intent = Intent(this, OrdersActivity::class.java)
                    // Clearing the task starts the home screen fresh, and back cannot return to
                    // the delivered order.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                } else {
                    // Reaching this branch means Collected was just accepted, so the next tap will
                    // send Delivered.
                    orderStatus = COLLECTED
                    showOrderStatus()
                }
            }
            hideProgressDialog()
        }

        loadUI()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the repository is re-attached after another screen has been in
        // front.
        viewModel.initRepository(this)
    }

    private fun loadUI() {
        binding.titleOrderId.text = order.orderGenerateId
        binding.restaurantName.text = order.storeName
        binding.restaurantAddress.text = order.sourceAddress
        showOrderStatus()
    }

    /**
     * The button names the next status: collected for an accepted order, delivered for a
     * collected one.
     */
    private fun showOrderStatus() {
        binding.updateOrderStatusBtn.text =
            translationManager.getString(if (orderStatus.equals(COLLECTED, true)) "delivered" else "collected")
    }

    private fun initListeners() {
        binding.backArrowIV.setOnClickListener { finish() }
        binding.navigateTV.setOnClickListener { navigate() }
        binding.sendIV.setOnClickListener { navigate() }
        binding.stuckBtn.setOnClickListener { showStuckDialog() }
        binding.updateOrderStatusBtn.setOnClickListener {
            updateOrderStatus(if (orderStatus.equals(COLLECTED, true)) DELIVERED else COLLECTED)
        }
    }

    private fun navigate() {
        // For example, latitude 52.1, longitude 4.3 and store "A B" give
        // geo:52.1,4.3?q=52.1,4.3(A%20B). Encoding stops spaces or parentheses in the name from
        // breaking the query.
        val location = "${order.sourceLatitude},${order.sourceLongitude}"
        val uri = Uri.parse("geo:$location?q=$location(${Uri.encode(order.storeName)})")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun showStuckDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogBinding = CustomDisclaimDialogBinding.inflate(layoutInflater)
        dialogBinding.translationManager = translationManager

        builder.setView(dialogBinding.root)
        val dialog = builder.show()
        // A transparent window background lets the dialog layout's own shape show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The rows show translations, but a position maps back to REASONS, so both lists must
        // share the same order.
        val reasonsAdapter = ReasonsAdapter(REASONS.map { translationManager.getString(it) })
        dialogBinding.disclaimReasonsRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        dialogBinding.disclaimReasonsRV.adapter = reasonsAdapter

        dialogBinding.closeIV.setOnClickListener { dialog.dismiss() }
        dialogBinding.reportStatusBtn.setOnClickListener {
            // Stays NO_POSITION until a row is tapped, so the report cannot be sent without a
            // reason.
            if (reasonsAdapter.selectedPosition == RecyclerView.NO_POSITION) {
                showToast(translationManager.getString("please_select_reason"))
            } else {
                dialog.dismiss()
                // Sends the untranslated key; for example, position 2 sends "accident" as the
                // reason.
                updateOrderStatus(STUCK, REASONS[reasonsAdapter.selectedPosition])
            }
        }
    }

    /**
     * A reason reports being stuck (code 0) and leaves the order where it is; without one the order
     * moves on to the status (code 1).
     */
    private fun updateOrderStatus(status: String, reason: String? = null) {
        // Offline, nothing is sent and the progress dialog is never shown, so there is nothing to
        // hide.
        if (!isOnline()) {
            noInternetAlertDialog()
            return
        }
        showProgressDialog()
        val session = LoginSession.getInstance(this)
        val body = JSONObject()
        body.put("driverid", session.userId)
        body.put("action", "OrderStatus")
        body.put("orderid", order.orderId)
        body.put("status", status)
        // The reason alone picks the endpoint: null goes to updateOrderStatus, and anything else
        // to reportStatus.
        if (reason == null) {
            viewModel.updateOrderStatus(session.token, body, APIsClient.client)
        } else {
            body.put("reason", reason)
            viewModel.reportStatus(session.token, body, APIsClient.client)
        }
    }

    /**
     * Single-choice list of the stuck reasons.
     */
    private class ReasonsAdapter(private val reasons: List<String>) :
        RecyclerView.Adapter<ReasonsAdapter.ReasonViewHolder>() {

        /**
         * NO_POSITION (-1) means no reason has been picked yet.
         */
        var selectedPosition = RecyclerView.NO_POSITION

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
            return ReasonViewHolder(view)
        }

        override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
            holder.reason.text = reasons[position]
            // Recomputed on each bind, so recycled rows do not keep an old check mark.
            holder.reason.isChecked = position == selectedPosition
            holder.reason.setOnClickListener {
                // bindingAdapterPosition is read at click time, as the holder may have moved since
                // it was bound.
                selectedPosition = holder.bindingAdapterPosition
                // A full refresh, so the row that was checked before is redrawn unchecked.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return reasons.size
        }

        class ReasonViewHolder(val reason: CheckedTextView) : RecyclerView.ViewHolder(reason)
    }
}
