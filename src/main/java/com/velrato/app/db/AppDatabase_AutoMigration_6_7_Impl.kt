/*
 * Moves the schema from 6 to 7 by adding three columns to profiles. duration and isWorldwide are
 * NOT NULL with default 0, and subscriptionUser is nullable. SQLite's ALTER TABLE adds only one
 * column per statement, so each column needs its own call.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_6_7_Impl : Migration {
  public constructor() : super(6, 7)

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `duration` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `subscriptionUser` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `isWorldwide` INTEGER NOT NULL DEFAULT 0")
  }
}
