/*
 * Shows the orders and total of one invoice, whose id comes from the launching intent. It fetches
 * them again on every resume through its own InvoiceViewModel. Each fetch hides the empty-state
 * text, list and total, shows the progress dialog and sends a billingDetails request. The observer
 * reads the invoiceDetails stream, not invoice. It shows empty-state text or a toast on failure.
 * On success it fills the total line and binds the orders through InvoiceDetailsAdapter.
 */
package eu.dortador.courier.ui.invoice

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.databinding.ActivityInvoiceDetailsBinding
import eu.dortador.courier.models.InvoiceDetailsResponse
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.ui.invoice.adapters.InvoiceDetailsAdapter
import eu.dortador.courier.utils.LoginSession
import org.json.JSONObject

class InvoiceDetailsActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any use, which is why later accesses unwrap it with !!.
     */
    private var viewModel: InvoiceViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val invoiceDetailsBinding: ActivityInvoiceDetailsBinding = ActivityInvoiceDetailsBinding.inflate(layoutInflater)
        invoiceDetailsBinding.translationManager = translationManager
        setContentView(invoiceDetailsBinding.root)

        val factory = InvoiceViewModelFactory()
        viewModel = ViewModelProvider(this, factory)[InvoiceViewModel::class.java]
        viewModel!!.invoiceDetails.observe(this, object : Observer<ListenerResult?> {
            override fun onChanged(result: ListenerResult?) {
                if (result == null) {
                    return
                }
                // error takes precedence over errorMessage, which takes precedence over success.
                if (result.error != null) {
                    findViewById<TextView>(R.id.invoiceDetailsEmptyTV).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.invoiceDetailsEmptyTV).text =
                        getString(result.error)
                } else if (result.errorMessage != null) {
                    showToast(result.errorMessage)
                } else if (result.success != null) {
                    val detailsResponse: InvoiceDetailsResponse =
                        result.success as InvoiceDetailsResponse
                    val orders: ArrayList<InvoiceDetailsResponse.OrderDetail> =
                        detailsResponse.orderDetails as ArrayList<InvoiceDetailsResponse.OrderDetail>
                    // Joins the session currency symbol, a space and invoiceAmount; symbol "€"
                    // with amount "12.50" gives "€ 12.50".
                    val total: String =
                        LoginSession.getInstance(this@InvoiceDetailsActivity).currencySymbol + " " + detailsResponse.invoiceDetails.invoiceAmount
                    // The total row is only made visible on success, so failures leave it hidden
                    // from getInvoiceDetails.
                    findViewById<LinearLayout>(R.id.invoiceTotalLayout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.invoiceTotal).text = total
                    findViewById<RecyclerView>(R.id.invoiceDetailsRV).layoutManager =
                        LinearLayoutManager(
                            this@InvoiceDetailsActivity,
                            RecyclerView.VERTICAL,
                            false
                        )
                    findViewById<RecyclerView>(R.id.invoiceDetailsRV).adapter = InvoiceDetailsAdapter(
                        translationManager,
                        this@InvoiceDetailsActivity, orders
                    )
                    findViewById<RecyclerView>(R.id.invoiceDetailsRV).visibility = View.VISIBLE
                }
                // Hides the dialog for every non-null result; a null result returns early and
                // leaves it up.
                hideProgressDialog()
            }
        })
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Re-registers the repository with this activity before each fetch; getInvoiceDetails
        // relies on this having run.
        viewModel!!.initRepository(this)
        getInvoiceDetails()
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.backArrowIV).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    private fun getInvoiceDetails() {
        if (!isOnline()) {
            noInternetAlertDialog()
            return
        }

        // When the "InvoiceId" extra is absent, getIntExtra yields 0 and that id is sent.
        val id: Int = intent.getIntExtra("InvoiceId", 0)
        findViewById<TextView>(R.id.invoiceDetailsEmptyTV).visibility = View.GONE
        findViewById<RecyclerView>(R.id.invoiceDetailsRV).visibility = View.GONE
        // All three result views are hidden so a previous outcome does not stay on screen during
        // the new request.
        findViewById<LinearLayout>(R.id.invoiceTotalLayout).visibility = View.GONE

        showProgressDialog()
        val jsonObject = JSONObject()
        // The body sent is {"id": id, "action": "billingDetails"}.
        jsonObject.put("id", id)
        jsonObject.put("action", "billingDetails")
        viewModel!!.getInvoiceDetails(jsonObject, APIsClient.client)
    }
}
