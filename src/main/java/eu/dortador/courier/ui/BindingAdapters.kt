/*
 * Data binding adapter for the translationManager and translationKey attributes: it sets the
 * view's text to the looked-up string, and leaves the text unchanged while either value is null.
 */
package eu.dortador.courier.ui

import android.widget.TextView
import androidx.databinding.BindingAdapter
import eu.dortador.courier.utils.TranslationManager

@BindingAdapter("translationManager", "translationKey")
fun setTranslationText(textView: TextView, translationManager: TranslationManager?, key: String?) {
    translationManager?.let { tm ->
        key?.let {
            textView.text = tm.getString(it)
        }
    }
}
