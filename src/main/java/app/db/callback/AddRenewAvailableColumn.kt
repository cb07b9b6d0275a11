package app.db.callback

import data.migration.Migration
import data.sqlite.SQLiteConnection
import data.sqlite.executeStatement

class AddRenewAvailableColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // Default 1 makes every existing row count as renewable.
        connection.executeStatement(
            "ALTER TABLE `second_phones` ADD COLUMN `isRenewAvailable` INTEGER NOT NULL DEFAULT 1"
        )
    }
}
