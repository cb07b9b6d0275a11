/*
 * Room migration adding a nullable contactEmail text column to user_data; existing rows get NULL,
 * so readers must allow a missing value.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddContactEmailColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `user_data` ADD COLUMN `contactEmail` TEXT DEFAULT NULL"
        )
    }
}
