package app.db.callback

import data.migration.Migration
import data.sqlite.SQLiteConnection
import data.sqlite.executeStatement

class AddContactEmailColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // Nullable column, so existing user rows get NULL until an address is stored.
        connection.executeStatement(
            "ALTER TABLE `user_data` ADD COLUMN `contactEmail` TEXT DEFAULT NULL"
        )
    }
}
