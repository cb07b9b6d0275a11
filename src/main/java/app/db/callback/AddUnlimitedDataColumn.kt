/*
 * Room migration adding a not-null isUnlimitedData integer column to profiles, so every existing
 * profile row reads 0 after the upgrade.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddUnlimitedDataColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `profiles` ADD COLUMN `isUnlimitedData` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
