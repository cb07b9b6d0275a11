package app.db.callback

import data.migration.Migration
import data.sqlite.SQLiteConnection
import data.sqlite.executeStatement

class AddPackagesAndPaymentColumns(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // Nullable columns, so existing rows get NULL without needing a default.
        connection.executeStatement("ALTER TABLE `second_phones` ADD COLUMN `packagesJson` TEXT DEFAULT NULL")
        connection.executeStatement("ALTER TABLE `second_phones` ADD COLUMN `paymentSource` TEXT DEFAULT NULL")
        // Each column takes its own ALTER TABLE statement in SQLite.
        connection.executeStatement("ALTER TABLE `second_phones` ADD COLUMN `inSmsPrice` REAL DEFAULT NULL")
    }
}
