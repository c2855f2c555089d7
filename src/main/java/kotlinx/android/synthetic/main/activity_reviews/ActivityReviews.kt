package kotlinx.android.synthetic.main.activity_reviews

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R

/*
 * Views of activity_reviews, as the synthetic-properties plugin (gone from Kotlin 2) gave them to ReviewsActivity.
 */

val Activity.reviewsEmptyTV: TextView
    get() = this.findViewById(R.id.reviewsEmptyTV)

val Activity.reviewsRV: RecyclerView
    get() = this.findViewById(R.id.reviewsRV)

/**
 * Same name and id as backArrowIV in activity_my_account, so both resolve to the same view on a
 * given Activity.
 */
val Activity.backArrowIV: ImageView
    get() = this.findViewById(R.id.backArrowIV)
