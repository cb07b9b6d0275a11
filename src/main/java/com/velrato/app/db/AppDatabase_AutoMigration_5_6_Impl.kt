/*
 * Moves the schema from 5 to 6 by creating second_phone_contacts. Because id is AUTOINCREMENT,
 * SQLite never reuses the id of a deleted row. Both name columns may be NULL, but phone_numbers is
 * required.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_5_6_Impl : Migration {
  public constructor() : super(5, 6)

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `second_phone_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT, `last_name` TEXT, `phone_numbers` TEXT NOT NULL)")
  }
}
