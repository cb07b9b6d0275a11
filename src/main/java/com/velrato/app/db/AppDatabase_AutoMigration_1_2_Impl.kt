/*
 * Moves the schema from 1 to 2 by creating second_phone_names, keyed by phone so each number holds
 * at most one title. IF NOT EXISTS leaves a table that is already present untouched.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_1_2_Impl : Migration {
  public constructor() : super(1, 2)

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `second_phone_names` (`phone` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`phone`))")
  }
}
