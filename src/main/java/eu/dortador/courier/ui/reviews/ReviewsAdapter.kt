/*
 * Binds each review to an item_review row: the order id after a translated label, the star rating,
 * the message and the creation time reformatted for display. The creation time is parsed in a
 * fixed US format and shown in the app's current language locale.
 */
package eu.dortador.courier.ui.reviews

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R
import eu.dortador.courier.databinding.ItemReviewBinding
import eu.dortador.courier.models.ReviewsDetailsResponse
import eu.dortador.courier.utils.LanguageRoutes
import eu.dortador.courier.utils.TranslationManager
import java.text.SimpleDateFormat
import java.util.Locale

class ReviewsAdapter(private val translationManager: TranslationManager, private val context: Context, private val items: ArrayList<ReviewsDetailsResponse.Review>) : RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val reviewView: View = DataBindingUtil.inflate<ItemReviewBinding>(LayoutInflater.from(parent.context), R.layout.item_review, parent, false).apply { translationManager = this@ReviewsAdapter.translationManager }.root
        return ReviewViewHolder(reviewView)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val review = items[position]
        holder.orderId.text = "${translationManager.getString("order_id")} ${review.orderId}"
        // The numeric rating is converted to a Float, which RatingBar requires.
        holder.ratingBar.rating = review.rating.toFloat()
        holder.review.text = review.message
        try {
            // A new pair of formatters is built on every bind. For example, "2021-03-05T14:07:00"
            // becomes "Mar 05, 2021 2:07 PM" under an English locale, with the month name
            // following the current language.
            val createdFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss", Locale.US)
            val displayFormat = SimpleDateFormat("MMM dd, yyyy h:mm a", LanguageRoutes.getCurrentLanguageLocale(context))
            // If parsing fails, the error is logged and the date text is cleared, so a recycled
            // row does not keep the date of the review bound before it.
            val date = createdFormat.parse(review.created)
            if (date != null){
                holder.date.text = displayFormat.format(date)
            }
        }catch (e: Exception){
            holder.date.text = ""
            Log.e("ReviewsAdapter", e.message.toString())
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderId: TextView = itemView.findViewById(R.id.itemReviewOrderId)
        val review: TextView = itemView.findViewById(R.id.itemReviewDescription)
        val ratingBar: RatingBar = itemView.findViewById(R.id.itemReviewRatingBar)
        val date: TextView = itemView.findViewById(R.id.itemReviewDateTV)
    }

}
