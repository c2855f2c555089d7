/*
 * Hilt module in the app-wide singleton component that builds one Room database file, courier.db,
 * and exposes its TranslationDao for injection. The DAO provider takes the database as a
 * parameter, so Hilt creates the database first.
 */
package eu.dortador.courier.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import eu.dortador.courier.database.CourierDatabase
import eu.dortador.courier.database.TranslationDao

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideCourierDatabase(
        @ApplicationContext appContext: Context,

        ): CourierDatabase {
        return Room.databaseBuilder(appContext, CourierDatabase::class.java, "courier.db")
            .build()
    }

    @Provides
    @Singleton
    fun provideTranslationDao(courierDatabase: CourierDatabase): TranslationDao {
        // The DAO comes from the singleton database, so every injection point works on the same
        // database instance.
        return courierDatabase.translationDao()
    }

}
