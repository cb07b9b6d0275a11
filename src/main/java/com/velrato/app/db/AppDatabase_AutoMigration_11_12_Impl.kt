/*
 * Moves the schema from version 11 to 12 by adding provider to second_phones. SQLite needs a
 * default to add a NOT NULL column, so existing rows read 'twilio'.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_11_12_Impl : Migration {
  public constructor() : super(11, 12)

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `second_phones` ADD COLUMN `provider` TEXT NOT NULL DEFAULT 'twilio'")
  }
}
