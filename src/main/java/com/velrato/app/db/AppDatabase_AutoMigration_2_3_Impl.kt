/*
 * Moves the schema from 2 to 3 by adding the required providerType column to profiles. Rows that
 * existed before the upgrade get the literal default 'MTX'.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_2_3_Impl : Migration {
  public constructor() : super(2, 3)

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `profiles` ADD COLUMN `providerType` TEXT NOT NULL DEFAULT 'MTX'")
  }
}
