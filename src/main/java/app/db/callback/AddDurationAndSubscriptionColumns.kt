/*
 * Room migration adding three profiles columns in separate statements: duration and isWorldwide
 * read 0 in existing rows, while subscriptionUser stays NULL until written.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddDurationAndSubscriptionColumns(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `duration` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `subscriptionUser` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `isWorldwide` INTEGER NOT NULL DEFAULT 0")
    }
}
