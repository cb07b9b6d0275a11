package app.db.callback

import data.migration.Migration
import data.sqlite.SQLiteConnection
import data.sqlite.executeStatement

class AddDurationAndSubscriptionColumns(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // The NOT NULL columns need defaults so existing profiles can take them: duration becomes
        // 0 and worldwide becomes off.
        connection.executeStatement("ALTER TABLE `profiles` ADD COLUMN `duration` INTEGER NOT NULL DEFAULT 0")
        connection.executeStatement("ALTER TABLE `profiles` ADD COLUMN `subscriptionUser` TEXT DEFAULT NULL")
        connection.executeStatement("ALTER TABLE `profiles` ADD COLUMN `isWorldwide` INTEGER NOT NULL DEFAULT 0")
    }
}
