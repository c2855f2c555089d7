/*
 * Shows ongoing courier orders in a RecyclerView, one row per order, after duplicates are removed
 * at construction. Binding a row fills in the store, customer, delivery time, pickup time, payment
 * and price, and wires the two call buttons and the tracking screen. When an order has both an
 * accepted time and a preparation time, its row also runs a countdown to readiness. Every started
 * countdown is collected in times, so onFragmentPauseStopTimers, reached through the
 * OrdersInterface returned by adapterInterface, can cancel them all. Rebinding a holder always
 * cancels its previous timer before any new one starts.
 */
package eu.dortador.courier.ui.orders.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import eu.dortador.courier.R
import eu.dortador.courier.databinding.ItemOrderBinding
import eu.dortador.courier.models.Order
import eu.dortador.courier.ui.tracking.TrackingActivity
import eu.dortador.courier.utils.LoginSession
import eu.dortador.courier.utils.TranslationManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class OnGoingOrdersAdapter(
    private val translationManager: TranslationManager,
    private val context: Context,
    private var items: ArrayList<Order>
) : RecyclerView.Adapter<OnGoingOrdersAdapter.OrderViewHolder>(), OrdersInterface {
    /**
     * Every running timer started in onBindViewHolder is kept here so the fragment can cancel them
     * all; a row bound again cancels and drops the timer of its earlier order.
     */
    var times = ArrayList<CountDownTimer>()

    /**
     * Keeps the first order for each orderGenerateId, then, of those, the first for each orderId,
     * in list order; e.g. A(g1,o1), B(g1,o2), C(g2,o1) leaves only A, because B shares g1 and C
     * shares o1. Null ids count as equal to each other.
     */
    init {
        // Drop duplicates by generated id first, then by order id
        val seenGenerateIds = HashSet<Any?>()
        val uniqueByGenerateId = ArrayList<Order>()
        for (e in items) {
            if (seenGenerateIds.add(e.orderGenerateId)) {
                uniqueByGenerateId.add(e)
            }
        }

        val seenOrderIds = HashSet<Any?>()
        val uniqueOrders = ArrayList<Order>()

        for (e in uniqueByGenerateId){
            if(seenOrderIds.add(e.orderId)){
                uniqueOrders.add(e)
            }
        }
        // getItemCount and onBindViewHolder see only this deduplicated list.
        items = uniqueOrders
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemOrderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_order,
                parent,
                false
            )
        // Passes translationManager into the binding's layout variable.
        binding.translationManager = translationManager
        val view = binding.root
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        Log.e("onGoing", "onBindViewHolder")
        val order = items[position]

        val timeToPrepare = order.timeToPrepare
        val acceptedTime = order.acceptedTime
        val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        // The timer of the order this recycled holder showed before must stop, or it keeps writing
        // into this row.
        holder.timer?.let { it.cancel(); times.remove(it) }
        holder.timer = null

        if (acceptedTime != null && !timeToPrepare.isNullOrEmpty()) {
            // Accepts a bare number like "15" or a leading number like "15 mins"; anything else
            // makes toInt throw. An empty time starts no countdown.
            val mins = if (TextUtils.isDigitsOnly(timeToPrepare)) {
                timeToPrepare.toInt()
            } else {
                timeToPrepare.split(" ")[0].toInt()
            }
            // A string that does not match the format throws ParseException instead of returning
            // null.
            val acceptedDate: Date? = serverDateFormat.parse(acceptedTime)
            val cal = Calendar.getInstance()
            if (acceptedDate != null) {
                cal.time = acceptedDate
                cal.add(Calendar.MINUTE, mins)
                val readyDate = cal.time
                val currentDate = Calendar.getInstance().time
                // Integer division truncates, e.g. accepted 10:00, mins 15, now 10:05:30: ready is
                // 10:15 and the 570000 ms left give 9 minutes.
                val differenceInMinutes = (readyDate.time - currentDate.time) / 1000 / 60
                // Zero or below means the ready time has passed or less than a minute remains, so
                // the row shows 0 in red and starts no timer.
                if(differenceInMinutes <= 0){
                    holder.counter.setTextColor(ContextCompat.getColor(context, R.color.red))
                    holder.counter.text = "0 " + translationManager.getString("mins")
                }else {
                    // The countdown starts from the truncated whole minutes, e.g. 9 minutes gives
                    // 540000 ms, ticking once a second.
                    val timeCount = TimeUnit.MINUTES.toMillis(differenceInMinutes)
                    // The timer holds this holder; binding the holder again cancels it.
                    object : CountDownTimer(timeCount, 1000) {

                        @SuppressLint("SetTextI18n")
                        override fun onTick(millisUntilFinished: Long) {
                            // toMinutes truncates, so 539000 ms shows 8.
                            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)

                            // Red below 10 minutes, green otherwise; the colour is set on every
                            // tick.
                            if(minutes < 10L){
                                holder.counter.setTextColor(ContextCompat.getColor(context, R.color.red))
                            }else{
                                holder.counter.setTextColor(ContextCompat.getColor(context, R.color.green))
                            }

                            holder.counter.text = (if(minutes <= 0L) 0L else minutes).toString() + " " + translationManager.getString("mins")
                        }

                        // Nothing happens on finish, so the last tick's text stays.
                        override fun onFinish() {}
                    }.start().also {
                        times.add(it)
                        holder.timer = it
                    }
                }

            }
        }

        holder.source.text = order.storeName
        holder.sourceAddress.text = order.sourceAddress
        holder.customer.text = order.customerName
        holder.customerAddress.text = order.destinationAddress

        val displayDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

        // "ASAP" in any case is shown as given; otherwise orderDate is parsed with the server
        // format and shown as dd-MM-yyyy above orderTime on a second line.
        if (order.orderTime.equals("ASAP", true)){
            holder.deliveryTime.text = order.orderTime
        }else {
            val orderDate: Date = serverDateFormat.parse(order.orderDate)!!
            holder.deliveryTime.text = displayDateFormat.format(orderDate) + "\n" + order.orderTime
        }
        holder.pickupTimeTV.text = order.pickuptime ?: ""
        // A null pickup time is treated like an empty one and hides both the label and the value.
        // Visibility is set in both branches because recycled rows keep the previous order's
        // state.
        if ((order.pickuptime ?: "").isEmpty()){
            holder.pickupTV.visibility = View.GONE
            holder.pickupTimeTV.visibility = View.GONE
        }else{
            holder.pickupTV.visibility = View.VISIBLE
            holder.pickupTimeTV.visibility = View.VISIBLE
        }
        holder.orderId.text = order.orderGenerateId
        // "bluesnap" and "stripe", in any case, show the translated credit card label; other
        // payment types appear as stored.
        holder.payment.text =
                if(order.paymentType.equals("bluesnap", true) || order.paymentType.equals("stripe", true)) translationManager.getString("credit_card")
                else order.paymentType
        // The currency symbol is read from LoginSession on each bind.
        holder.price.text =
            LoginSession.getInstance(context).currencySymbol + " " + order.orderPrice
        
        holder.customerBtn.text = translationManager.getString("call_customer")
        holder.restaurantBtn.text = translationManager.getString("call_restaurant")

        holder.customerBtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // required if from outside an activity

            // The country code is prepended only when it is not blank, e.g. code "+1" and number
            // "5550100" give "+15550100".
            val phoneNumber = when {
                order.cusCountryCode.isNullOrBlank() -> order.cusNumber
                else -> "${order.cusCountryCode}${order.cusNumber}"
            }

            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            intent.data = Uri.parse("tel: $phoneNumber")
            context.startActivity(intent)
        }

        holder.restaurantBtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // required if from outside an activity
            intent.data = Uri.parse("tel: ${order.resNumber}")
            context.startActivity(intent)

        }

        // Tapping the row opens TrackingActivity and passes the whole order under the extra key
        // "Order", so Order must be Parcelable or Serializable.
        holder.layout.setOnClickListener {
            val intent = Intent(context, TrackingActivity::class.java)
            intent.putExtra("Order", order)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // required if from outside an activity
            context.startActivity(intent)

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Hands callers the adapter as an OrdersInterface, so they can stop the timers without
     * depending on the adapter class.
     */
    val adapterInterface: OrdersInterface
        get() = this

    /**
     * Cancels every collected timer but leaves times as it is; cancelling a timer that is already
     * cancelled or finished is harmless.
     */
    override fun onFragmentPauseStopTimers() {
        for(timer in times){
            timer.cancel()
        }
    }

    /**
     * Looks each view up once, when the holder is created; timer is the countdown currently
     * writing into this row, or null.
     */
    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: ConstraintLayout = itemView.findViewById(R.id.itemOrderLayout)
        val counter: TextView = itemView.findViewById(R.id.counter)
        val orderId: TextView = itemView.findViewById(R.id.orderIdTV)
        val deliveryTime: TextView = itemView.findViewById(R.id.deliveryTimeTV)
        val pickupTimeTV: TextView = itemView.findViewById(R.id.pickupTimeTV)
        val pickupTV: TextView = itemView.findViewById(R.id.pickupTV)
        val price: TextView = itemView.findViewById(R.id.orderPriceTV)
        val payment: TextView = itemView.findViewById(R.id.paymentTypeTV)
        val source: TextView = itemView.findViewById(R.id.sourceTV)
        val sourceAddress: TextView = itemView.findViewById(R.id.sourceAddressTV)
        val customer: TextView = itemView.findViewById(R.id.customerTV)
        val customerAddress: TextView = itemView.findViewById(R.id.customerAddressTV)
        val customerBtn: Button = itemView.findViewById(R.id.callCustomerBtn)
        val restaurantBtn: Button = itemView.findViewById(R.id.callRestaurantBtn)
        var timer: CountDownTimer? = null
    }
}
