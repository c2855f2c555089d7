/*
 * Lists the orders inside one invoice and fills each row according to its payout type. Rows are
 * inflated through data binding with the translation manager attached, and the view holder keeps
 * the row's text views. On bind, the payout type chooses the labels, fetched by key from the
 * translation manager. It also chooses how the row total is computed from the payout amount, the
 * delivery charge or the distance, with the login session's currency symbol placed before money
 * values.
 */
package eu.dortador.courier.ui.invoice.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R
import eu.dortador.courier.databinding.ItemInvoiceDetailsBinding
import eu.dortador.courier.models.InvoiceDetailsResponse
import eu.dortador.courier.utils.LoginSession
import eu.dortador.courier.utils.TranslationManager

class InvoiceDetailsAdapter(
    private val translationManager: TranslationManager,
    private val context: Context,
    private val items: ArrayList<InvoiceDetailsResponse.OrderDetail>,
) : RecyclerView.Adapter<InvoiceDetailsAdapter.InvoiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        // Create the binding using DataBindingUtil.inflate
        val binding: ItemInvoiceDetailsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_invoice_details,
            parent,
            false
        )

        // Set the translationManager to the binding instance
        binding.translationManager = translationManager

        // Access the rootView using binding.root
        return InvoiceViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        val item = items[position]

        holder.orderNumber.text = item.orderNumber
        holder.payoutType.text = item.payoutType

        val login = LoginSession.getInstance(context)
        // Payout types are matched ignoring case, so "PerOrder" and "PERORDER" both take this
        // branch. A type matching none of the three leaves the option, distance and total views
        // showing whatever they held before this bind.
        if (item.payoutType.equals("perorder", true)) {
            holder.optionTV.text = translationManager.getString("per_order")
            holder.optionValue.text = login.currencySymbol + " " + item.payoutAmount
            holder.deliveryDistanceTV.text = translationManager.getString("delivery_distance")
            holder.deliveryDistance.text = item.distance
            // For a per-order payout the total is the payout amount itself, and the distance is
            // shown for information only.
            holder.totalPrice.text = login.currencySymbol + " " + item.payoutAmount
        } else if (item.payoutType.equals("earnings", true)) {
            holder.optionTV.text = translationManager.getString("delivery_charge")
            holder.optionValue.text = login.currencySymbol + " " + item.deliveryCharge
            holder.deliveryDistanceTV.text = translationManager.getString("percentage")
            // In this mode payoutAmount is a percentage of the delivery charge, which is why it
            // gets a "%" sign instead of the currency symbol.
            holder.deliveryDistance.text = item.payoutAmount.toString() + "%"
            // The expression is evaluated left to right: the amount is divided by 100 first, and
            // the result is multiplied by the delivery charge.
            holder.totalPrice.text =
                login.currencySymbol + " " + item.payoutAmount / 100 * item.deliveryCharge
        } else if (item.payoutType.equals("distance", true)) {
            holder.optionTV.text = translationManager.getString("per_distance")
            holder.optionValue.text = login.currencySymbol + " " + item.payoutAmount
            holder.deliveryDistanceTV.text = translationManager.getString("delivery_distance")
            holder.deliveryDistance.text = item.distance
            holder.totalPrice.text =
                login.currencySymbol + " " + item.payoutAmount * item.distance.toDouble()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This class has the same name as the holder in InvoiceAdapter but is a separate class whose
     * lookups use the ids of item_invoice_details.
     */
    class InvoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderNumber: TextView = itemView.findViewById(R.id.invoiceDetailsId)
        val payoutType: TextView = itemView.findViewById(R.id.payoutType)
        val optionValue: TextView = itemView.findViewById(R.id.invoiceDetailsOptionValueTV)
        val optionTV: TextView = itemView.findViewById(R.id.invoiceDetailsOptionTV)
        val deliveryDistanceTV: TextView = itemView.findViewById(R.id.deliveryDistanceTV)
        val deliveryDistance: TextView = itemView.findViewById(R.id.deliveryDistance)
        val totalPrice: TextView = itemView.findViewById(R.id.totalPrice)
    }
}
