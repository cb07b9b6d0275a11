/*
 * Moves the schema from 3 to 4 by adding a nullable countryCode column to profiles. Every profile
 * row that already exists reads NULL there until it is written.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_3_4_Impl : Migration {
  public constructor() : super(3, 4)

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `countryCode` TEXT DEFAULT NULL")
  }
}
