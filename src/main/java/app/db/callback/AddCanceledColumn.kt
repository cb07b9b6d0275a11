/*
 * Room migration adding the isCanceled integer column to second_phones; NOT NULL needs the DEFAULT
 * 0, which fills every existing row.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddCanceledColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `second_phones` ADD COLUMN `isCanceled` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
