package app.db.callback

import data.migration.Migration
import data.sqlite.SQLiteConnection
import data.sqlite.executeStatement

class AddProviderColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // The NOT NULL column needs a default, so existing rows get 'twilio'.
        connection.executeStatement(
            "ALTER TABLE `second_phones` ADD COLUMN `provider` TEXT NOT NULL DEFAULT 'twilio'"
        )
    }
}
