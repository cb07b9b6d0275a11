package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

object ProfilesCountryCodeMigration {
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // moveToFirst returns true only when sqlite_master holds a row for a table named
            // profiles.
            val profilesTableExists = db.query(
                "SELECT 1 FROM sqlite_master WHERE type='table' AND name='profiles' LIMIT 1"
            ).use { it.moveToFirst() }

            if (!profilesTableExists) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `profiles` (
                      `icc` TEXT NOT NULL,
                      `id` INTEGER NOT NULL,
                      `countryCode` TEXT,
                      `regionId` INTEGER NOT NULL,
                      `bundleId` INTEGER NOT NULL,
                      `lpa` TEXT NOT NULL,
                      `lpaDisplay` TEXT NOT NULL,
                      `code` TEXT NOT NULL,
                      `balance` REAL NOT NULL,
                      `title` TEXT NOT NULL,
                      `image` TEXT NOT NULL,
                      `active` INTEGER NOT NULL,
                      `expired` INTEGER NOT NULL,
                      `tcPhoneNumber` TEXT,
                      `mtxMbTotal` INTEGER NOT NULL,
                      `mtxMbUsed` INTEGER NOT NULL,
                      `mtxEndDate` TEXT,
                      `providerType` TEXT NOT NULL DEFAULT 'MTX',
                      PRIMARY KEY(`icc`)
                    )
                    """.trimIndent()
                )
                // The table just created already has countryCode, so the column check below must
                // be skipped.
                return
            }

            val hasCountryCodeColumn = db.query("PRAGMA table_info(`profiles`)").use { cursor ->
                val nameColumnIndex = cursor.getColumnIndex("name")
                var found = false
                while (cursor.moveToNext()) {
                    if (cursor.getString(nameColumnIndex) == "countryCode") {
                        found = true
                        break
                    }
                }
                found
            }

            if (!hasCountryCodeColumn) {
                db.execSQL(
                    "ALTER TABLE `profiles` ADD COLUMN `countryCode` TEXT"
                )
            }
        }
    }
}
