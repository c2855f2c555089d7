/*
 * Shows an order's calculation rows in a RecyclerView, each as a title, a separator and a price,
 * all tinted with the item's own colour. onCreateViewHolder inflates the data-bound row layout and
 * gives it the shared TranslationManager, and the holder keeps the three TextViews found by id.
 * onBindViewHolder then reads the item at that position from the list passed in, and the currency
 * symbol from the LoginSession singleton.
 */
package eu.dortador.courier.ui.orderdetails.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import eu.dortador.courier.R
import eu.dortador.courier.databinding.ItemCalculationBinding
import eu.dortador.courier.models.OrderCalculation
import eu.dortador.courier.utils.LoginSession
import eu.dortador.courier.utils.TranslationManager

import java.util.ArrayList

class OrderCalculationsAdapter(private val context: Context, private val items: ArrayList<OrderCalculation>, private val translationManager: TranslationManager) :
    RecyclerView.Adapter<OrderCalculationsAdapter.CalculationViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): CalculationViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself, and inflating from
        // the parent's context keeps the parent's theme.
        val binding: ItemCalculationBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_calculation, parent, false)

        // The row layout's binding expressions can only use the TranslationManager once it is set
        // here, before the view is returned.
        binding.translationManager = translationManager
        val view = binding.root

        return CalculationViewHolder(view)
    }

    override fun onBindViewHolder(holder: CalculationViewHolder, position: Int) {
        val item = items[position]
        // item.color is a colour resource id, so ContextCompat resolves it to an actual colour;
        // all three TextViews share it.
        holder.title.setTextColor(ContextCompat.getColor(context, item.color))
        holder.sep.setTextColor(ContextCompat.getColor(context, item.color))
        holder.price.setTextColor(ContextCompat.getColor(context, item.color))
        holder.title.text = item.title
        val session = LoginSession.getInstance(context)
        // A negative item gets a leading "- ", so symbol "€" and value 5.00 give "- € 5.00",
        // otherwise "€ 5.00".
        holder.price.text = if (item.isNegative) "- ${session.currencySymbol} ${item.value}" else  "${session.currencySymbol} ${item.value}"
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * The views are looked up by id once per inflated row and reused on every rebind.
     */
    class CalculationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.itemTitle)
        val sep: TextView = itemView.findViewById(R.id.itemSep)
        val price: TextView = itemView.findViewById(R.id.itemPrice)
    }
}
