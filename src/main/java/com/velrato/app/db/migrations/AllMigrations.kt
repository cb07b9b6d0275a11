/*
 * Gathers two Room Migration objects into one array, in the order listed.
 */
package com.velrato.app.db.migrations

import androidx.room.migration.Migration

val migrations: Array<Migration> = arrayOf(
    MIGRATION_10_11,
    MIGRATION_13_14)
