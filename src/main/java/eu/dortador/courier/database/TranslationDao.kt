/*
 * Room data-access interface for table_translations, with suspend functions that bulk-insert
 * translations and read either all rows or one row by key.
 */
package eu.dortador.courier.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import eu.dortador.courier.models.database.Translation

@Dao
interface TranslationDao {
    /**
     * When an inserted row conflicts with an existing one, REPLACE deletes the old row and inserts
     * the new one instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTranslations(vararg translation: Translation)

    @Query("select * from table_translations")
    suspend fun getTranslations(): List<Translation>?

    @Query("select * from table_translations where string_key = :stringKey limit 1")
    suspend fun getTranslation(stringKey: String): Translation?
}
