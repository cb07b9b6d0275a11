/*
 * Room migration adding nullable region text and regionId integer columns to second_phones in two
 * statements, leaving both NULL in existing rows.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddRegionColumns(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `second_phones` ADD COLUMN `region` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `second_phones` ADD COLUMN `regionId` INTEGER DEFAULT NULL")
    }
}
