/*
 * Room migration creating second_phone_names, which maps a phone text key to a required title; the
 * phone primary key allows at most one title per phone.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class CreateSecondPhoneNames(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `second_phone_names` (" +
                    "`phone` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "PRIMARY KEY(`phone`))"
        )
    }
}
