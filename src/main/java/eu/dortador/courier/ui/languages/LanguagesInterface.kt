/*
 * Callback that carries the row index of a newly chosen language.
 */
package eu.dortador.courier.ui.languages

interface LanguagesInterface {
    fun onLanguageChanged(position: Int)
}
