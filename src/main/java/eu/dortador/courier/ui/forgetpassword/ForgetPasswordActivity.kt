/*
 * Lets the user ask for a password reset email. The send button checks the typed email and, if it
 * passes, hands it to ForgetPasswordViewModel and shows a progress dialog. An observer on
 * forgetPasswordResult hides the dialog, then shows a toast for a failure or a full-screen
 * confirmation on success. onResume registers the repository listener each time the screen comes
 * to the foreground.
 */
package eu.dortador.courier.ui.forgetpassword

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import eu.dortador.courier.R
import eu.dortador.courier.api.APIsClient
import eu.dortador.courier.customviews.CustomButton
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.databinding.ActivityForgetPasswordBinding
import eu.dortador.courier.databinding.CustomForgetPasswordDialogBinding
import eu.dortador.courier.ui.base.BaseActivity

class ForgetPasswordActivity : BaseActivity() {

    private lateinit var viewModel: ForgetPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityForgetPasswordBinding =
            ActivityForgetPasswordBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, ForgetPasswordViewModelFactory()).get(
            ForgetPasswordViewModel::class.java)

        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // the screen is active. A null result is ignored.
        viewModel.forgetPasswordResult.observe(this) { resultResponse: ListenerResult? ->
            resultResponse?.let {

                hideProgressDialog()
                // The chain stops at the first non-null field, in the order error resource, then
                // error message, then success. If all three are null, the progress dialog is
                // hidden and nothing else is shown.
                it.error?.let { errorResId ->
                    showToast(getString(errorResId))
                } ?: it.errorMessage?.let { message ->
                        showToast(message)
                    } ?: it.success?.let {
                        showEmailSentDialog()
                    }
            }
        }

        findViewById<CustomButton>(R.id.forgetPassSendBtn).setOnClickListener {

            val email =
                findViewById<EditText>(R.id.forgetPassEmailET).text.toString()

            // The checks run in order: empty, then bad format, then offline. Only the first
            // failure is reported, and no request is sent unless all three pass.
            if (email.isEmpty()) {
                findViewById<EditText>(R.id.forgetPassEmailET).error =
                    translationManager.getString("please_enter_email")
            } else if (!validEmail(email)) {
                findViewById<EditText>(R.id.forgetPassEmailET).error =
                    translationManager.getString("please_enter_valid_email")
            } else if (!isOnline()) {
                noInternetAlertDialog()
            } else {

                // The request goes out through the shared APIsClient.client as the API service.
                viewModel.forgetPassword(email, APIsClient.client)
                hideKeyboard()
                // The progress dialog stays up until the observer above receives a result and
                // hides it.
                showProgressDialog()

                // Clearing focus drops the field's focus state after the keyboard has been hidden.
                if (findViewById<EditText>(R.id.forgetPassEmailET).hasFocus())
                    findViewById<EditText>(R.id.forgetPassEmailET).clearFocus()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        viewModel.initRepository(this)
    }

    /**
     * This is a title-less dialog stretched to fill the window, with the blacktrans color as its
     * backdrop. Its text comes from translationManager through data binding.
     */
    private fun showEmailSentDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding: CustomForgetPasswordDialogBinding =
            CustomForgetPasswordDialogBinding.inflate(dialog.layoutInflater)
        binding.translationManager = translationManager
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this,
            R.color.blacktrans)))
        dialog.show()
        binding.forgetDialogOkayBtn.setOnClickListener {
            // Tapping OK closes both the dialog and this activity, so the user leaves the reset
            // screen after success.
            dialog.dismiss()
            finish()
        }
    }
}
