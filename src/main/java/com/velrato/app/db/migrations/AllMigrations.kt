/*
 * Gathers two Room Migration objects into one array, in the order listed.
 */
package com.velrato.app.db.migrations

import androidx.room.migration.Migration
import db.migrations.SecondPhonesMigration.MIGRATION_13_14
import db.migrations.UserDataMigration.MIGRATION_10_11

val migrations: Array<Migration> = arrayOf(
    MIGRATION_10_11,
    MIGRATION_13_14)
