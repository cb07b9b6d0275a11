/*
 * Room migration creating the two base tables, second_phones keyed by phone and user_data keyed by
 * id, each only if absent. The two statements run in order but independently, so an existing table
 * is left untouched while the other is still created. These column lists are a starting shape:
 * other migrations in this package add columns to both tables, and the copy RebuildUserData makes
 * leaves out unreadCount.
 */
package app.db.callback

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class CreateSecondPhonesAndUserData(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // Only name and locality may be NULL; every other column has no default, so each insert
        // must supply it.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `second_phones` (" +
                    "`phone` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`countryCode` TEXT NOT NULL, " +
                    "`sms` INTEGER NOT NULL, " +
                    "`voice` INTEGER NOT NULL, " +
                    "`autoRenew` INTEGER NOT NULL, " +
                    "`expiredAt` TEXT NOT NULL, " +
                    "`createdAt` TEXT NOT NULL, " +
                    "`isExpired` INTEGER NOT NULL, " +
                    "`unread` INTEGER NOT NULL, " +
                    "`price` REAL NOT NULL, " +
                    "`name` TEXT, " +
                    "`isNotificationsEnabled` INTEGER NOT NULL, " +
                    "`coinsPrice` REAL NOT NULL, " +
                    "`locality` TEXT, " +
                    "PRIMARY KEY(`phone`))"
        )
        // Only email, photoUrl and referrerId are nullable; unreadCount exists in this shape but
        // not in the table RebuildUserData builds.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_data` (" +
                    "`id` TEXT NOT NULL, " +
                    "`email` TEXT, " +
                    "`name` TEXT NOT NULL, " +
                    "`surname` TEXT NOT NULL, " +
                    "`photoUrl` TEXT, " +
                    "`balance` REAL NOT NULL, " +
                    "`unreadCount` INTEGER NOT NULL, " +
                    "`referrerId` INTEGER, " +
                    "`coinsBalance` REAL NOT NULL, " +
                    "`isGlobalMuteOn` INTEGER NOT NULL, " +
                    "`activeNumbers` INTEGER NOT NULL, " +
                    "`hasBinance` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}
