/*
 * Hilt module that supplies one app-wide TranslationManager, built from the application context
 * and the TranslationDao that DatabaseModule provides.
 */
package eu.dortador.courier.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import eu.dortador.courier.database.TranslationDao
import eu.dortador.courier.utils.TranslationManager

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MangerModule {

    @Provides
    @Singleton
    fun provideTranslationManager(
        @ApplicationContext appContext: Context,
        translationDao: TranslationDao
    ): TranslationManager {
        return TranslationManager(appContext, translationDao)
    }
}
