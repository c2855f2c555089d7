/*
 * Shows delivered orders as RecyclerView rows, and tapping a row opens the order details screen
 * for that order. onCreateViewHolder inflates item_order through data binding and gives the layout
 * the translation manager. OrderViewHolder then finds the row's views once by id. onBindViewHolder
 * fills a recycled holder from the order at the given position and sets every visibility, text and
 * listener on each bind, so no state is left over from an earlier row.
 */
package eu.dortador.courier.ui.orders.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import eu.dortador.courier.R
import eu.dortador.courier.databinding.ItemOrderBinding
import eu.dortador.courier.models.DeliveredOrdersResponse
import eu.dortador.courier.ui.orderdetails.OrderDetailsActivity
import eu.dortador.courier.utils.LoginSession
import eu.dortador.courier.utils.TranslationManager

import java.util.ArrayList

class DeliveredOrdersAdapter(
    private val translationManager: TranslationManager,
    private val context: Context,
    private val items: ArrayList<DeliveredOrdersResponse.DeliveredOrder>
) :
    RecyclerView.Adapter<DeliveredOrdersAdapter.OrderViewHolder>() {
    /**
     * Looks up each child view once, when the row is created, so that binding does not search the
     * view tree again.
     */
    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: ConstraintLayout = itemView.findViewById(R.id.itemOrderLayout)
        val counter: TextView = itemView.findViewById(R.id.counter)
        val counterSep: View = itemView.findViewById(R.id.counterSep)
        val orderId: TextView = itemView.findViewById(R.id.orderIdTV)
        val deliveryTime: TextView = itemView.findViewById(com.appsmatic.hurrybunnydrivers.R.id.deliveryTimeTV)
        val price: TextView = itemView.findViewById(com.appsmatic.hurrybunnydrivers.R.id.orderPriceTV)
        val pickupTimeTV: TextView = itemView.findViewById(R.id.pickupTimeTV)
        val pickupTV: TextView = itemView.findViewById(R.id.pickupTV)
        val payment: TextView = itemView.findViewById(com.appsmatic.hurrybunnydrivers.R.id.paymentTypeTV)
        val source: TextView = itemView.findViewById(com.appsmatic.hurrybunnydrivers.R.id.sourceTV)
        val sourceAddress: TextView = itemView.findViewById(com.appsmatic.hurrybunnydrivers.R.id.sourceAddressTV)
        val customer: TextView = itemView.findViewById(com.appsmatic.hurrybunnydrivers.R.id.customerTV)
        val customerAddress: TextView = itemView.findViewById(com.appsmatic.hurrybunnydrivers.R.id.customerAddressTV)
        val buttonLayout: LinearLayout = itemView.findViewById(R.id.buttonLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // attachToParent is false because the RecyclerView adds the row to the parent itself.
        val binding = DataBindingUtil.inflate<ItemOrderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_order,
            parent,
            false)
        // Layout expressions can read the translation manager through this variable, while the
        // holder below reaches views by id rather than through the binding.
        binding.translationManager = translationManager
        val view = binding.root
        return OrderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val deliveredOrder: DeliveredOrdersResponse.DeliveredOrder = items[position]
        // The counter, its separator and the action buttons are hidden on every bind, so rows for
        // delivered orders never show them.
        holder.counter.visibility = View.GONE
        holder.counterSep.visibility = View.GONE

        holder.buttonLayout.visibility = View.GONE
        holder.source.text = deliveredOrder.storeName
        holder.sourceAddress.text = deliveredOrder.sourceAddress
        holder.customer.text = deliveredOrder.customerName
        holder.customerAddress.text = deliveredOrder.destinationAddress
        holder.deliveryTime.text = deliveredOrder.orderTime
        holder.orderId.text = deliveredOrder.orderGenerateId
        holder.pickupTimeTV.text = deliveredOrder.pickuptime ?: ""

        // Elvis binds tighter than ==, so this reads (pickuptime ?: "") == "". A null or empty
        // pickup time hides both the label and the value, and a value such as "12:30" shows both.
        if (deliveredOrder.pickuptime ?: "" == "") {
            holder.pickupTV.visibility = View.GONE
            holder.pickupTimeTV.visibility = View.GONE
        } else {
            holder.pickupTV.visibility = View.VISIBLE
            holder.pickupTimeTV.visibility = View.VISIBLE
        }

        // The check ignores case, so "Stripe" or "BLUESNAP" both show the translated credit_card
        // text. Any other value, such as "cash", is shown as it is.
        if (deliveredOrder.paymentType.equals("bluesnap", ignoreCase = true) || deliveredOrder.paymentType.equals("stripe", ignoreCase = true)) {
            holder.payment.text =
                translationManager.getString("credit_card")
        } else {
            holder.payment.text = deliveredOrder.paymentType
        }

        holder.payment.setTextColor(ContextCompat.getColor(context, R.color.red))

        val loginSession = LoginSession.getInstance(context)
        // The price is the session currency symbol, a space, then the price, so "€" with "12.50"
        // gives "€ 12.50".
        holder.price.text = loginSession.currencySymbol + " " + deliveredOrder.orderPrice
        // The lambda captures this bind's order, and the listener is replaced on each bind, so a
        // recycled row opens the order it currently shows.
        holder.layout.setOnClickListener {
            val intent = Intent(
                context, OrderDetailsActivity::class.java)
            intent.putExtra("OrderId", deliveredOrder.orderId)
            // NEW_TASK is needed when the context is not an Activity, because Android rejects
            // startActivity from such a context without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
