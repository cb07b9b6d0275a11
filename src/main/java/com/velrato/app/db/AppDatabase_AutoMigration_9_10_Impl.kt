/*
 * Moves the schema from 9 to 10 by adding the required hasPaypalPaymentToken column to user_data.
 * Rows that already exist take the FALSE default.
 */
package com.velrato.app.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
internal class AppDatabase_AutoMigration_9_10_Impl : Migration {
  public constructor() : super(9, 10)

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `user_data` ADD COLUMN `hasPaypalPaymentToken` INTEGER NOT NULL DEFAULT FALSE")
  }
}
