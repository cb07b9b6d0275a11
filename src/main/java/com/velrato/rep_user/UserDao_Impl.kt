/*
 * Implements UserDao against a RoomDatabase by preparing SQL statements directly and moving each
 * UserDb field to or from a user_data column by position. All writes go through one insert
 * adapter, whose INSERT OR REPLACE text and bind method must list the columns in the same order.
 * getUser reads the columns back in that same order. Each call runs its statements on a connection
 * obtained through performSuspending.
 */
package com.velrato.rep_user

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.velrato.rep_user.data.UserDb
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * Database that every query runs against; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Reused for every insertUser call; it pairs the SQL text with the field binding below.
   */
  private val __insertAdapterOfUserDb: EntityInsertAdapter<UserDb>
  init {
    this.__db = __db
    this.__insertAdapterOfUserDb = object : EntityInsertAdapter<UserDb>() {
      // The column order here fixes placeholder indexes 1 to 12 used in bind. Reordering one
      // without the other stores fields in the wrong columns.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_data` (`id`,`email`,`name`,`surname`,`photoUrl`,`balance`,`referrerId`,`coinsBalance`,`isGlobalMuteOn`,`activeNumbers`,`hasBinance`,`hasPaypalPaymentToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes start at 1. Nullable fields bind SQL NULL, and Booleans are stored as
      // integers, for example true as 1.
      protected override fun bind(statement: SQLiteStatement, entity: UserDb) {
        statement.bindText(1, entity.id)
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpEmail)
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.surname)
        val _tmpPhotoUrl: String? = entity.photoUrl
        if (_tmpPhotoUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPhotoUrl)
        }
        // Float balances are widened to double for storage.
        statement.bindDouble(6, entity.balance.toDouble())
        val _tmpReferrerId: Int? = entity.referrerId
        if (_tmpReferrerId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpReferrerId.toLong())
        }
        statement.bindDouble(8, entity.coinsBalance.toDouble())
        val _tmp: Int = if (entity.isGlobalMuteOn) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        statement.bindLong(10, entity.activeNumbers.toLong())
        val _tmp_1: Int = if (entity.hasBinance) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.hasPaypalPaymentToken) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so the insert or replace happens atomically.
   */
  public override suspend fun insertUser(user: UserDb): Unit = performSuspending(__db, false, true)
      { _connection ->
    __insertAdapterOfUserDb.insert(_connection, user)
  }

  /**
   * Deletes every row in one statement, run as a write inside a transaction.
   */
  public override suspend fun clearUsers(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM USER_DATA"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Reads the first row, if any, through a read-only call without a transaction.
   */
  public override suspend fun getUser(): UserDb? {
    val _sql: String = "SELECT * FROM USER_DATA LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: UserDb?
        if (_stmt.step()) {
          // Columns are read by position starting at 0, matching the order of the insert
          // statement. Index 0 holds id and index 11 holds hasPaypalPaymentToken.
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpEmail: String?
          if (_stmt.isNull(1)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(1)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpSurname: String
          _tmpSurname = _stmt.getText(3)
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(4)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(4)
          }
          val _tmpBalance: Double
          // Stored doubles are narrowed back to Float, so a balance comes back with only Float
          // precision.
          _tmpBalance = _stmt.getDouble(5)
          val _tmpReferrerId: Int?
          if (_stmt.isNull(6)) {
            _tmpReferrerId = null
          } else {
            _tmpReferrerId = _stmt.getLong(6).toInt()
          }
          val _tmpCoinsBalance: Double
          _tmpCoinsBalance = _stmt.getDouble(7)
          val _tmpIsGlobalMuteOn: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(8).toInt()
          // Any nonzero integer reads as true, not only 1.
          _tmpIsGlobalMuteOn = _tmp != 0
          val _tmpActiveNumbers: Int
          _tmpActiveNumbers = _stmt.getLong(9).toInt()
          val _tmpHasBinance: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(10).toInt()
          _tmpHasBinance = _tmp_1 != 0
          val _tmpHasPaypalPaymentToken: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(11).toInt()
          _tmpHasPaypalPaymentToken = _tmp_2 != 0
          _result = UserDb(_tmpId,_tmpEmail,_tmpName,_tmpSurname,_tmpPhotoUrl,_tmpBalance,_tmpReferrerId,_tmpCoinsBalance,_tmpIsGlobalMuteOn,_tmpActiveNumbers,_tmpHasBinance,_tmpHasPaypalPaymentToken)
        } else {
          // An empty table yields null rather than an exception.
          _result = null
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to text, integer or real values without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
