/*
 * Adds friendlyPhoneNumber to second_phones for version 13 to 14 and fills it from phone.
 */
package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

object SecondPhonesMigration {
    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "ALTER TABLE second_phones ADD COLUMN friendlyPhoneNumber TEXT NOT NULL DEFAULT ''"
            )
            // This runs after the column exists and overwrites the empty default in every existing
            // row.
            db.execSQL(
                "UPDATE second_phones SET friendlyPhoneNumber = phone"
            )
        }
    }
}
