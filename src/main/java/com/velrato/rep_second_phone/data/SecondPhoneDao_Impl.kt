/*
 * Implements SecondPhoneDao over a RoomDatabase by preparing SQL statements directly on a
 * connection. The insert adapter binds all 21 SecondPhoneDb fields by position for INSERT OR
 * REPLACE. getAll reads the same columns back by name and passes them to the constructor in that
 * same order, so both sides must change together with the entity. Every method runs through
 * performSuspending: the read is flagged read-only, and the writes run in a transaction.
 */
package com.velrato.rep_second_phone.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

class SecondPhoneDao_Impl(
  __db: RoomDatabase
) : SecondPhoneDao {
  /**
   * Database whose connections every method borrows through performSuspending.
   */
  private val __db: RoomDatabase

  /**
   * Binds one SecondPhoneDb per row into the INSERT OR REPLACE statement used by insertAll.
   */
  private val __insertAdapterOfSecondPhoneDb: EntityInsertAdapter<SecondPhoneDb>

  /**
   * Binds only the phone field for a delete by phone number.
   */
  private val __deleteAdapterOfSecondPhoneDb: EntityDeleteOrUpdateAdapter<SecondPhoneDb>
  /**
   * Both adapters are built once here and reused on every call. They hold only the SQL text and
   * the binding logic.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSecondPhoneDb = object : EntityInsertAdapter<SecondPhoneDb>() {
      // Placeholders 1 to 21 follow this column list, and bind must use the same numbering.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `second_phones` (`id`,`phone`,`type`,`countryCode`,`sms`,`voice`,`autoRenew`,`expiredAt`,`createdAt`,`isExpired`,`unread`,`price`,`name`,`isNotificationsEnabled`,`coinsPrice`,`locality`,`provider`,`isPending`,`friendlyPhoneNumber`,`region`,`regionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Booleans are stored as 1 or 0. The four nullable fields (name, locality, region, regionId)
      // get an explicit SQL NULL instead of a value.
      protected override fun bind(statement: SQLiteStatement, entity: SecondPhoneDb) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.phone)
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.countryCode)
        statement.bindLong(5, if (entity.sms) 1L else 0L)
        statement.bindLong(6, if (entity.voice) 1L else 0L)
        statement.bindLong(7, if (entity.autoRenew) 1L else 0L)
        statement.bindText(8, entity.expiredAt)
        statement.bindText(9, entity.createdAt)
        statement.bindLong(10, if (entity.isExpired) 1L else 0L)
        // unread is widened from Int to Long because integers are bound as 64-bit values.
        statement.bindLong(11, entity.unread.toLong())
        statement.bindDouble(12, entity.price)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpName)
        }
        statement.bindLong(14, if (entity.isNotificationsEnabled) 1L else 0L)
        statement.bindDouble(15, entity.coinsPrice)
        val _tmpLocality: String? = entity.locality
        if (_tmpLocality == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLocality)
        }
        statement.bindText(17, entity.provider)
        statement.bindLong(18, if (entity.isPending) 1L else 0L)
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
      }
    }
    // Rows are matched by phone alone, not by id, so every row with that phone text is removed.
    this.__deleteAdapterOfSecondPhoneDb = object : EntityDeleteOrUpdateAdapter<SecondPhoneDb>() {
      protected override fun createQuery(): String = "DELETE FROM `second_phones` WHERE `phone` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SecondPhoneDb) {
        statement.bindText(1, entity.phone)
      }
    }
  }

  /**
   * The whole list is written inside one transaction, so a failure partway through leaves none of
   * the batch committed. An empty list writes nothing.
   */
  public override suspend fun insertAll(list: List<SecondPhoneDb>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSecondPhoneDb.insert(_connection, list)
  }

  /**
   * Removes every row because there is no WHERE clause. On an empty table this does nothing.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM second_phones"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Runs read-only, without a transaction, and returns an empty list when the table has no rows.
   */
  public override suspend fun getAll(): List<SecondPhoneDb> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM second_phones"
    _connection.prepare(_sql).use { _stmt ->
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
      val _columnIndexOfFriendlyPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "friendlyPhoneNumber")
      val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
      val _columnIndexOfRegionId: Int = getColumnIndexOrThrow(_stmt, "regionId")
      val _result: MutableList<SecondPhoneDb> = mutableListOf()
      // Each step moves to the next row and returns false after the last one.
      while (_stmt.step()) {
        val _item: SecondPhoneDb
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPhone: String
        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpCountryCode: String
        _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
        val _tmpSms: Boolean
        // Any non-zero stored value reads back as true, so both 1 and 2 give true.
        _tmpSms = _stmt.getLong(_columnIndexOfSms).toInt() != 0
        val _tmpVoice: Boolean
        _tmpVoice = _stmt.getLong(_columnIndexOfVoice).toInt() != 0
        val _tmpAutoRenew: Boolean
        _tmpAutoRenew = _stmt.getLong(_columnIndexOfAutoRenew).toInt() != 0
        val _tmpExpiredAt: String
        _tmpExpiredAt = _stmt.getText(_columnIndexOfExpiredAt)
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpIsExpired: Boolean
        _tmpIsExpired = _stmt.getLong(_columnIndexOfIsExpired).toInt() != 0
        val _tmpUnread: Int
        // The stored 64-bit integer is narrowed back to Int, keeping only its low 32 bits.
        _tmpUnread = _stmt.getLong(_columnIndexOfUnread).toInt()
        val _tmpPrice: Double
        _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
        // Nullable columns are checked with isNull first. Non-null text columns such as phone are
        // read with getText directly.
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpIsNotificationsEnabled: Boolean
        _tmpIsNotificationsEnabled = _stmt.getLong(_columnIndexOfIsNotificationsEnabled).toInt() != 0
        val _tmpCoinsPrice: Double
        _tmpCoinsPrice = _stmt.getDouble(_columnIndexOfCoinsPrice)
        val _tmpLocality: String?
        if (_stmt.isNull(_columnIndexOfLocality)) {
          _tmpLocality = null
        } else {
          _tmpLocality = _stmt.getText(_columnIndexOfLocality)
        }
        val _tmpProvider: String
        _tmpProvider = _stmt.getText(_columnIndexOfProvider)
        val _tmpIsPending: Boolean
        _tmpIsPending = _stmt.getLong(_columnIndexOfIsPending).toInt() != 0
        val _tmpFriendlyPhoneNumber: String
        _tmpFriendlyPhoneNumber = _stmt.getText(_columnIndexOfFriendlyPhoneNumber)
        val _tmpRegion: String?
        if (_stmt.isNull(_columnIndexOfRegion)) {
          _tmpRegion = null
        } else {
          _tmpRegion = _stmt.getText(_columnIndexOfRegion)
        }
        val _tmpRegionId: Int?
        if (_stmt.isNull(_columnIndexOfRegionId)) {
          _tmpRegionId = null
        } else {
          _tmpRegionId = _stmt.getLong(_columnIndexOfRegionId).toInt()
        }
        // Arguments follow the SecondPhoneDb constructor order, which matches the insert column
        // order.
        _item = SecondPhoneDb(_tmpId,_tmpPhone,_tmpType,_tmpCountryCode,_tmpSms,_tmpVoice,_tmpAutoRenew,_tmpExpiredAt,_tmpCreatedAt,_tmpIsExpired,_tmpUnread,_tmpPrice,_tmpName,_tmpIsNotificationsEnabled,_tmpCoinsPrice,_tmpLocality,_tmpProvider,_tmpIsPending,_tmpFriendlyPhoneNumber,_tmpRegion,_tmpRegionId)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Sets isExpired on every row at once, stored as 1 or 0, inside a transaction.
   */
  public override suspend fun updateExpired(isExpired: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE second_phones SET isExpired = ?"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindLong(1, if (isExpired) 1L else 0L)
      _stmt.step()
    }
  }

  companion object
}
