/*
 * Room row for one translated string, keyed by its lookup key, which is stored in the string_key
 * column as the primary key.
 */
package eu.dortador.courier.models.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_translations")
data class Translation(
    @PrimaryKey @ColumnInfo(name = "string_key") val key: String,
    val value: String
)
