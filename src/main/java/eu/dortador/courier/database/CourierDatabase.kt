/*
 * Declares the Room database that holds the Translation table; Room generates the implementation
 * and its TranslationDao accessor.
 */
package eu.dortador.courier.database

import androidx.room.Database
import androidx.room.RoomDatabase

import eu.dortador.courier.models.database.Translation

@Database(
    entities = [Translation::class],
    version = 2,
    exportSchema = true
)
abstract class CourierDatabase : RoomDatabase() {
    abstract fun translationDao(): TranslationDao
}
