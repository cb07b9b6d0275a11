/*
 * Moves the schema from 8 to 9 by adding six columns to profiles, one ALTER each. customTitle,
 * startDate and purchaseDate are nullable text. price, isExpireViewed and coverage are NOT NULL,
 * so existing rows get 0.0, 0 and the text '[]'.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_8_9_Impl : Migration {
  public constructor() : super(8, 9)

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `customTitle` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `startDate` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `purchaseDate` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `price` REAL NOT NULL DEFAULT 0.0")
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `isExpireViewed` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `coverage` TEXT NOT NULL DEFAULT '[]'")
  }
}
