/*
 * Holds the splash screen's two request results as LiveData and relays callbacks from
 * SplashRepository, acting as its listener. Each request passes a code, CONFIG or TRANSLATIONS,
 * that routes onSuccess and onError to the matching LiveData. postValue is used, so callbacks may
 * arrive on any thread. Every request gets its own CompositeDisposable, which is added to a
 * general one that onCleared disposes.
 */
package eu.dortador.courier.ui.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import eu.dortador.courier.R
import eu.dortador.courier.api.APIsInterface
import eu.dortador.courier.data.ListenerResult
import eu.dortador.courier.data.RepositoryInterface
import eu.dortador.courier.data.splash.SplashRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SplashViewModel(
    private val repository: SplashRepository
) : ViewModel(), RepositoryInterface {
    private var generalCompositeDisposable: CompositeDisposable? = null

    private val _configurations = MutableLiveData<ListenerResult>()
    val config: LiveData<ListenerResult>
        get() = _configurations

    private val _translations = MutableLiveData<ListenerResult>()
    val translations: LiveData<ListenerResult>
        get() = _translations

    /**
     * Creates the general container only if it is missing, so repeated calls from onResume keep
     * the container and its requests.
     */
    fun initRepository(context: Context) {
        if (generalCompositeDisposable == null) {
            generalCompositeDisposable = CompositeDisposable()
        }
        repository.initRepository(context, this)
    }

    /**
     * Recreates the container if dispose has already cleared it, so a late request is still
     * tracked.
     */
    private fun addDisposable(disposable: Disposable) {
        if (generalCompositeDisposable == null) {
            generalCompositeDisposable = CompositeDisposable()
        }
        generalCompositeDisposable?.add(disposable)
    }

    private fun dispose() {
        generalCompositeDisposable?.dispose()
        generalCompositeDisposable = null
    }

    ///////////////////////////////////////////
    ////------////// Api Calls ///-----/////
    ///////////////////////////////////////////
    fun getAppConfigurations(apiService: APIsInterface) {
        // A fresh container per call holds that request's subscriptions. Because it is added to
        // the general container, onCleared cancels it.
        val disposable = CompositeDisposable()
        addDisposable(disposable)
        repository.getAppConfigurations(apiService, disposable, CONFIG)
    }

    fun getTranslations(language: String, apiService: APIsInterface) {
        val disposable = CompositeDisposable()
        addDisposable(disposable)
        repository.getTranslations(language, apiService, disposable, TRANSLATIONS)
    }

    /**
     * Codes other than CONFIG or TRANSLATIONS, including null, are ignored.
     */
    override fun onSuccess(response: Any?, code: Int?) {
        when (code) {
            CONFIG -> _configurations.postValue(ListenerResult(success = response))
            TRANSLATIONS -> _translations.postValue(ListenerResult(success = response))
        }
    }

    override fun onError(code: Int?) {
        when (code) {
            // This stores a string resource id, which the activity resolves with getString.
            CONFIG -> _configurations.postValue(ListenerResult(error = R.string.please_try_again))
            TRANSLATIONS -> _translations.postValue(
                ListenerResult(
                    error = R.string.please_try_again
                )
            )
        }
    }

    override fun onError(errorMessage: String, code: Int?) {
        when (code) {
            CONFIG -> _configurations.postValue(ListenerResult(errorMessage = errorMessage))
            TRANSLATIONS -> _translations.postValue(
                ListenerResult(
                    errorMessage = errorMessage
                )
            )
        }
    }

    /**
     * Cancels any outstanding requests when the view model is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        dispose()
    }

    companion object {
        const val CONFIG = 0
        const val TRANSLATIONS = 1
    }
}
