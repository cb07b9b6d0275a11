/*
 * Defines the Room open delegate for a six-table database. createAllTables() builds the tables and
 * writes the identity hash into room_master_table, and dropAllTables() removes the app tables.
 * onValidateSchema() compares each table on disk with a hard-coded description. Room's open helper
 * calls these hooks, and the class keeps no state of its own except the database it passes to in
 * onOpen(). The CREATE statements, the TableInfo descriptions and the hash given to the superclass
 * constructor all describe the same schema, so a change to one needs matching changes in the
 * others.
 */
package app.db.callback

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.velrato.app.db.AppDatabase_Impl

/**
 * Open delegate for schema version 22: creates and drops the app tables and
 * checks that the tables on disk match the expected schema.
 */
internal class AppDatabaseCallback(
    val database: AppDatabase_Impl,
) : RoomOpenDelegate(
    22,
    "727f1689a9b4cf93c75625e4c5954b88",
    "988addd4024050bfaa871107b4cb3fa0",
) {
    /**
     * Runs its statements on the given connection in order: the six app tables, then
     * room_master_table, then the row holding the identity hash. The hash literal written there
     * equals the first hash passed to the RoomOpenDelegate constructor. Room compares the stored
     * value with that one when the database is opened later, so the two literals must stay
     * identical.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS leaves any existing table untouched, old columns included. Because this
        // step never alters a table that is already there, a stale layout is only caught by the
        // check in onValidateSchema().
        connection.execSQL("CREATE TABLE IF NOT EXISTS `second_phone_names` (`phone` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`phone`))")
        // Has the same shape as second_phone_names: one TEXT primary key plus a title, so at most
        // one title is stored per icc value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profile_names` (`icc` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`icc`))")
        // A column with a DEFAULT clause gets that value when an INSERT leaves it out. customTitle
        // and subscriptionUser declare DEFAULT NULL explicitly, and the validator records that as
        // the string "NULL" rather than as no default, unlike countryCode, which has no DEFAULT
        // clause at all.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`icc` TEXT NOT NULL, `id` INTEGER NOT NULL, `countryCode` TEXT, `regionId` INTEGER NOT NULL, `bundleId` INTEGER NOT NULL, `lpa` TEXT NOT NULL, `lpaDisplay` TEXT NOT NULL, `code` TEXT NOT NULL, `balance` REAL NOT NULL, `title` TEXT NOT NULL, `customTitle` TEXT DEFAULT NULL, `image` TEXT NOT NULL, `active` INTEGER NOT NULL, `expired` INTEGER NOT NULL, `duration` INTEGER NOT NULL DEFAULT 0, `tcPhoneNumber` TEXT, `mtxMbTotal` INTEGER NOT NULL, `mtxMbUsed` INTEGER NOT NULL, `mtxEndDate` TEXT, `providerType` TEXT NOT NULL DEFAULT 'MTX', `currency` TEXT NOT NULL DEFAULT 'EUR', `subscriptionUser` TEXT DEFAULT NULL, `isWorldwide` INTEGER NOT NULL DEFAULT 0, `startDate` TEXT, `purchaseDate` TEXT, `price` REAL NOT NULL DEFAULT 0.0, `isExpireViewed` INTEGER NOT NULL DEFAULT 0, `coverage` TEXT NOT NULL DEFAULT '[]', `isUnlimitedData` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`icc`))")
        // This is the only table with an AUTOINCREMENT key, so SQLite assigns ids that are not
        // reused after rows are deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `second_phone_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT, `last_name` TEXT, `phone_numbers` TEXT NOT NULL)")
        // The primary key is phone, not id. id is a plain NOT NULL column that gets -1 when an
        // insert omits it, and nothing stops several rows from sharing the same id value.
        // friendlyPhoneNumber defaults to an empty string, and isRenewAvailable defaults to 1
        // while the other defaulted flags here default to 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `second_phones` (`id` INTEGER NOT NULL DEFAULT -1, `phone` TEXT NOT NULL, `type` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `sms` INTEGER NOT NULL, `voice` INTEGER NOT NULL, `autoRenew` INTEGER NOT NULL, `expiredAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `isExpired` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `price` REAL NOT NULL, `name` TEXT, `isNotificationsEnabled` INTEGER NOT NULL, `coinsPrice` REAL NOT NULL, `locality` TEXT, `provider` TEXT NOT NULL DEFAULT 'twilio', `isPending` INTEGER NOT NULL DEFAULT 0, `friendlyPhoneNumber` TEXT NOT NULL DEFAULT '', `region` TEXT, `regionId` INTEGER, `isCanceled` INTEGER NOT NULL DEFAULT 0, `isBonus` INTEGER NOT NULL DEFAULT 0, `packagesJson` TEXT, `paymentSource` TEXT, `inSmsPrice` REAL, `isRenewAvailable` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`phone`))")
        // Keyed by a TEXT id. email, photoUrl, referrerId and contactEmail are the only columns
        // without NOT NULL, and they are the ones the validator marks with false.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`id` TEXT NOT NULL, `email` TEXT, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `photoUrl` TEXT, `balance` REAL NOT NULL, `referrerId` INTEGER, `coinsBalance` REAL NOT NULL, `isGlobalMuteOn` INTEGER NOT NULL, `activeNumbers` INTEGER NOT NULL, `hasBinance` INTEGER NOT NULL, `contactEmail` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps the table at a single row, so running this
        // again replaces that row instead of adding a second one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '727f1689a9b4cf93c75625e4c5954b88')")
    }

    /**
     * Only the app tables are dropped here. room_master_table stays in place, and createAllTables() reuses it
     * through IF NOT EXISTS, then overwrites its single row.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        // No table declares a foreign key, which the empty foreign-key sets in onValidateSchema()
        // also show, so the order of these drops does not matter. IF EXISTS lets the method run
        // even when some of the tables are already missing.
        connection.execSQL("DROP TABLE IF EXISTS `second_phone_names`")
        connection.execSQL("DROP TABLE IF EXISTS `profile_names`")
        connection.execSQL("DROP TABLE IF EXISTS `profiles`")
        connection.execSQL("DROP TABLE IF EXISTS `second_phone_contacts`")
        connection.execSQL("DROP TABLE IF EXISTS `second_phones`")
        connection.execSQL("DROP TABLE IF EXISTS `user_data`")
    }

    /**
     * Left empty, so no seed rows are inserted and every table starts empty after creation.
     */
    override fun onCreate(connection: SQLiteConnection) {}

    /**
     * Gives the connection to the database so its invalidation tracker can set itself up. This is
     * the only use of the database field in this class.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /**
     * Runs before a migration. dropFtsSyncTriggers comes from Room and clears FTS content-sync
     * triggers from the connection; none of the CREATE statements here defines an FTS table.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Builds one expected TableInfo per table, in the same order as createAllTables(), and
     * compares it with the structure read from the live connection. The final success line is
     * reached only when all six tables match.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each expected table must mirror its CREATE statement in createAllTables() column for column: type, NOT
        // NULL, and default text. The primary-key position is 1 only for the PRIMARY KEY column.
        // Changing a column in one place and not the other makes validation fail.
        TableInfo("second_phone_names", linkedMapOf("phone" to TableInfo.Column("phone", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY), "title" to TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)), LinkedHashSet(), LinkedHashSet()).let {
            // The two empty sets passed as the last TableInfo arguments declare no foreign keys
            // and no indices, so a table on disk that has a foreign key will not equal this
            // description.
            val existing = TableInfo.read(connection, "second_phone_names")
            // let is inline, so this return leaves onValidateSchema() itself. The first table that differs
            // decides the result, and the tables after it are not compared. The message names the
            // entity class and shows both the expected and the found descriptions, so a mismatch
            // can be read from logs.
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "second_phone_names(com.velrato.core.data.local.database.SecondPhoneNameEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        // As with second_phone_names, icc holds primary-key position 1 and title is an ordinary
        // NOT NULL TEXT column at position 0.
        TableInfo("profile_names", linkedMapOf("icc" to TableInfo.Column("icc", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY), "title" to TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)), LinkedHashSet(), LinkedHashSet()).let {
            val existing = TableInfo.read(connection, "profile_names")
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "profile_names(com.velrato.core.data.local.database.ProfileNameEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        // Defaults are compared as the text of the DEFAULT clause. 'MTX', 'EUR' and '[]' keep
        // their single quotes, numeric defaults such as 0 and 0.0 have none, and a column with no
        // DEFAULT clause has null. For example, if createAllTables() were changed to DEFAULT 'USD'
        // for currency while this entry still says 'EUR', the profiles comparison would fail.
        TableInfo("profiles", linkedMapOf(
            "icc" to TableInfo.Column("icc", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "id" to TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "countryCode" to TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "regionId" to TableInfo.Column("regionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "bundleId" to TableInfo.Column("bundleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "lpa" to TableInfo.Column("lpa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "lpaDisplay" to TableInfo.Column("lpaDisplay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "code" to TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "balance" to TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "title" to TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "customTitle" to TableInfo.Column("customTitle", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY),
            "image" to TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "active" to TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "expired" to TableInfo.Column("expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "duration" to TableInfo.Column("duration", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY),
            "tcPhoneNumber" to TableInfo.Column("tcPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "mtxMbTotal" to TableInfo.Column("mtxMbTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "mtxMbUsed" to TableInfo.Column("mtxMbUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "mtxEndDate" to TableInfo.Column("mtxEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "providerType" to TableInfo.Column("providerType", "TEXT", true, 0, "'MTX'", TableInfo.CREATED_FROM_ENTITY),
            "currency" to TableInfo.Column("currency", "TEXT", true, 0, "'EUR'", TableInfo.CREATED_FROM_ENTITY),
            "subscriptionUser" to TableInfo.Column("subscriptionUser", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY),
            "isWorldwide" to TableInfo.Column("isWorldwide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY),
            "startDate" to TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "purchaseDate" to TableInfo.Column("purchaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "price" to TableInfo.Column("price", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY),
            "isExpireViewed" to TableInfo.Column("isExpireViewed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY),
            "coverage" to TableInfo.Column("coverage", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY),
            "isUnlimitedData" to TableInfo.Column("isUnlimitedData", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY),
        ), LinkedHashSet(), LinkedHashSet()).let {
            // profiles is the third table checked, so a mismatch here is reported only when the
            // first two tables already matched.
            val existing = TableInfo.read(connection, "profiles")
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "profiles(com.velrato.core.data.local.database.ProfileEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        // id carries primary-key position 1 and NOT NULL. The AUTOINCREMENT keyword from the
        // CREATE statement has no counterpart in this description.
        TableInfo("second_phone_contacts", linkedMapOf("id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY), "first_name" to TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), "last_name" to TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), "phone_numbers" to TableInfo.Column("phone_numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)), LinkedHashSet(), LinkedHashSet()).let {
            val existing = TableInfo.read(connection, "second_phone_contacts")
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "second_phone_contacts(com.velrato.core.data.local.database.SPContactEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        // Primary-key position 1 belongs to phone, which is listed second, while id comes first
        // with position 0 and default "-1". Map equality ignores the order of entries, so only
        // each column's own values decide the comparison, not where the column appears in the map.
        TableInfo("second_phones", linkedMapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY),
            "phone" to TableInfo.Column("phone", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "type" to TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "countryCode" to TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "sms" to TableInfo.Column("sms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "voice" to TableInfo.Column("voice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "autoRenew" to TableInfo.Column("autoRenew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "expiredAt" to TableInfo.Column("expiredAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "createdAt" to TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "isExpired" to TableInfo.Column("isExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "unread" to TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "price" to TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "name" to TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "isNotificationsEnabled" to TableInfo.Column("isNotificationsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "coinsPrice" to TableInfo.Column("coinsPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "locality" to TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "provider" to TableInfo.Column("provider", "TEXT", true, 0, "'twilio'", TableInfo.CREATED_FROM_ENTITY),
            "isPending" to TableInfo.Column("isPending", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY),
            "friendlyPhoneNumber" to TableInfo.Column("friendlyPhoneNumber", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY),
            "region" to TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "regionId" to TableInfo.Column("regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "isCanceled" to TableInfo.Column("isCanceled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY),
            "isBonus" to TableInfo.Column("isBonus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY),
            "packagesJson" to TableInfo.Column("packagesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "paymentSource" to TableInfo.Column("paymentSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "inSmsPrice" to TableInfo.Column("inSmsPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "isRenewAvailable" to TableInfo.Column("isRenewAvailable", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY),
        ), LinkedHashSet(), LinkedHashSet()).let {
            val existing = TableInfo.read(connection, "second_phones")
            // A single differing attribute is enough to return false here, such as
            // isRenewAvailable found with default 0 instead of 1 or regionId found as NOT NULL,
            // and the message shows both full descriptions.
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "second_phones(com.velrato.core.data.local.database.SecondPhoneEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        // All twelve user_data columns must match. The nullable ones pass false as the third
        // argument and have no DEFAULT clause, so their default is null.
        TableInfo("user_data", linkedMapOf(
            "id" to TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "email" to TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "name" to TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "surname" to TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "photoUrl" to TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "balance" to TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "referrerId" to TableInfo.Column("referrerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "coinsBalance" to TableInfo.Column("coinsBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "isGlobalMuteOn" to TableInfo.Column("isGlobalMuteOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "activeNumbers" to TableInfo.Column("activeNumbers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "hasBinance" to TableInfo.Column("hasBinance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "contactEmail" to TableInfo.Column("contactEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
        ), LinkedHashSet(), LinkedHashSet()).let {
            val existing = TableInfo.read(connection, "user_data")
            if (it != existing) return RoomOpenDelegate.ValidationResult(false, "user_data(com.velrato.core.data.local.database.UserEntity).\n Expected:\n$it\n Found:\n$existing")
        }
        // Reached only when none of the six comparisons returned early, and success carries a null
        // message.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
