/*
 * Room migration adding a not-null provider text column to second_phones; every existing row gets
 * the text 'twilio' as its value.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddProviderColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `second_phones` ADD COLUMN `provider` TEXT NOT NULL DEFAULT 'twilio'"
        )
    }
}
