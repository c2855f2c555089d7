/*
 * Fills one text row per language name and reports taps on every row except the active one. The
 * active index is fixed when the adapter is built.
 */
package eu.dortador.courier.ui.languages

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R

class LanguagesAdapter(
    private val context: Context,
    private val items: ArrayList<String>,
    private val activeLanguagePosition: Int,
    private val languagesInterface: LanguagesInterface
) :
    RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, but parent is still
        // passed so the row's layout params are used.
        val view = LayoutInflater.from(context).inflate(R.layout.item_language,
            parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.language.text = items[position]
        // With activeLanguagePosition 1 and three items, rows 0 and 2 get the drawables and a
        // click listener, and row 1 gets neither.
        if (position == activeLanguagePosition) {
            // The active language shows no drawable and is not clickable, also in a reused holder
            holder.language.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.language.setOnClickListener(null)
        } else {
            holder.language.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.drawables[0], holder.drawables[1], holder.drawables[2], holder.drawables[3])
            holder.language.setOnClickListener {
                // The bound position is captured in the lambda; the item list never changes, so
                // the index stays valid.
                languagesInterface.onLanguageChanged(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The TextView is looked up once per holder, so a rebind does not search the view again.
     */
    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val language: TextView = itemView.findViewById(R.id.itemLanguageName)
        // The layout's drawables, put back when a holder of the active row is reused
        val drawables: Array<Drawable?> = language.compoundDrawablesRelative
    }
}
