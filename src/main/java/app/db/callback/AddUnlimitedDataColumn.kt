package app.db.callback

import data.migration.Migration
import data.sqlite.SQLiteConnection
import data.sqlite.executeStatement

class AddUnlimitedDataColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // The NOT NULL column needs a default, so existing profiles start without unlimited data.
        connection.executeStatement(
            "ALTER TABLE `profiles` ADD COLUMN `isUnlimitedData` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
