/*
 * Runs the names queries against a RoomDatabase. Each method prepares its SQL on a connection
 * handed out by performSuspending, binds any argument, steps through the result and closes the
 * statement in finally, so it is released even when reading throws. Reads ask for a read-only
 * connection without a transaction, while deletes ask for a writable connection inside a
 * transaction. An insert adapter is built once in init and kept next to the database.
 */
package com.velrato.rep_second_phone.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class SecondPhoneNamesDao_Impl(
  __db: RoomDatabase,
) : SecondPhoneNamesDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSecondPhoneNameDb: EntityInsertAdapter<SecondPhoneNameDb>
  init {
    this.__db = __db
    this.__insertAdapterOfSecondPhoneNameDb = object : EntityInsertAdapter<SecondPhoneNameDb>() {
      // INSERT OR REPLACE makes a second title for the same phone overwrite the first instead of
      // failing on the primary key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `second_phone_names` (`phone`,`title`) VALUES (?,?)"

      // Placeholders are 1-based, so phone fills the first ? and title the second, in the order of
      // the column list.
      protected override fun bind(statement: SQLiteStatement, entity: SecondPhoneNameDb) {
        statement.bindText(1, entity.phone)
        statement.bindText(2, entity.title)
      }
    }
  }

  public override suspend fun getAll(): List<SecondPhoneNameDb> {
    val _sql: String = "SELECT * FROM second_phone_names"
    // The flags are isReadOnly = true and inTransaction = false.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by column name, so the column order of SELECT * does not matter; a
        // missing column throws instead of reading the wrong one.
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: MutableList<SecondPhoneNameDb> = mutableListOf()
        // step() returns true once for each row and false at the end, so an empty table yields an
        // empty list.
        while (_stmt.step()) {
          val _item: SecondPhoneNameDb
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _item = SecondPhoneNameDb(phone = _tmpPhone, title = _tmpTitle)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findByPhone(phone: String): SecondPhoneNameDb? {
    val _sql: String = "SELECT * FROM second_phone_names WHERE phone = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, phone)
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: SecondPhoneNameDb?
        if (_stmt.step()) {
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _result = SecondPhoneNameDb(phone = _tmpPhone, title = _tmpTitle)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByPhone(phone: String) {
    val _sql: String = "DELETE FROM second_phone_names WHERE phone = ?"
    // The flags are isReadOnly = false and inTransaction = true, so the delete runs on a writable
    // connection.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, phone)
        // A single step runs the DELETE; a phone with no row changes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM second_phone_names"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because both columns are plain text and need no type converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
