/*
 * Shows the signed-in courier's reviews. On every resume it prepares the view model's repository
 * and, if online, requests reviews for the session user id. The result comes back through the
 * observed reviews LiveData and ends as an empty-state message, a toast or a filled list; the
 * progress dialog is then hidden. The observer is registered once in onCreate, before the first
 * request in onResume.
 */
package eu.dortador.courier.ui.reviews

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.databinding.ActivityReviewsBinding
import eu.dortador.courier.models.ReviewsDetailsResponse
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.utils.LoginSession
import kotlinx.android.synthetic.main.activity_reviews.*
import org.json.JSONObject

class ReviewsActivity : BaseActivity() {

    private lateinit var viewModel: ReviewsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityReviewsBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, ReviewsViewModelFactory()).get(ReviewsViewModel::class.java)
        // Branches are tried in order error, errorMessage, success, and only the first non-null
        // one is used; the progress dialog is hidden for any non-null result.
        viewModel.reviews.observe(this, Observer {
            it?.let { result ->
                when {
                    result.error != null -> {
                        reviewsEmptyTV.visibility = View.VISIBLE
                        reviewsEmptyTV.text = getString(result.error)
                    }
                    result.errorMessage != null -> {
                        showToast(result.errorMessage)
                    }
                    result.success != null -> {
                        val data = result.success as ReviewsDetailsResponse
                        // A new layout manager and adapter are attached on each successful load,
                        // replacing whatever list was shown before.
                        val reviews = data.result as ArrayList<ReviewsDetailsResponse.Review>
                        reviewsRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        reviewsRV.adapter = ReviewsAdapter(translationManager, this, reviews)
                        reviewsRV.visibility = View.VISIBLE
                    }
                }
                hideProgressDialog()
            }
        })
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every return to the foreground, the repository is prepared and the
        // reviews fetched again each time.
        viewModel.initRepository(this)
        getReviews()
    }

    private fun initListeners() {
        backArrowIV.setOnClickListener {
            finish()
        }
    }

    private fun getReviews() {
        if (!isOnline())
            noInternetAlertDialog()
        else {
            val session = LoginSession.getInstance(baseContext)

            // Both views are hidden and the progress dialog shown before the request, so an older
            // list or message is not visible while loading; when offline, only the alert is shown
            // and the views stay as they were.
            reviewsEmptyTV.visibility = View.GONE
            reviewsRV.visibility = View.GONE
            showProgressDialog()

            val jsonObject = JSONObject()
            // The request body holds a single key, "driverid", set to the session user id.
            jsonObject.put("driverid", session.userId)

            viewModel.getReviews(jsonObject, APIsClient.client)
        }
    }

}
