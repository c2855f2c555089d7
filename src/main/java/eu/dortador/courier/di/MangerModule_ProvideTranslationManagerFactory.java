/*
 * Builds the TranslationManager from two inputs, an application Context and a TranslationDao, each
 * fetched from its own provider at the moment get is called, then forwarded to
 * MangerModule.INSTANCE.
 */
package eu.dortador.courier.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dortador.courier.database.TranslationDao;
import eu.dortador.courier.utils.TranslationManager;

import javax.inject.Provider;

public final class MangerModule_ProvideTranslationManagerFactory implements Factory<TranslationManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<TranslationDao> translationDaoProvider;

  public MangerModule_ProvideTranslationManagerFactory(Provider<Context> appContextProvider,
      Provider<TranslationDao> translationDaoProvider) {
    this.appContextProvider = appContextProvider;
    this.translationDaoProvider = translationDaoProvider;
  }

  @Override
  public TranslationManager get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the DAO
    // provider; both are resolved on every call, so any caching lives in the providers passed to
    // the constructor.
    return provideTranslationManager(appContextProvider.get(), translationDaoProvider.get());
  }

  public static MangerModule_ProvideTranslationManagerFactory create(
      Provider<Context> appContextProvider, Provider<TranslationDao> translationDaoProvider) {
    return new MangerModule_ProvideTranslationManagerFactory(appContextProvider, translationDaoProvider);
  }

  public static TranslationManager provideTranslationManager(Context appContext,
      TranslationDao translationDao) {
    // A null result from the module method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(MangerModule.INSTANCE.provideTranslationManager(appContext, translationDao));
  }
}
