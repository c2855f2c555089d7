/*
 * Extension properties that find views of fragment_delivered_orders through requireView. Reading
 * one before the fragment has a view, or after that view is destroyed, throws
 * IllegalStateException; each read searches again.
 */
package kotlinx.android.synthetic.main.fragment_delivered_orders

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R

/*
 * Views of fragment_delivered_orders, as the synthetic-properties plugin (gone from Kotlin 2) gave them to DeliveredFragment.
 */

val Fragment.deliveredOrdersEmptyTV: TextView
    get() = requireView().findViewById(R.id.deliveredOrdersEmptyTV)

val Fragment.deliveredOrdersRV: RecyclerView
    get() = requireView().findViewById(R.id.deliveredOrdersRV)

val Fragment.pickDateTV: TextView
    get() = requireView().findViewById(R.id.pickDateTV)

val Fragment.pickDateIV: ImageView
    get() = requireView().findViewById(R.id.pickDateIV)
