/*
 * Extension properties that look up views of the activity_my_account layout by id on the receiving
 * Activity. Each access calls findViewById again, with no caching, so that layout must be set as
 * the content view.
 */
package kotlinx.android.synthetic.main.activity_my_account

import android.app.Activity
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.makeramen.roundedimageview.RoundedImageView
import eu.dortador.courier.R

/*
 * Views of activity_my_account, as the synthetic-properties plugin (gone from Kotlin 2) gave them to MyAccountActivity.
 */

val Activity.ratingCountTV: TextView
    get() = this.findViewById(R.id.ratingCountTV)

val Activity.ratingTV: TextView
    get() = this.findViewById(R.id.ratingTV)

val Activity.ratingBar: RatingBar
    get() = this.findViewById(R.id.ratingBar)

val Activity.userMobileTextView: TextView
    get() = this.findViewById(R.id.userMobileTextView)

val Activity.userNameTextView: TextView
    get() = this.findViewById(R.id.userNameTextView)

/**
 * The layout must use RoundedImageView for this id, or the access fails with a ClassCastException.
 */
val Activity.userImageView: RoundedImageView
    get() = this.findViewById(R.id.userImageView)

val Activity.versionNameTextView: TextView
    get() = this.findViewById(R.id.versionNameTextView)

val Activity.supportLayout: ConstraintLayout
    get() = this.findViewById(R.id.supportLayout)

/**
 * The activity_reviews package declares a backArrowIV with the same name, so a file that imports
 * both must alias one.
 */
val Activity.backArrowIV: ImageView
    get() = this.findViewById(R.id.backArrowIV)

val Activity.logOutLayout: ConstraintLayout
    get() = this.findViewById(R.id.logOutLayout)

val Activity.editProfileLayout: ConstraintLayout
    get() = this.findViewById(R.id.editProfileLayout)

val Activity.reviewsLayout: ConstraintLayout
    get() = this.findViewById(R.id.reviewsLayout)

val Activity.invoiceLayout: ConstraintLayout
    get() = this.findViewById(R.id.invoiceLayout)

val Activity.languageLayout: ConstraintLayout
    get() = this.findViewById(R.id.languageLayout)
