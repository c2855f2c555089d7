/*
 * Supplies TranslationManager objects for Dagger: each get() call takes a Context and a
 * TranslationDao from the stored providers and hands them to the constructor through newInstance.
 */
package eu.dortador.courier.utils;

import android.content.Context;

import dagger.internal.Factory;

import eu.dortador.courier.database.TranslationDao;

import javax.inject.Provider;

public final class TranslationManager_Factory implements Factory<TranslationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TranslationDao> translationDaoProvider;

  public TranslationManager_Factory(Provider<Context> contextProvider,
      Provider<TranslationDao> translationDaoProvider) {
    this.contextProvider = contextProvider;
    this.translationDaoProvider = translationDaoProvider;
  }

  @Override
  public TranslationManager get() {
    // Providers are read on every call rather than at construction, so each get() builds a new
    // manager.
    return newInstance(contextProvider.get(), translationDaoProvider.get());
  }

  public static TranslationManager_Factory create(Provider<Context> contextProvider,
      Provider<TranslationDao> translationDaoProvider) {
    return new TranslationManager_Factory(contextProvider, translationDaoProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers; get() also goes through
   * here.
   */
  public static TranslationManager newInstance(Context context, TranslationDao translationDao) {
    return new TranslationManager(context, translationDao);
  }
}
