package com.velrato.rep_profile.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
public class ProfilesNamesDao_Impl(
  __db: RoomDatabase,
) : ProfilesNamesDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfProfileNameDb: EntityInsertAdapter<ProfileNameDb>
  init {
    this.__db = __db
    this.__insertAdapterOfProfileNameDb = object : EntityInsertAdapter<ProfileNameDb>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `profile_names` (`icc`,`title`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProfileNameDb) {
        statement.bindText(1, entity.icc)
        statement.bindText(2, entity.title)
      }
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM profile_names")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAll(): List<ProfileNameDb> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM profile_names")
    try {
      val _columnIndexOfIcc: Int = getColumnIndexOrThrow(_stmt, "icc")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _result: MutableList<ProfileNameDb> = mutableListOf()
      while (_stmt.step()) {
        _result.add(ProfileNameDb(_stmt.getText(_columnIndexOfIcc), _stmt.getText(_columnIndexOfTitle)))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getByIcc(icc: String): ProfileNameDb? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM profile_names WHERE icc = ?")
    try {
      _stmt.bindText(1, icc)
      val _columnIndexOfIcc: Int = getColumnIndexOrThrow(_stmt, "icc")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      if (_stmt.step()) {
        ProfileNameDb(_stmt.getText(_columnIndexOfIcc), _stmt.getText(_columnIndexOfTitle))
      } else {
        null
      }
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteByIcc(icc: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM profile_names WHERE icc = ?")
    try {
      _stmt.bindText(1, icc)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
