/*
 * Moves the schema from 12 to 13 by adding isPending to second_phones. Every existing row starts
 * at 0, because SQLite requires a default for a NOT NULL column.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_12_13_Impl : Migration {
  public constructor() : super(12, 13)

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `second_phones` ADD COLUMN `isPending` INTEGER NOT NULL DEFAULT 0")
  }
}
