package app.db.callback

import androidx.room.RoomOpenDelegate
import com.velrato.app.db.AppDatabase_Impl

/**
 * Open delegate for schema version 22: creates and drops the app tables and
 * checks that the tables on disk match the expected schema.
 */
class AppDatabaseCallback(
    val database: AppDatabase_Impl,
) : RoomOpenDelegate(
    22,
    "727f1689a9b4cf93c75625e4c5954b88",
    "988addd4024050bfaa871107b4cb3fa0",
) {
    override fun a(connection: r3.b_2) {
        // IF NOT EXISTS leaves any existing table untouched, old columns included. Because this
        // step never alters a table that is already there, a stale layout is only caught by the
        // check in g().
        r3.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `second_phone_names` (`phone` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`phone`))")
        r3.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `profile_names` (`icc` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`icc`))")
        r3.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `profiles` (`icc` TEXT NOT NULL, `id` INTEGER NOT NULL, `countryCode` TEXT, `regionId` INTEGER NOT NULL, `bundleId` INTEGER NOT NULL, `lpa` TEXT NOT NULL, `lpaDisplay` TEXT NOT NULL, `code` TEXT NOT NULL, `balance` REAL NOT NULL, `title` TEXT NOT NULL, `customTitle` TEXT DEFAULT NULL, `image` TEXT NOT NULL, `active` INTEGER NOT NULL, `expired` INTEGER NOT NULL, `duration` INTEGER NOT NULL DEFAULT 0, `tcPhoneNumber` TEXT, `mtxMbTotal` INTEGER NOT NULL, `mtxMbUsed` INTEGER NOT NULL, `mtxEndDate` TEXT, `providerType` TEXT NOT NULL DEFAULT 'MTX', `currency` TEXT NOT NULL DEFAULT 'EUR', `subscriptionUser` TEXT DEFAULT NULL, `isWorldwide` INTEGER NOT NULL DEFAULT 0, `startDate` TEXT, `purchaseDate` TEXT, `price` REAL NOT NULL DEFAULT 0.0, `isExpireViewed` INTEGER NOT NULL DEFAULT 0, `coverage` TEXT NOT NULL DEFAULT '[]', `isUnlimitedData` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`icc`))")
        // AUTOINCREMENT makes SQLite keep the highest id ever used in sqlite_sequence, so ids of
        // deleted contacts are not handed out again.
        r3.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `second_phone_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT, `last_name` TEXT, `phone_numbers` TEXT NOT NULL)")
        // Rows inserted without an id all get -1. Several rows can therefore share id -1, and only
        // phone tells them apart.
        r3.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `second_phones` (`id` INTEGER NOT NULL DEFAULT -1, `phone` TEXT NOT NULL, `type` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `sms` INTEGER NOT NULL, `voice` INTEGER NOT NULL, `autoRenew` INTEGER NOT NULL, `expiredAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `isExpired` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `price` REAL NOT NULL, `name` TEXT, `isNotificationsEnabled` INTEGER NOT NULL, `coinsPrice` REAL NOT NULL, `locality` TEXT, `provider` TEXT NOT NULL DEFAULT 'twilio', `isPending` INTEGER NOT NULL DEFAULT 0, `friendlyPhoneNumber` TEXT NOT NULL DEFAULT '', `region` TEXT, `regionId` INTEGER, `isCanceled` INTEGER NOT NULL DEFAULT 0, `isBonus` INTEGER NOT NULL DEFAULT 0, `packagesJson` TEXT, `paymentSource` TEXT, `inSmsPrice` REAL, `isRenewAvailable` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`phone`))")
        r3.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `user_data` (`id` TEXT NOT NULL, `email` TEXT, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `photoUrl` TEXT, `balance` REAL NOT NULL, `referrerId` INTEGER, `coinsBalance` REAL NOT NULL, `isGlobalMuteOn` INTEGER NOT NULL, `activeNumbers` INTEGER NOT NULL, `hasBinance` INTEGER NOT NULL, `contactEmail` TEXT, PRIMARY KEY(`id`))")
        r3.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the first hash passed to the constructor. Room compares the value
        // stored in room_master_table with the delegate's identity hash when it opens the
        // database. INSERT OR REPLACE on the fixed id keeps exactly one row, so running this again
        // overwrites the hash instead of adding a second row.
        r3.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '727f1689a9b4cf93c75625e4c5954b88')")
    }

    /**
     * Only the app tables are dropped here. room_master_table stays in place, and a() reuses it
     * through IF NOT EXISTS, then overwrites its single row.
     */
    override fun b(connection: r3.b_2) {
        r3.a_2.a(connection, "DROP TABLE IF EXISTS `second_phone_names`")
        r3.a_2.a(connection, "DROP TABLE IF EXISTS `profile_names`")
        r3.a_2.a(connection, "DROP TABLE IF EXISTS `profiles`")
        r3.a_2.a(connection, "DROP TABLE IF EXISTS `second_phone_contacts`")
        r3.a_2.a(connection, "DROP TABLE IF EXISTS `second_phones`")
        r3.a_2.a(connection, "DROP TABLE IF EXISTS `user_data`")
    }

    override fun c(connection: r3.b_2) {}

    override fun d(connection: r3.b_2) {
        database.r(connection)
    }

    override fun e(connection: r3.b_2) {}

    override fun f(connection: r3.b_2) {
        androidx.room.util.a_2.a(connection)
    }

    override fun g(connection: r3.b_2): RoomOpenDelegate.ValidationResult {
        // Each expected table must mirror its CREATE statement in a() column for column: type, NOT
        // NULL, and default text. The first argument is 1 only for the PRIMARY KEY column.
        // Changing a column in one place and not the other makes validation fail.
        m3.g_2("second_phone_names", linkedMapOf("phone" to m3.g_2.a_2(1, 1, "phone", "TEXT", null, true), "title" to m3.g_2.a_2(0, 1, "title", "TEXT", null, true)), LinkedHashSet(), LinkedHashSet()).let {
            val existing = m3.g_2.b_2.a(connection, "second_phone_names")
            // let is inline, so this return leaves g() itself. The first table that differs
            // decides the result, and the tables after it are not compared. The message names the
            // entity class and shows both the expected and the found descriptions, so a mismatch
            // can be read from logs.
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "second_phone_names(com.velrato.core.data.local.database.SecondPhoneNameEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        m3.g_2("profile_names", linkedMapOf("icc" to m3.g_2.a_2(1, 1, "icc", "TEXT", null, true), "title" to m3.g_2.a_2(0, 1, "title", "TEXT", null, true)), LinkedHashSet(), LinkedHashSet()).let {
            val existing = m3.g_2.b_2.a(connection, "profile_names")
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "profile_names(com.velrato.core.data.local.database.ProfileNameEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        // Defaults are written exactly as in the DDL, quotes included. For example, `'MTX'`
        // becomes "'MTX'", `0.0` stays "0.0", and `DEFAULT NULL` becomes "NULL". Columns with no
        // DEFAULT clause pass null.
        m3.g_2("profiles", linkedMapOf(
            "icc" to m3.g_2.a_2(1, 1, "icc", "TEXT", null, true),
            "id" to m3.g_2.a_2(0, 1, "id", "INTEGER", null, true),
            "countryCode" to m3.g_2.a_2(0, 1, "countryCode", "TEXT", null, false),
            "regionId" to m3.g_2.a_2(0, 1, "regionId", "INTEGER", null, true),
            "bundleId" to m3.g_2.a_2(0, 1, "bundleId", "INTEGER", null, true),
            "lpa" to m3.g_2.a_2(0, 1, "lpa", "TEXT", null, true),
            "lpaDisplay" to m3.g_2.a_2(0, 1, "lpaDisplay", "TEXT", null, true),
            "code" to m3.g_2.a_2(0, 1, "code", "TEXT", null, true),
            "balance" to m3.g_2.a_2(0, 1, "balance", "REAL", null, true),
            "title" to m3.g_2.a_2(0, 1, "title", "TEXT", null, true),
            "customTitle" to m3.g_2.a_2(0, 1, "customTitle", "TEXT", "NULL", false),
            "image" to m3.g_2.a_2(0, 1, "image", "TEXT", null, true),
            "active" to m3.g_2.a_2(0, 1, "active", "INTEGER", null, true),
            "expired" to m3.g_2.a_2(0, 1, "expired", "INTEGER", null, true),
            "duration" to m3.g_2.a_2(0, 1, "duration", "INTEGER", "0", true),
            "tcPhoneNumber" to m3.g_2.a_2(0, 1, "tcPhoneNumber", "TEXT", null, false),
            "mtxMbTotal" to m3.g_2.a_2(0, 1, "mtxMbTotal", "INTEGER", null, true),
            "mtxMbUsed" to m3.g_2.a_2(0, 1, "mtxMbUsed", "INTEGER", null, true),
            "mtxEndDate" to m3.g_2.a_2(0, 1, "mtxEndDate", "TEXT", null, false),
            "providerType" to m3.g_2.a_2(0, 1, "providerType", "TEXT", "'MTX'", true),
            "currency" to m3.g_2.a_2(0, 1, "currency", "TEXT", "'EUR'", true),
            "subscriptionUser" to m3.g_2.a_2(0, 1, "subscriptionUser", "TEXT", "NULL", false),
            "isWorldwide" to m3.g_2.a_2(0, 1, "isWorldwide", "INTEGER", "0", true),
            "startDate" to m3.g_2.a_2(0, 1, "startDate", "TEXT", null, false),
            "purchaseDate" to m3.g_2.a_2(0, 1, "purchaseDate", "TEXT", null, false),
            "price" to m3.g_2.a_2(0, 1, "price", "REAL", "0.0", true),
            "isExpireViewed" to m3.g_2.a_2(0, 1, "isExpireViewed", "INTEGER", "0", true),
            "coverage" to m3.g_2.a_2(0, 1, "coverage", "TEXT", "'[]'", true),
            "isUnlimitedData" to m3.g_2.a_2(0, 1, "isUnlimitedData", "INTEGER", "0", true),
        ), LinkedHashSet(), LinkedHashSet()).let {
            val existing = m3.g_2.b_2.a(connection, "profiles")
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "profiles(com.velrato.core.data.local.database.ProfileEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        m3.g_2("second_phone_contacts", linkedMapOf("id" to m3.g_2.a_2(1, 1, "id", "INTEGER", null, true), "first_name" to m3.g_2.a_2(0, 1, "first_name", "TEXT", null, false), "last_name" to m3.g_2.a_2(0, 1, "last_name", "TEXT", null, false), "phone_numbers" to m3.g_2.a_2(0, 1, "phone_numbers", "TEXT", null, true)), LinkedHashSet(), LinkedHashSet()).let {
            val existing = m3.g_2.b_2.a(connection, "second_phone_contacts")
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "second_phone_contacts(com.velrato.core.data.local.database.SPContactEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        // The key here is phone, not id. id only carries a default of -1, so it has no uniqueness.
        m3.g_2("second_phones", linkedMapOf(
            "id" to m3.g_2.a_2(0, 1, "id", "INTEGER", "-1", true),
            "phone" to m3.g_2.a_2(1, 1, "phone", "TEXT", null, true),
            "type" to m3.g_2.a_2(0, 1, "type", "TEXT", null, true),
            "countryCode" to m3.g_2.a_2(0, 1, "countryCode", "TEXT", null, true),
            "sms" to m3.g_2.a_2(0, 1, "sms", "INTEGER", null, true),
            "voice" to m3.g_2.a_2(0, 1, "voice", "INTEGER", null, true),
            "autoRenew" to m3.g_2.a_2(0, 1, "autoRenew", "INTEGER", null, true),
            "expiredAt" to m3.g_2.a_2(0, 1, "expiredAt", "TEXT", null, true),
            "createdAt" to m3.g_2.a_2(0, 1, "createdAt", "TEXT", null, true),
            "isExpired" to m3.g_2.a_2(0, 1, "isExpired", "INTEGER", null, true),
            "unread" to m3.g_2.a_2(0, 1, "unread", "INTEGER", null, true),
            "price" to m3.g_2.a_2(0, 1, "price", "REAL", null, true),
            "name" to m3.g_2.a_2(0, 1, "name", "TEXT", null, false),
            "isNotificationsEnabled" to m3.g_2.a_2(0, 1, "isNotificationsEnabled", "INTEGER", null, true),
            "coinsPrice" to m3.g_2.a_2(0, 1, "coinsPrice", "REAL", null, true),
            "locality" to m3.g_2.a_2(0, 1, "locality", "TEXT", null, false),
            "provider" to m3.g_2.a_2(0, 1, "provider", "TEXT", "'twilio'", true),
            "isPending" to m3.g_2.a_2(0, 1, "isPending", "INTEGER", "0", true),
            "friendlyPhoneNumber" to m3.g_2.a_2(0, 1, "friendlyPhoneNumber", "TEXT", "''", true),
            "region" to m3.g_2.a_2(0, 1, "region", "TEXT", null, false),
            "regionId" to m3.g_2.a_2(0, 1, "regionId", "INTEGER", null, false),
            "isCanceled" to m3.g_2.a_2(0, 1, "isCanceled", "INTEGER", "0", true),
            "isBonus" to m3.g_2.a_2(0, 1, "isBonus", "INTEGER", "0", true),
            "packagesJson" to m3.g_2.a_2(0, 1, "packagesJson", "TEXT", null, false),
            "paymentSource" to m3.g_2.a_2(0, 1, "paymentSource", "TEXT", null, false),
            "inSmsPrice" to m3.g_2.a_2(0, 1, "inSmsPrice", "REAL", null, false),
            "isRenewAvailable" to m3.g_2.a_2(0, 1, "isRenewAvailable", "INTEGER", "1", true),
        ), LinkedHashSet(), LinkedHashSet()).let {
            val existing = m3.g_2.b_2.a(connection, "second_phones")
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "second_phones(com.velrato.core.data.local.database.SecondPhoneEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        m3.g_2("user_data", linkedMapOf(
            "id" to m3.g_2.a_2(1, 1, "id", "TEXT", null, true),
            "email" to m3.g_2.a_2(0, 1, "email", "TEXT", null, false),
            "name" to m3.g_2.a_2(0, 1, "name", "TEXT", null, true),
            "surname" to m3.g_2.a_2(0, 1, "surname", "TEXT", null, true),
            "photoUrl" to m3.g_2.a_2(0, 1, "photoUrl", "TEXT", null, false),
            "balance" to m3.g_2.a_2(0, 1, "balance", "REAL", null, true),
            "referrerId" to m3.g_2.a_2(0, 1, "referrerId", "INTEGER", null, false),
            "coinsBalance" to m3.g_2.a_2(0, 1, "coinsBalance", "REAL", null, true),
            "isGlobalMuteOn" to m3.g_2.a_2(0, 1, "isGlobalMuteOn", "INTEGER", null, true),
            "activeNumbers" to m3.g_2.a_2(0, 1, "activeNumbers", "INTEGER", null, true),
            "hasBinance" to m3.g_2.a_2(0, 1, "hasBinance", "INTEGER", null, true),
            "contactEmail" to m3.g_2.a_2(0, 1, "contactEmail", "TEXT", null, false),
        ), LinkedHashSet(), LinkedHashSet()).let {
            val existing = m3.g_2.b_2.a(connection, "user_data")
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "user_data(com.velrato.core.data.local.database.UserEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        // Reached only when all six tables match their expected descriptions.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
