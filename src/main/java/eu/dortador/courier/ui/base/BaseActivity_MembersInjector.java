/*
 * Injects the translationManager field of a BaseActivity: injectMembers fetches a
 * TranslationManager from the provider given at construction and assigns it through the static
 * helper, which can also be called directly with a ready instance.
 */
package eu.dortador.courier.ui.base;

import dagger.MembersInjector;

import eu.dortador.courier.utils.TranslationManager;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<TranslationManager> translationManagerProvider;

  public BaseActivity_MembersInjector(Provider<TranslationManager> translationManagerProvider) {
    this.translationManagerProvider = translationManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<TranslationManager> translationManagerProvider) {
    return new BaseActivity_MembersInjector(translationManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectTranslationManager(instance, translationManagerProvider.get());
  }

  public static void injectTranslationManager(BaseActivity instance,
      TranslationManager translationManager) {
    // A direct field write that replaces whatever value the activity held before.
    instance.translationManager = translationManager;
  }
}
