/*
 * Room migration adding a not-null isRenewAvailable integer column to second_phones; unlike the
 * other flag columns here, existing rows default to 1.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddRenewAvailableColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `second_phones` ADD COLUMN `isRenewAvailable` INTEGER NOT NULL DEFAULT 1"
        )
    }
}
