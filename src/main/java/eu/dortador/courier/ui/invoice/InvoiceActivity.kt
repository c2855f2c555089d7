/*
 * Shows the logged-in driver's list of invoices, fetching it again on every resume through
 * InvoiceViewModel. Each fetch hides the old result, shows the progress dialog and sends a billing
 * request. The observer set up in onCreate renders whatever arrives on the invoice LiveData:
 * empty-state text, a toast, or a list bound through InvoiceAdapter.
 */
package eu.dortador.courier.ui.invoice

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.databinding.ActivityInvoiceBinding
import eu.dortador.courier.models.InvoiceResponse
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.ui.invoice.adapters.InvoiceAdapter
import eu.dortador.courier.utils.LoginSession
import org.json.JSONObject

class InvoiceActivity : BaseActivity() {
    /**
     * Set in onCreate before the observer, onResume or any request can use it, so later calls
     * unwrap it with !!.
     */
    private var viewModel: InvoiceViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val invoiceBinding: ActivityInvoiceBinding = ActivityInvoiceBinding.inflate(layoutInflater)
        invoiceBinding.translationManager = translationManager
        setContentView(invoiceBinding.root)

        val factory = InvoiceViewModelFactory()
        viewModel = ViewModelProvider(this, factory)[InvoiceViewModel::class.java]
        // With the activity as lifecycle owner, results arrive only while the screen is started. A
        // ViewModel kept across rotation replays its last result to the new observer.
        viewModel!!.invoice.observe(this, object : Observer<ListenerResult?> {
            override fun onChanged(result: ListenerResult?) {
                if (result == null) {
                    return
                }
                // error is checked before errorMessage and success, so the empty-state text wins
                // if several are set.
                if (result.error != null) {
                    findViewById<TextView>(R.id.invoiceEmptyTV).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.invoiceEmptyTV).text =
                        getString(result.error)
                } else if (result.errorMessage != null) {
                    showToast(result.errorMessage)
                } else if (result.success != null) {
                    val invoices: ArrayList<InvoiceResponse.InvoiceData> =
                        (result.success as InvoiceResponse).invoiceData as ArrayList<InvoiceResponse.InvoiceData>
                    findViewById<RecyclerView>(R.id.invoiceRV).layoutManager =
                        LinearLayoutManager(
                            this@InvoiceActivity,
                            RecyclerView.VERTICAL,
                            false
                        )
                    findViewById<RecyclerView>(R.id.invoiceRV).adapter =
                        InvoiceAdapter(this@InvoiceActivity, invoices, translationManager)
                    findViewById<RecyclerView>(R.id.invoiceRV).visibility = View.VISIBLE
                }
                // Runs for every non-null result, the toast case included; a null result returns
                // above and leaves the dialog showing.
                hideProgressDialog()
            }
        })
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // The repository is set up with this activity before each request, so this must stay ahead
        // of getInvoices.
        viewModel!!.initRepository(this)
        getInvoices()
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.backArrowIV).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    private fun getInvoices() {
        if (!isOnline()) {
            noInternetAlertDialog()
            return
        }

        val session: LoginSession = LoginSession.getInstance(baseContext)
        // Hiding both views before the request clears the previous result, so only the new outcome
        // becomes visible.
        findViewById<TextView>(R.id.invoiceEmptyTV).visibility = View.GONE
        findViewById<RecyclerView>(R.id.invoiceRV).visibility = View.GONE

        showProgressDialog()
        val jsonObject = JSONObject()
        // The body sent is {"driver_id": userId, "action": "billing"}.
        jsonObject.put("driver_id", session.userId)
        jsonObject.put("action", "billing")
        viewModel!!.getInvoices(jsonObject, APIsClient.client)
    }
}
