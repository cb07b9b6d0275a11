package db.migrations

import app.database.SqlDatabase
import migration.Migration

object SecondPhonesMigration {
    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SqlDatabase) {
            db.execSql(
                "ALTER TABLE second_phones ADD COLUMN friendlyPhoneNumber TEXT NOT NULL DEFAULT ''"
            )
            // The empty default only satisfies NOT NULL while the column is added. Each existing
            // row then takes its own phone value.
            db.execSql(
                "UPDATE second_phones SET friendlyPhoneNumber = phone"
            )
        }
    }
}
