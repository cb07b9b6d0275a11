/*
 * Rebuilds user_data for version 10 to 11 by copying it into a new table, then gives second_phones
 * an id column. A new table with the target columns is created, every row is copied across, the
 * old table is dropped, and the new one is renamed into its place.
 */
package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

object UserDataMigration {
    val MIGRATION_10_11 =
        object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS user_data_new (
                        id TEXT NOT NULL PRIMARY KEY,
                        email TEXT,
                        name TEXT NOT NULL,
                        surname TEXT NOT NULL,
                        photoUrl TEXT,
                        balance REAL NOT NULL,
                        referrerId INTEGER,
                        coinsBalance REAL NOT NULL,
                        isGlobalMuteOn INTEGER NOT NULL,
                        activeNumbers INTEGER NOT NULL,
                        hasBinance INTEGER NOT NULL,
                        hasPaypalPaymentToken INTEGER NOT NULL DEFAULT 0
                    )
                """.trimIndent()
                )

                // The SELECT names hasPaypalPaymentToken, so the old user_data must already have
                // that column or this statement fails.
                db.execSQL(
                    """
                    INSERT INTO user_data_new (
                        id, email, name, surname, photoUrl, balance, referrerId,
                        coinsBalance, isGlobalMuteOn, activeNumbers, hasBinance, hasPaypalPaymentToken
                    )
                    SELECT 
                        id, email, name, surname, photoUrl, balance, referrerId,
                        coinsBalance, isGlobalMuteOn, activeNumbers, hasBinance, hasPaypalPaymentToken
                    FROM user_data
                """.trimIndent()
                )

                // The drop comes before the rename because the name user_data must be free before
                // the new table can take it.
                db.execSQL("DROP TABLE user_data")
                db.execSQL("ALTER TABLE user_data_new RENAME TO user_data")
                // Every existing second_phones row gets -1 as its id.
                db.execSQL("ALTER TABLE second_phones ADD COLUMN id INTEGER NOT NULL DEFAULT -1")
            }
        }
}
