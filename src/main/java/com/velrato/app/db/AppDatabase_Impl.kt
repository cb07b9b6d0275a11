/*
 * Implements the Room database by building each DAO on its first accessor call and listing the
 * migration steps that Room chains to reach version 22. It also names the same six tables for the
 * invalidation tracker and for clearing. Room calls the create overrides while building and
 * opening the database. The open delegate gets this instance so it can start change tracking
 * through initInvalidationTracker.
 */
package com.velrato.app.db

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.velrato.core.data.local.database.SecondPhonesDao
import app.profile.ContactDao
import app.profile.ProfileDao
import app.profile.SecondPhoneNameDao
import app.profile.RecordStore
import app.profile.RecordWriter
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.profile.ContactDaoImpl
import app.profile.ProfileDaoImpl
import app.profile.ProfileNameDaoImpl
import app.profile.SecondPhoneNameDaoImpl
import app.profile.UserDataDao
import com.velrato.core.data.local.database.SecondPhonesDao_Impl
import app.db.callback.AddBonusColumn
import app.db.callback.AddCanceledColumn
import app.db.callback.AddContactEmailColumn
import app.db.callback.AddDurationAndSubscriptionColumns
import app.db.callback.AddPackagesAndPaymentColumns
import app.db.callback.AddPaypalTokenColumn
import app.db.callback.AddPendingColumn
import app.db.callback.AddProfileColumns
import app.db.callback.AddProviderColumn
import app.db.callback.AddRenewAvailableColumn
import app.db.callback.AddRegionColumns
import app.db.callback.AddUnlimitedDataColumn
import app.db.callback.AppDatabaseCallback
import app.db.callback.CreateSecondPhoneContacts
import app.db.callback.CreateSecondPhoneNames
import app.db.callback.CreateSecondPhonesAndUserData
import app.db.callback.RebuildUserData
import kotlin.reflect.KClass

@Suppress("DEPRECATION", "CLASS_NAME_INVALID")
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built from this database on its first accessor call and then reused; the default
   * lazy mode builds it only once, even if threads race on that first call.
   */
  private val profileDaoLazy1: Lazy<SecondPhoneNameDao> = lazy { SecondPhoneNameDaoImpl(this) }
  private val secondPhoneNameDaoLazy1: Lazy<RecordStore> = lazy { ProfileNameDaoImpl(this) }
  private val contactDaoLazy1: Lazy<ContactDao> = lazy { ContactDaoImpl(this) }

  private val userDataDaoLazy1: Lazy<ProfileDao> = lazy { ProfileDaoImpl(this) }

  private val coreDaoLazy1: Lazy<SecondPhonesDao> = lazy { SecondPhonesDao_Impl(this) }

  private val secondPhoneDaoLazy1: Lazy<RecordWriter> = lazy { UserDataDao(this) }

  override fun profileDao(): SecondPhoneNameDao = profileDaoLazy1.value

  override fun userDataDao(): ProfileDao = userDataDaoLazy1.value

  override fun secondPhoneDao(): RecordWriter = secondPhoneDaoLazy1.value

  /**
   * Room chains these steps by start version: a database at 15 runs 15→16 and then each step up to
   * 21→22. Steps connect only within the runs 1 to 2, 5 to 10, 11 to 13 and 14 to 22, so a
   * database at 2, 10 or 13 finds no step here to continue from.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return mutableListOf<Migration>(
      CreateSecondPhoneNames(1, 2),
      CreateSecondPhoneContacts(5, 6),
      AddDurationAndSubscriptionColumns(6, 7),
      CreateSecondPhonesAndUserData(7, 8),
      AddProfileColumns(8, 9),
      AddPaypalTokenColumn(9, 10),
      AddProviderColumn(11, 12),
      AddPendingColumn(12, 13),
      AddRegionColumns(14, 15),
      AddCanceledColumn(15, 16),
      AddContactEmailColumn(16, 17),
      AddBonusColumn(17, 18),
      AddUnlimitedDataColumn(18, 19),
      RebuildUserData(19, 20),
      AddPackagesAndPaymentColumns(20, 21),
      AddRenewAvailableColumn(21, 22),
    )
  }

  /**
   * The empty maps mean there are no shadow tables or views. Writes to any of the six named tables
   * notify the queries that read them, so a new table must be named here.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "second_phone_names",
      "profile_names", "profiles", "second_phone_contacts", "second_phones", "user_data")

  /**
   * Room uses this delegate when it opens a connection; it is given this instance so it can call
   * initInvalidationTracker.
   */
  override fun createOpenDelegate(): RoomOpenDelegate = AppDatabaseCallback(this)

  /** Lets the open delegate start the invalidation tracker on the opened connection (a protected member of RoomDatabase). */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  /**
   * The set is empty, so the builder need not be given any AutoMigrationSpec instances.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

  /**
   * Every DAO type maps to an empty list, so none of them needs a type converter registered.
   */
  override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf(SecondPhoneNameDao::class to emptyList(), RecordStore::class to emptyList(), ContactDao::class to emptyList(), ProfileDao::class to emptyList(), SecondPhonesDao::class to emptyList(), RecordWriter::class to emptyList())

  /**
   * Deletes the rows of every table, without foreign keys to defer (the same tables the invalidation tracker lists).
   */
  override fun clearAllTables() {
    // A table left out of this list keeps its rows after a clear, so the list must match the
    // tracker's.
    super.performClear(false, "second_phone_names", "profile_names", "profiles", "second_phone_contacts",
        "second_phones", "user_data")
  }

  override fun contactDao(): ContactDao = contactDaoLazy1.value

  override fun secondPhoneNameDao(): RecordStore = secondPhoneNameDaoLazy1.value

  override fun coreDao(): SecondPhonesDao = coreDaoLazy1.value
}
