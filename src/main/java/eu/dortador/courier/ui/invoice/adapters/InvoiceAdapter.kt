/*
 * Shows a list of invoices in a RecyclerView, one row per entry of the given list, and opens the
 * details screen for whichever row is tapped. onCreateViewHolder inflates the data-bound row and
 * gives it the translation manager. The view holder looks up the row's text views once, and
 * onBindViewHolder fills them from the invoice at that position. Money fields get the currency
 * symbol from the login session, and a tap starts InvoiceDetailsActivity with the invoice id under
 * the key "InvoiceId".
 */
package eu.dortador.courier.ui.invoice.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R
import eu.dortador.courier.databinding.ItemInvoiceBinding
import eu.dortador.courier.models.InvoiceResponse
import eu.dortador.courier.ui.invoice.InvoiceDetailsActivity
import eu.dortador.courier.utils.LoginSession
import eu.dortador.courier.utils.TranslationManager

class InvoiceAdapter(
    private val context: Context,
    private val items: ArrayList<InvoiceResponse.InvoiceData>,
    private val translationManager: TranslationManager
) : RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        // Create the binding using DataBindingUtil.inflate
        val binding: ItemInvoiceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_invoice,
            parent,
            false
        )

        // Set the translationManager to the binding instance
        binding.translationManager = translationManager

        // Access the rootView using binding.root
        return InvoiceViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        // The row is read by position from the list passed in, so the list and getItemCount must
        // agree whenever the adapter is asked to bind.
        val item = items[position]

        holder.invoiceNumber.text = item.invoiceNumber

        // The session is fetched on every bind, and its symbol is joined to each amount with a
        // space, so a symbol "€" and an amount 12.5 show as "€ 12.5".
        val login = LoginSession.getInstance(context)
        holder.invoiceAmount.text = login.currencySymbol + " " + item.invoiceAmount

        // Only the text before the first "T" is shown, so a value of the form dateTtime shows its
        // date part, and a value without "T" is shown whole because split then returns a
        // one-element list.
        val dateParts = item.invoiceDate.split("T")

        holder.invoiceDate.text = dateParts[0]
        holder.orderCount.text = item.orderCount.toString()
        holder.deliveryFee.text = login.currencySymbol + " " + item.codDeliveryFee
        holder.payToCourier.text = login.currencySymbol + " " + item.payToDriver
        holder.status.text = item.status

        // The listener captures this item, so when a holder is rebound to another position it gets
        // a new listener carrying that position's id.
        holder.layout.setOnClickListener {
            val i = Intent(context, InvoiceDetailsActivity::class.java)
            i.putExtra("InvoiceId", item.id)
            // Required because the context may not be an Activity, and starting an activity from a
            // non-activity context without this flag throws.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each row view is resolved once, when the holder is created, so later binds reuse these
     * references instead of searching the view tree again.
     */
    class InvoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: ConstraintLayout = itemView.findViewById(R.id.itemInvoiceLayout)
        val invoiceNumber: TextView = itemView.findViewById(R.id.invoiceNumber)
        val invoiceAmount: TextView = itemView.findViewById(R.id.invoiceAmount)
        val invoiceDate: TextView = itemView.findViewById(R.id.invoiceDate)
        val orderCount: TextView = itemView.findViewById(R.id.orderCount)
        val deliveryFee: TextView = itemView.findViewById(R.id.deliveryFee)
        val payToCourier: TextView = itemView.findViewById(R.id.payToCourier)
        val status: TextView = itemView.findViewById(R.id.status)
    }
}
