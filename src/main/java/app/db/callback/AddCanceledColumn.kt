package app.db.callback

import data.migration.Migration
import data.sqlite.SQLiteConnection
import data.sqlite.executeStatement

class AddCanceledColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // The NOT NULL column needs a default, so existing rows start as not canceled.
        connection.executeStatement(
            "ALTER TABLE `second_phones` ADD COLUMN `isCanceled` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
