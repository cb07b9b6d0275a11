/*
 * Room migration creating second_phone_contacts with an autoincrementing id; IF NOT EXISTS makes
 * it a no-op when the table exists, and only phone_numbers is required.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class CreateSecondPhoneContacts(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `second_phone_contacts` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`first_name` TEXT, " +
                    "`last_name` TEXT, " +
                    "`phone_numbers` TEXT NOT NULL)"
        )
    }
}
