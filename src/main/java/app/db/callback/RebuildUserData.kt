/*
 * Room migration that rebuilds user_data by the create, copy, drop and rename sequence SQLite
 * needs to remove a column. The new table keeps every earlier column except unreadCount and
 * includes contactEmail, so unreadCount values are lost in the copy. Order matters: the copy must
 * finish before the DROP, and the rename only succeeds once the old name is free.
 */
package app.db.callback

import androidx.sqlite.driver.SupportSQLiteConnection
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class RebuildUserData(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_user_data` (" +
                    "`id` TEXT NOT NULL, " +
                    "`email` TEXT, " +
                    "`name` TEXT NOT NULL, " +
                    "`surname` TEXT NOT NULL, " +
                    "`photoUrl` TEXT, " +
                    "`balance` REAL NOT NULL, " +
                    "`referrerId` INTEGER, " +
                    "`coinsBalance` REAL NOT NULL, " +
                    "`isGlobalMuteOn` INTEGER NOT NULL, " +
                    "`activeNumbers` INTEGER NOT NULL, " +
                    "`hasBinance` INTEGER NOT NULL, " +
                    "`contactEmail` TEXT, " +
                    "PRIMARY KEY(`id`))"
        )
        // Both column lists must match in count and order; the SELECT reads contactEmail, so that
        // column must already exist in user_data when this runs.
        connection.execSQL(
            "INSERT INTO `_new_user_data` " +
                    "(`id`,`email`,`name`,`surname`,`photoUrl`,`balance`,`referrerId`,`coinsBalance`,`isGlobalMuteOn`,`activeNumbers`,`hasBinance`,`contactEmail`) " +
                    "SELECT `id`,`email`,`name`,`surname`,`photoUrl`,`balance`,`referrerId`,`coinsBalance`,`isGlobalMuteOn`,`activeNumbers`,`hasBinance`,`contactEmail` " +
                    "FROM `user_data`"
        )
        connection.execSQL("DROP TABLE `user_data`")
        connection.execSQL("ALTER TABLE `_new_user_data` RENAME TO `user_data`")
        if (connection is SupportSQLiteConnection) {
            // Post-migration step on the wrapped database; it does no further work.
            connection.db
        }
    }
}
