/*
 * Shows delivered orders as earnings rows. Each row holds the order's generated id and its
 * earning, prefixed by the session's currency symbol. EarningViewHolder finds the two text views
 * once per inflated row, and onBindViewHolder fills them from the order at the given position.
 */
package eu.dortador.courier.ui.orders.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.dortador.courier.R
import eu.dortador.courier.models.DeliveredOrdersResponse
import eu.dortador.courier.utils.LoginSession

import java.util.ArrayList

class EarningsAdapter(private val context: Context, private val items: ArrayList<DeliveredOrdersResponse.DeliveredOrder>) :
    RecyclerView.Adapter<EarningsAdapter.EarningViewHolder>() {
    class EarningViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val id: TextView = itemView.findViewById(R.id.itemEarningOrderId)
        val value: TextView = itemView.findViewById(R.id.itemEarningValue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EarningViewHolder {
        // Inflates with the adapter's own context, not the parent's. attachToParent is false
        // because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_earning, parent, false)
        return EarningViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EarningViewHolder, position: Int) {
        val order: DeliveredOrdersResponse.DeliveredOrder = items[position]
        val loginSession = LoginSession.getInstance(context)
        holder.id.text = order.orderGenerateId
        // For example, "€" with an earning of "4.20" gives "€ 4.20".
        holder.value.text = loginSession.currencySymbol + " " + order.earning
    }
}
