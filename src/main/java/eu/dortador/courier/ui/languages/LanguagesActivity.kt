/*
 * Shows the selectable languages in a vertical list and receives the adapter's row taps as its
 * LanguagesInterface. onCreate binds the layout, then builds the list and the back-arrow listener.
 * A tap stores the chosen index through LanguageRoutes and relaunches SplashActivity.
 */
package eu.dortador.courier.ui.languages

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.dortador.courier.R
import eu.dortador.courier.databinding.ActivityLanguagesBinding
import eu.dortador.courier.ui.base.BaseActivity
import eu.dortador.courier.ui.splash.SplashActivity
import eu.dortador.courier.utils.LanguageRoutes

class LanguagesActivity : BaseActivity(), LanguagesInterface {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's data binding reads translationManager, so it is assigned on the binding
        // before the view is shown.
        val binding: ActivityLanguagesBinding = ActivityLanguagesBinding.inflate(layoutInflater)
        binding.translationManager = translationManager
        setContentView(binding.root)
        loadUI()
        initListeners()
    }

    private fun loadUI() {
        // The list is found by id, so this only works after setContentView has run in onCreate.
        findViewById<RecyclerView>(R.id.languagesRV).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val languages = LanguageRoutes.languageTexts(this)
        val activeLanguagePosition = LanguageRoutes.activeLanguagePosition(this)
        // The activity is passed twice: as the Context for inflating rows and as the listener for
        // taps.
        val languagesAdapter = LanguagesAdapter(this, languages as ArrayList<String>, activeLanguagePosition, this)
        findViewById<RecyclerView>(R.id.languagesRV).adapter = languagesAdapter
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.backArrowIV).setOnClickListener {
            finish()
        }
    }

    /**
     * position is a row index in the list built from LanguageRoutes.languageTexts, so it is handed
     * back as is.
     */
    override fun onLanguageChanged(position: Int) {
        LanguageRoutes.setCurrentLanguage(position, this)
        // Restart the app from the splash screen in a fresh task so the new language is applied everywhere
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
