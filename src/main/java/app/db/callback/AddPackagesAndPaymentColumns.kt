/*
 * Room migration adding three nullable second_phones columns, packagesJson and paymentSource as
 * text and inSmsPrice as real; every existing row gets NULL in each, so nothing is backfilled.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddPackagesAndPaymentColumns(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `second_phones` ADD COLUMN `packagesJson` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `second_phones` ADD COLUMN `paymentSource` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `second_phones` ADD COLUMN `inSmsPrice` REAL DEFAULT NULL")
    }
}
