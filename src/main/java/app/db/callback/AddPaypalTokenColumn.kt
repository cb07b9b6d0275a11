/*
 * Room migration adding a not-null hasPaypalPaymentToken integer column to user_data; SQLite reads
 * the FALSE default as 0, which every existing row receives.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddPaypalTokenColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `user_data` ADD COLUMN `hasPaypalPaymentToken` INTEGER NOT NULL DEFAULT FALSE"
        )
    }
}
