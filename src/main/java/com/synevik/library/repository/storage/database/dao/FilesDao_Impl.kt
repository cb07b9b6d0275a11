/*
 * Implements FilesDao over the DFile table, and its update statement matches rows by uri. Writes
 * run through an insert adapter and an update adapter built in the constructor. getByUri and
 * getByName prepare a SELECT, bind the single argument, and build at most one DFile from the first
 * row. The status column stores DFile.Status.value as text, and Converters.parseStatus turns it
 * back into the enum on read. updateStatus runs the interface's default read-then-insert body
 * inside one transaction.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.synevik.library.repository.storage.database.converters.Converters
import com.synevik.library.repository.storage.database.models.chat.files.DFile

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class FilesDao_Impl(
  __db: RoomDatabase,
) : FilesDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDFile: EntityInsertAdapter<DFile>

  private val __updateAdapterOfDFile: EntityDeleteOrUpdateAdapter<DFile>

  /**
   * This shared instance is used only to read status text back into DFile.Status.
   */
  private val __converters: Converters = Converters()

  init {
    this.__db = __db
    // INSERT OR REPLACE makes insert and insertAll overwrite an existing row with the same key
    // instead of failing.
    this.__insertAdapterOfDFile = object : EntityInsertAdapter<DFile>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DFile` (`uri`,`name`,`cdnName`,`size`,`url`,`type`,`status`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DFile) {
        statement.bindText(1, entity.uri)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.cdnName)
        statement.bindLong(4, entity.size)
        statement.bindText(5, entity.url)
        statement.bindText(6, entity.type)
        // Status is saved as its value string. On read, parseStatus matches that string
        // case-insensitively and maps unknown text to PENDING.
        statement.bindText(7, entity.status.value)
      }
    }
    this.__updateAdapterOfDFile = object : EntityDeleteOrUpdateAdapter<DFile>() {
      // OR ABORT makes a constraint conflict fail the statement instead of replacing another row.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DFile` SET `uri` = ?,`name` = ?,`cdnName` = ?,`size` = ?,`url` = ?,`type` = ?,`status` = ? WHERE `uri` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DFile) {
        statement.bindText(1, entity.uri)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.cdnName)
        statement.bindLong(4, entity.size)
        statement.bindText(5, entity.url)
        statement.bindText(6, entity.type)
        statement.bindText(7, entity.status.value)
        // The WHERE uri binds the same uri as the SET, so update can never move a file to a new
        // uri.
        statement.bindText(8, entity.uri)
      }
    }
  }

  public override suspend fun insert(file: DFile): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfDFile.insert(_connection, file)
  }

  /**
   * Returns the inserted row ids in the order of files.
   */
  public override suspend fun insertAll(files: List<DFile>): List<Long> = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfDFile.insertAndReturnIdsList(_connection, files)
  }

  /**
   * The Int is the number of rows changed, so 0 means no DFile with that uri existed.
   */
  public override suspend fun update(file: DFile): Int = performSuspending(__db, false, true) {
      _connection ->
    __updateAdapterOfDFile.handle(_connection, file)
  }

  /**
   * Wraps the interface's default body in one transaction, so the read by uri and the replacing
   * insert cannot interleave with other writes.
   */
  public override suspend fun updateStatus(uri: String, status: DFile.Status): Unit =
      performInTransactionSuspending(__db) {
    super@FilesDao_Impl.updateStatus(uri, status)
  }

  public override suspend fun getByUri(uri: String): DFile? {
    val _sql: String = "SELECT * FROM DFile WHERE uri=?"
    // Runs read-only and outside a transaction, and returns null when no row has the uri.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uri)
        // Every column is found by name before stepping, so a missing column throws instead of
        // being misread.
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCdnName: Int = getColumnIndexOrThrow(_stmt, "cdnName")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: DFile?
        if (_stmt.step()) {
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCdnName: String
          _tmpCdnName = _stmt.getText(_columnIndexOfCdnName)
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          // Status is converted last, through the shared Converters, because the column holds text
          // rather than the enum.
          _result = DFile(_tmpUri, _tmpName, _tmpCdnName, _tmpSize, _tmpUrl, _tmpType,
              __converters.parseStatus(_tmpStatus))
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByName(name: String): DFile? {
    val _sql: String = "SELECT * FROM DFile WHERE name =?"
    // If several rows share the name, only the first one stepped to is returned and the rest are
    // ignored.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCdnName: Int = getColumnIndexOrThrow(_stmt, "cdnName")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: DFile?
        if (_stmt.step()) {
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCdnName: String
          _tmpCdnName = _stmt.getText(_columnIndexOfCdnName)
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          _result = DFile(_tmpUri, _tmpName, _tmpCdnName, _tmpSize, _tmpUrl, _tmpType,
              __converters.parseStatus(_tmpStatus))
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in finally means an exception during a read does not leave the statement open.
        _stmt.close()
      }
    }
  }

  public companion object
}
