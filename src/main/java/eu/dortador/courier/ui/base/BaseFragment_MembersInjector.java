/*
 * Fills the translationManager field of a BaseFragment: injectMembers asks the stored provider for
 * a TranslationManager on each call and passes it to the static helper, which performs the
 * assignment and can also be called directly.
 */
package eu.dortador.courier.ui.base;

import dagger.MembersInjector;

import eu.dortador.courier.utils.TranslationManager;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<TranslationManager> translationManagerProvider;

  public BaseFragment_MembersInjector(Provider<TranslationManager> translationManagerProvider) {
    this.translationManagerProvider = translationManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<TranslationManager> translationManagerProvider) {
    return new BaseFragment_MembersInjector(translationManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectTranslationManager(instance, translationManagerProvider.get());
  }

  public static void injectTranslationManager(BaseFragment instance,
      TranslationManager translationManager) {
    // A plain field write that overwrites any earlier value; calling it twice with different
    // managers leaves the last one in place.
    instance.translationManager = translationManager;
  }
}
