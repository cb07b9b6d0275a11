/*
 * Maps SecondPhoneEntity objects to and from rows of the second_phones SQLite table using Room's
 * connection API. All inserts go through one insert adapter built in init. Its bind step stores
 * booleans as 1 or 0, nullable fields as NULL and the package list as JSON text. observeAll
 * reverses that mapping with the same shared converter instance. Each write and delete runs on a
 * writer connection inside a transaction, and observeAll returns a Flow that re-queries whenever
 * Room reports second_phones as changed, so writes made here show up in its next emission.
 */
package com.velrato.core.data.local.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.profile.SecondPhoneEntity
import app.profile.SecondPhonePackagesConverter
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName",
    "MemberVisibilityCanBePrivate", "ktlint:standard:argument-list-wrapping",
    "ktlint:standard:comma", "ktlint:standard:max-line-length",
    "ktlint:standard:property-naming", "ktlint:standard:trailing-comma-on-call-site",
    "ktlint:standard:trailing-comma-on-declaration-site", "ktlint:standard:wrapping",
)
public class SecondPhonesDao_Impl(
  __db: RoomDatabase,
) : SecondPhonesDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertAll call; its column list and the positions used
   * in bind must stay in step, with position 1 being id and position 27 being isRenewAvailable.
   */
  private val __insertAdapterOfSecondPhoneEntity: EntityInsertAdapter<SecondPhoneEntity>

  /**
   * One converter instance serves both bind and observeAll, so package JSON is written and parsed
   * back with the same Gson instance and list type.
   */
  private val __secondPhonePackagesConverter: SecondPhonePackagesConverter =
      SecondPhonePackagesConverter()

  init {
    this.__db = __db
    this.__insertAdapterOfSecondPhoneEntity = object :
        EntityInsertAdapter<SecondPhoneEntity>() {
      // OR REPLACE makes a row that breaks a uniqueness constraint replace the stored row instead
      // of failing the insert; the 27 placeholders are filled by position in bind.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `second_phones` (`id`,`phone`,`type`,`countryCode`,`sms`,`voice`,`autoRenew`,`expiredAt`,`createdAt`,`isExpired`,`unread`,`price`,`name`,`isNotificationsEnabled`,`coinsPrice`,`locality`,`provider`,`isPending`,`friendlyPhoneNumber`,`region`,`regionId`,`isCanceled`,`isBonus`,`packagesJson`,`paymentSource`,`inSmsPrice`,`isRenewAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Booleans are bound as the integers 1 or 0 and nullable fields as SQL NULL; for example sms
      // = true and voice = false bind 1 at position 5 and 0 at position 6.
      protected override fun bind(statement: SQLiteStatement, entity: SecondPhoneEntity) {
        // id is widened from Int to Long, so every Int value fits without loss.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.phone)
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.countryCode)
        val _tmp: Int = if (entity.sms) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.voice) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.autoRenew) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        statement.bindText(8, entity.expiredAt)
        statement.bindText(9, entity.createdAt)
        val _tmp_3: Int = if (entity.isExpired) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        statement.bindLong(11, entity.unread.toLong())
        statement.bindDouble(12, entity.price)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpName)
        }
        val _tmp_4: Int = if (entity.isNotificationsEnabled) 1 else 0
        statement.bindLong(14, _tmp_4.toLong())
        statement.bindDouble(15, entity.coinsPrice)
        val _tmpLocality: String? = entity.locality
        if (_tmpLocality == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLocality)
        }
        statement.bindText(17, entity.provider)
        val _tmp_5: Int = if (entity.isPending) 1 else 0
        statement.bindLong(18, _tmp_5.toLong())
        statement.bindText(19, entity.friendlyPhoneNumber)
        val _tmpRegion: String? = entity.region
        if (_tmpRegion == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpRegion)
        }
        val _tmpRegionId: Int? = entity.regionId
        if (_tmpRegionId == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpRegionId.toLong())
        }
        val _tmp_6: Int = if (entity.isCanceled) 1 else 0
        statement.bindLong(22, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isBonus) 1 else 0
        statement.bindLong(23, _tmp_7.toLong())
        // An empty package collection is stored as NULL, otherwise as JSON
        val _tmp_8: String? = run {
          val _tmpJsonCollection: Collection<SecondPhonePackageEntity>? = entity.packages
          if (_tmpJsonCollection != null) {
            val _tmpJsonCollection_1: Collection<SecondPhonePackageEntity>? =
                _tmpJsonCollection.takeIf { it.isNotEmpty() }
            if (_tmpJsonCollection_1 != null) {
              __secondPhonePackagesConverter.gson.toJson(_tmpJsonCollection_1,
                  __secondPhonePackagesConverter.listType)
            } else {
              null
            }
          } else {
            null
          }
        }
        // An empty or null collection leaves packagesJson NULL; otherwise the packages are stored
        // as a JSON array of package objects.
        if (_tmp_8 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_8)
        }
        val _tmpPaymentSource: String? = entity.paymentSource
        if (_tmpPaymentSource == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpPaymentSource)
        }
        val _tmpInSmsPrice: Double? = entity.inSmsPrice
        if (_tmpInSmsPrice == null) {
          statement.bindNull(26)
        } else {
          statement.bindDouble(26, _tmpInSmsPrice)
        }
        val _tmp_9: Int = if (entity.isRenewAvailable) 1 else 0
        statement.bindLong(27, _tmp_9.toLong())
      }
    }
  }

  /**
   * All items are inserted in one transaction on a writer connection, so an exception partway
   * through leaves none of them stored; an empty list writes nothing.
   */
  public override suspend fun insertAll(items: List<SecondPhoneEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfSecondPhoneEntity.insert(_connection, items)
  }

  // Runs the interface's default implementation inside a single transaction
  public override suspend fun replaceByIsExpired(isExpired: Boolean,
      items: ArrayList<SecondPhoneEntity>): Unit = performInTransactionSuspending(__db) {
    // An exception thrown by the default body rolls back every write it made before failing.
    super@SecondPhonesDao_Impl.replaceByIsExpired(isExpired, items)
  }

  /**
   * Emits the whole table as a list, and runs the query again each time Room marks second_phones
   * as changed, for example after insertAll or any of the deletes here.
   */
  public override fun observeAll(): Flow<List<SecondPhoneEntity>> {
    val _sql: String = "SELECT * FROM second_phones"
    return createFlow(__db, false, arrayOf("second_phones")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfSms: Int = getColumnIndexOrThrow(_stmt, "sms")
        val _columnIndexOfVoice: Int = getColumnIndexOrThrow(_stmt, "voice")
        val _columnIndexOfAutoRenew: Int = getColumnIndexOrThrow(_stmt, "autoRenew")
        val _columnIndexOfExpiredAt: Int = getColumnIndexOrThrow(_stmt, "expiredAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfIsExpired: Int = getColumnIndexOrThrow(_stmt, "isExpired")
        val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsNotificationsEnabled: Int = getColumnIndexOrThrow(_stmt,
            "isNotificationsEnabled")
        val _columnIndexOfCoinsPrice: Int = getColumnIndexOrThrow(_stmt, "coinsPrice")
        val _columnIndexOfLocality: Int = getColumnIndexOrThrow(_stmt, "locality")
        val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "provider")
        val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
        val _columnIndexOfFriendlyPhoneNumber: Int = getColumnIndexOrThrow(_stmt,
            "friendlyPhoneNumber")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfRegionId: Int = getColumnIndexOrThrow(_stmt, "regionId")
        val _columnIndexOfIsCanceled: Int = getColumnIndexOrThrow(_stmt, "isCanceled")
        val _columnIndexOfIsBonus: Int = getColumnIndexOrThrow(_stmt, "isBonus")
        val _columnIndexOfPackagesJson: Int = getColumnIndexOrThrow(_stmt, "packagesJson")
        val _columnIndexOfPaymentSource: Int = getColumnIndexOrThrow(_stmt, "paymentSource")
        val _columnIndexOfInSmsPrice: Int = getColumnIndexOrThrow(_stmt, "inSmsPrice")
        val _columnIndexOfIsRenewAvailable: Int = getColumnIndexOrThrow(_stmt, "isRenewAvailable")
        val _result: MutableList<SecondPhoneEntity> = mutableListOf()
        // step returns false after the last row, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _tmpPackagesJson: String? = if (_stmt.isNull(_columnIndexOfPackagesJson)) null else
              _stmt.getText(_columnIndexOfPackagesJson)
          // NULL reads back as an empty list, so [] and null both come back as []. The stored text
          // must parse as a JSON array of packages, or fromJson throws.
          val _tmpPackages: List<SecondPhonePackageEntity> = if (_tmpPackagesJson == null) {
            emptyList()
          } else {
            __secondPhonePackagesConverter.gson.fromJson<List<SecondPhonePackageEntity>>(_tmpPackagesJson,
                __secondPhonePackagesConverter.listType)
          }
          // Integer flags read back as true for any nonzero value, and id, unread and regionId are
          // narrowed from 64-bit reads with toInt.
          val _item: SecondPhoneEntity = SecondPhoneEntity(
              id = _stmt.getLong(_columnIndexOfId).toInt(),
              phone = _stmt.getText(_columnIndexOfPhone),
              type = _stmt.getText(_columnIndexOfType),
              countryCode = _stmt.getText(_columnIndexOfCountryCode),
              sms = _stmt.getLong(_columnIndexOfSms).toInt() != 0,
              voice = _stmt.getLong(_columnIndexOfVoice).toInt() != 0,
              autoRenew = _stmt.getLong(_columnIndexOfAutoRenew).toInt() != 0,
              expiredAt = _stmt.getText(_columnIndexOfExpiredAt),
              createdAt = _stmt.getText(_columnIndexOfCreatedAt),
              isExpired = _stmt.getLong(_columnIndexOfIsExpired).toInt() != 0,
              unread = _stmt.getLong(_columnIndexOfUnread).toInt(),
              price = _stmt.getDouble(_columnIndexOfPrice),
              name = if (_stmt.isNull(_columnIndexOfName)) null else
                  _stmt.getText(_columnIndexOfName),
              isNotificationsEnabled = _stmt.getLong(_columnIndexOfIsNotificationsEnabled).toInt() != 0,
              coinsPrice = _stmt.getDouble(_columnIndexOfCoinsPrice),
              locality = if (_stmt.isNull(_columnIndexOfLocality)) null else
                  _stmt.getText(_columnIndexOfLocality),
              provider = _stmt.getText(_columnIndexOfProvider),
              isPending = _stmt.getLong(_columnIndexOfIsPending).toInt() != 0,
              friendlyPhoneNumber = _stmt.getText(_columnIndexOfFriendlyPhoneNumber),
              region = if (_stmt.isNull(_columnIndexOfRegion)) null else
                  _stmt.getText(_columnIndexOfRegion),
              regionId = if (_stmt.isNull(_columnIndexOfRegionId)) null else
                  _stmt.getLong(_columnIndexOfRegionId).toInt(),
              isCanceled = _stmt.getLong(_columnIndexOfIsCanceled).toInt() != 0,
              isBonus = _stmt.getLong(_columnIndexOfIsBonus).toInt() != 0,
              packages = _tmpPackages,
              paymentSource = if (_stmt.isNull(_columnIndexOfPaymentSource)) null else
                  _stmt.getText(_columnIndexOfPaymentSource),
              inSmsPrice = if (_stmt.isNull(_columnIndexOfInSmsPrice)) null else
                  _stmt.getDouble(_columnIndexOfInSmsPrice),
              isRenewAvailable = _stmt.getLong(_columnIndexOfIsRenewAvailable).toInt() != 0,
          )
          _result.add(_item)
        }
        // A new list is built on every run of the query, so each emission carries its own list.
        _result
      } finally {
        // Closing in finally releases the statement even when reading or parsing a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM second_phones")
    try {
      // One step executes the DELETE; it returns no rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteById(id: Int): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM second_phones WHERE id = ?")
    try {
      var _argIndex: Int = 1
      // An id that matches no row deletes nothing and raises no error.
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matches phone exactly against key on a read-only connection without a transaction, and reads
   * only that one column; it returns null when no row matches.
   */
  public override suspend fun findByKey(key: String): SecondPhoneEntity? {
    val _sql: String = "SELECT phone FROM second_phones WHERE phone = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _result: SecondPhoneEntity?
        if (_stmt.step()) {
          val _tmpPhone: String
          // Index 0 is the only column this SELECT returns.
          _tmpPhone = _stmt.getText(0)
          // id 0, empty strings, false, 0 and null are fillers, not stored values.
          _result = SecondPhoneEntity(id = 0,
              phone = _tmpPhone,
              type = "",
              countryCode = "",
              sms = false,
              voice = false,
              packages = emptyList(),
              autoRenew = false,
              expiredAt = "",
              createdAt = "",
              isExpired = false,
              unread = 0,
              price = 0.0,
              name = null,
              isNotificationsEnabled = false,
              coinsPrice = 0.0,
              locality = null,
              provider = "",
              isPending = false,
              friendlyPhoneNumber = "",
              region = null,
              regionId = null,
              isCanceled = false,
              isBonus = false,
              paymentSource = null,
              inSmsPrice = null,
              isRenewAvailable = false,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByIsExpired(isExpired: Boolean): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM second_phones WHERE isExpired = ?")
    try {
      var _argIndex: Int = 1
      val _tmp: Int = if (isExpired) 1 else 0
      // The flag is bound as 1 or 0, the same encoding bind uses, so passing true removes exactly
      // the rows stored with isExpired = 1.
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
