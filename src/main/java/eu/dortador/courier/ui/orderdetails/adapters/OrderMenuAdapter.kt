/*
 * Lists the menu items of an order, one row each, showing quantity, menu name with its add-on
 * names on a second line, and total price with the session currency symbol. Rows are inflated from
 * item_menu using the adapter's own context. Binding also rewrites each item's add-on text in the
 * list itself.
 */
package eu.dortador.courier.ui.orderdetails.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.dortador.courier.R
import eu.dortador.courier.models.OrderDetailsResponse
import eu.dortador.courier.utils.LoginSession

import java.util.ArrayList

class OrderMenuAdapter(private val context: Context, private val items: ArrayList<OrderDetailsResponse.OrderMenu>) :
    RecyclerView.Adapter<OrderMenuAdapter.MenuViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuViewHolder {

        return MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false))
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = items[position]
        // The three break-tag spellings are replaced with nothing, not with a separator, so
        // "Cheese<br>Onion" becomes "CheeseOnion". The item itself is changed, so a later rebind
        // finds the text already clean and the replacements do nothing.
        item.subAddonsName = item.subAddonsName.replace("<br>", "")
        item.subAddonsName = item.subAddonsName.replace("</br>", "")
        item.subAddonsName = item.subAddonsName.replace("</ br>", "")
        Log.e("Format", item.subAddonsName)
        holder.qty.text = item.quantity.toString()
        // The add-ons go on a second line that starts with a space. An empty add-on string still
        // leaves that line break.
        holder.name.text = item.menuName+"\n "+item.subAddonsName
        val session = LoginSession.getInstance(context)
        holder.price.text = "${session.currencySymbol} ${item.totalPrice}"
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val qty: TextView = itemView.findViewById(R.id.itemMenuQty)
        val name: TextView = itemView.findViewById(R.id.itemMenuName)
        val price: TextView = itemView.findViewById(R.id.itemMenuPrice)
    }

}
