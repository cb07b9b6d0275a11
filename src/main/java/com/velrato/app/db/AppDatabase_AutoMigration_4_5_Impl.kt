/*
 * Moves the schema from 4 to 5 by adding a required currency column to profiles. Existing rows
 * receive 'EUR', the default SQLite needs for a NOT NULL addition.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_4_5_Impl : Migration {
  public constructor() : super(4, 5)

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `currency` TEXT NOT NULL DEFAULT 'EUR'")
  }
}
