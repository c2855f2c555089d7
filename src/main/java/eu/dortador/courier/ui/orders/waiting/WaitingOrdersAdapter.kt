/*
 * Binds each waiting Order to an item_order row and passes Accept and Disclaim taps on to
 * WaitingOrdersInterface as order ids. Each row is inflated through data binding with the shared
 * TranslationManager. onBindViewHolder then fills it from the order, from the session currency
 * symbol and from translated labels. The adapter reads the list directly by position and size, so
 * whoever changes that list must tell the RecyclerView through the matching notify call.
 */
package eu.dortador.courier.ui.orders.waiting

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R
import eu.dortador.courier.databinding.ItemOrderBinding
import eu.dortador.courier.models.Order
import eu.dortador.courier.utils.LoginSession
import eu.dortador.courier.utils.TranslationManager

class WaitingOrdersAdapter(private val translationManager: TranslationManager, private val context: Context, private val items: ArrayList<Order>, private val anInterface: WaitingOrdersInterface) : RecyclerView.Adapter<WaitingOrdersAdapter.OrderViewHolder>() {

    var times = ArrayList<CountDownTimer>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // The binding receives the adapter's TranslationManager so layout expressions can resolve
        // translated text; only the root view goes to the holder, which looks its views up by id.
        val view: View = DataBindingUtil.inflate<ItemOrderBinding>(LayoutInflater.from(parent.context), R.layout.item_order, parent, false).apply { translationManager = this@WaitingOrdersAdapter.translationManager }.root
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = items[position]
        // The counter and its separator are hidden on every bind, so this list never shows them,
        // even in rows recycled from elsewhere.
        holder.counter.visibility = View.GONE
        holder.counterSep.visibility = View.GONE
        holder.source.text = order.storeName
        holder.sourceAddress.text = order.sourceAddress
        holder.customer.text = order.customerName
        holder.customerAddress.text = order.destinationAddress
        holder.deliveryTime.text = order.orderTime
        holder.orderId.text = order.orderGenerateId
        // "bluesnap" and "stripe", in any letter case, are shown as the translated "credit_card"
        // label; any other value, such as "Cash", is shown as it arrives.
        if(order.paymentType.equals("bluesnap", ignoreCase = true) || order.paymentType.equals("stripe", ignoreCase = true)){
            holder.payment.text = translationManager.getString("credit_card")
        }else{
            holder.payment.text = order.paymentType
        }
        val session = LoginSession.getInstance(context)
        // The session currency symbol, then a space, then the raw price, e.g. "€ 12.50".
        holder.price.text = "${session.currencySymbol} ${order.orderPrice}"
        holder.acceptBtn.text = translationManager.getString("accept")
        holder.disclaimBtn.text = translationManager.getString("disclaim")
        // Listeners are set again on each bind so a recycled row reports the order now bound to
        // it, not the one before.
        holder.disclaimBtn.setOnClickListener {
            anInterface.onDisclaimClicked(order.orderId)
        }
        holder.acceptBtn.setOnClickListener {
            anInterface.onAcceptClicked(order.orderId)
        }
        holder.pickupTimeTV.text = order.pickuptime ?: ""
        // Both branches set visibility explicitly, so the pickup label and time appear or hide
        // together and a recycled row never keeps the previous order's state.
        if (order.pickuptime.isNullOrEmpty()){
            holder.pickupTV.visibility = View.GONE
            holder.pickupTimeTV.visibility = View.GONE
        }else{
            holder.pickupTV.visibility = View.VISIBLE
            holder.pickupTimeTV.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val counter: TextView = itemView.findViewById(R.id.counter)
        val counterSep: View = itemView.findViewById(R.id.counterSep)
        val orderId: TextView = itemView.findViewById(R.id.orderIdTV)
        val deliveryTime: TextView = itemView.findViewById(R.id.deliveryTimeTV)
        val price: TextView = itemView.findViewById(R.id.orderPriceTV)
        val payment: TextView = itemView.findViewById(R.id.paymentTypeTV)
        val source: TextView = itemView.findViewById(R.id.sourceTV)
        val pickupTimeTV: TextView = itemView.findViewById(R.id.pickupTimeTV)
        val pickupTV: TextView = itemView.findViewById(R.id.pickupTV)
        val sourceAddress: TextView = itemView.findViewById(R.id.sourceAddressTV)
        val customer: TextView = itemView.findViewById(R.id.customerTV)
        val customerAddress: TextView = itemView.findViewById(R.id.customerAddressTV)
        /**
         * The Disclaim and Accept buttons use the layout ids callCustomerBtn and
         * callRestaurantBtn.
         */
        val disclaimBtn: Button = itemView.findViewById(R.id.callCustomerBtn)
        val acceptBtn: Button = itemView.findViewById(R.id.callRestaurantBtn)
    }

}
