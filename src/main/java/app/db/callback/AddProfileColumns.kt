/*
 * Room migration adding six profiles columns one statement at a time, since SQLite's ALTER TABLE
 * adds only one column per statement.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddProfileColumns(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `customTitle` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `startDate` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `purchaseDate` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `price` REAL NOT NULL DEFAULT 0.0")
        connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `isExpireViewed` INTEGER NOT NULL DEFAULT 0")
        // coverage is NOT NULL, so existing rows receive the literal text '[]' rather than NULL,
        // and code reading it must parse that value.
        connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `coverage` TEXT NOT NULL DEFAULT '[]'")
    }
}
