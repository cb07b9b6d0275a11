/*
 * Moves the schema from 7 to 8 by creating two new tables and leaving existing tables alone. IF
 * NOT EXISTS lets this step succeed even when a table is already there.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_7_8_Impl : Migration {
  public constructor() : super(7, 8)

  override fun migrate(connection: SQLiteConnection) {
    // Keyed by phone, so there is one row per number, and only name and locality may be NULL. The
    // 11-to-12, 12-to-13 and 14-to-15 steps alter this table, so they need it to exist.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `second_phones` (`phone` TEXT NOT NULL, `type` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `sms` INTEGER NOT NULL, `voice` INTEGER NOT NULL, `autoRenew` INTEGER NOT NULL, `expiredAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `isExpired` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `price` REAL NOT NULL, `name` TEXT, `isNotificationsEnabled` INTEGER NOT NULL, `coinsPrice` REAL NOT NULL, `locality` TEXT, PRIMARY KEY(`phone`))")
    // Keyed by the text id. email, photoUrl and referrerId are the only nullable columns, and the
    // 9-to-10 step later adds a column to this table.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`id` TEXT NOT NULL, `email` TEXT, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `photoUrl` TEXT, `balance` REAL NOT NULL, `unreadCount` INTEGER NOT NULL, `referrerId` INTEGER, `coinsBalance` REAL NOT NULL, `isGlobalMuteOn` INTEGER NOT NULL, `activeNumbers` INTEGER NOT NULL, `hasBinance` INTEGER NOT NULL, PRIMARY KEY(`id`))")
  }
}
