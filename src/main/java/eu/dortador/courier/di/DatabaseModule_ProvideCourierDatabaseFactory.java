/*
 * Supplies the CourierDatabase to Dagger: get pulls a Context from the provider given at
 * construction and hands it to the static provideCourierDatabase, which delegates to the
 * DatabaseModule singleton instance.
 */
package eu.dortador.courier.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dortador.courier.database.CourierDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCourierDatabaseFactory implements Factory<CourierDatabase> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideCourierDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CourierDatabase get() {
    return provideCourierDatabase(appContextProvider.get());
  }

  public static DatabaseModule_ProvideCourierDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideCourierDatabaseFactory(appContextProvider);
  }

  public static CourierDatabase provideCourierDatabase(Context appContext) {
    // checkNotNullFromProvides throws if the module method returns null, so a null database never
    // reaches dependents.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCourierDatabase(appContext));
  }
}
