package app.db.callback

import data.migration.Migration
import data.sqlite.SQLiteConnection
import data.sqlite.executeStatement

class AddPaypalTokenColumn(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // SQLite stores FALSE as 0, which matches the INTEGER flags used elsewhere.
        connection.executeStatement(
            "ALTER TABLE `user_data` ADD COLUMN `hasPaypalPaymentToken` INTEGER NOT NULL DEFAULT FALSE"
        )
    }
}
