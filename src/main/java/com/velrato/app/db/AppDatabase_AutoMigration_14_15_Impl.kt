/*
 * Moves the schema from 14 to 15 by adding two nullable columns, region and regionId, to
 * second_phones. Existing rows hold NULL in both, and neither statement depends on the other.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_14_15_Impl : Migration {
  public constructor() : super(14, 15)

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `second_phones` ADD COLUMN `region` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `second_phones` ADD COLUMN `regionId` INTEGER DEFAULT NULL")
  }
}
