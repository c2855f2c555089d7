/*
 * Supplies TranslationDao instances: get asks the database provider for a CourierDatabase and
 * passes it to DatabaseModule.INSTANCE.provideTranslationDao, so the DAO is built only after the
 * database it depends on is available.
 */
package eu.dortador.courier.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dortador.courier.database.CourierDatabase;
import eu.dortador.courier.database.TranslationDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTranslationDaoFactory implements Factory<TranslationDao> {
  private final Provider<CourierDatabase> courierDatabaseProvider;

  public DatabaseModule_ProvideTranslationDaoFactory(
      Provider<CourierDatabase> courierDatabaseProvider) {
    this.courierDatabaseProvider = courierDatabaseProvider;
  }

  @Override
  public TranslationDao get() {
    // Each call to get requests the database again from its provider; whether that yields the same
    // instance depends on how that provider is scoped.
    return provideTranslationDao(courierDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTranslationDaoFactory create(
      Provider<CourierDatabase> courierDatabaseProvider) {
    return new DatabaseModule_ProvideTranslationDaoFactory(courierDatabaseProvider);
  }

  public static TranslationDao provideTranslationDao(CourierDatabase courierDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTranslationDao(courierDatabase));
  }
}
