package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

object ProfilesCurrencyMigration {
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The table name is passed as a bound argument rather than written into the SQL,
                // and the result is true only when a matching row is found.
                val profilesTableExists = db.query("SELECT 1 FROM sqlite_master WHERE type='table' AND name=? LIMIT 1", arrayOf<Any?>("profiles")).use { it.moveToFirst() }

                if (!profilesTableExists) {
                    val createTableSql = """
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
                      `currency` TEXT NOT NULL DEFAULT 'EUR',
                      PRIMARY KEY(`icc`)
                    )
                    """.trimIndent()
                    db.execSQL(createTableSql)
                    // Returning here skips the column check, since the created table already
                    // includes currency.
                    return
                }

                val hasCurrencyColumn = db.query("PRAGMA table_info(`profiles`)").use { cursor ->
                    val nameColumnIndex = cursor.getColumnIndex("name")
                    var found = false
                    while (cursor.moveToNext()) {
                        if (cursor.getString(nameColumnIndex) == "currency") {
                            found = true
                            break
                        }
                    }
                    found
                }

                if (!hasCurrencyColumn) {
                    // SQLite needs a non-null default to add a NOT NULL column, so every existing
                    // row gets 'EUR'.
                    db.execSQL("ALTER TABLE `profiles` ADD COLUMN `currency` TEXT NOT NULL DEFAULT 'EUR'")
                }
            }
        }
    }
