/*
 * Implements DraftMessagesDao against the DDraftMessage table, where delete and update match rows
 * on chatId. Writes go through insert, delete and update adapters created in the constructor, and
 * performSuspending runs them as transactional writes. Reads prepare a SELECT, look up column
 * positions by name, and step through the rows to build DDraftMessage objects. They always close
 * the statement in a finally block. The two observe methods wrap this read in createFlow, so the
 * query runs again whenever the table changes.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage

@Suppress("UNCHECKED_CAST")
public class DraftMessagesDao_Impl(
  __db: RoomDatabase,
) : DraftMessagesDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDDraftMessage: EntityInsertAdapter<DDraftMessage>

  private val __deleteAdapterOfDDraftMessage: EntityDeleteOrUpdateAdapter<DDraftMessage>

  private val __updateAdapterOfDDraftMessage: EntityDeleteOrUpdateAdapter<DDraftMessage>

  init {
    this.__db = __db
    // INSERT OR REPLACE lets a new draft for an existing chatId overwrite the stored draft instead
    // of failing.
    this.__insertAdapterOfDDraftMessage = object : EntityInsertAdapter<DDraftMessage>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DDraftMessage` (`chatId`,`text`,`timestamp`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DDraftMessage) {
        statement.bindLong(1, entity.chatId.toLong())
        val _tmpText: String? = entity.text
        // text is nullable, so a missing draft text is stored as SQL NULL instead of being bound
        // as a string.
        if (_tmpText == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpText)
        }
        // timestamp is bound unchanged as a 64-bit integer.
        statement.bindLong(3, entity.timestamp)
      }
    }
    this.__deleteAdapterOfDDraftMessage = object : EntityDeleteOrUpdateAdapter<DDraftMessage>() {
      // Matches on chatId only, so the text and timestamp of the passed draft are ignored.
      protected override fun createQuery(): String = "DELETE FROM `DDraftMessage` WHERE `chatId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DDraftMessage) {
        statement.bindLong(1, entity.chatId.toLong())
      }
    }
    this.__updateAdapterOfDDraftMessage = object : EntityDeleteOrUpdateAdapter<DDraftMessage>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `DDraftMessage` SET `chatId` = ?,`text` = ?,`timestamp` = ? WHERE `chatId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DDraftMessage) {
        statement.bindLong(1, entity.chatId.toLong())
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpText)
        }
        statement.bindLong(3, entity.timestamp)
        // Placeholder 4 is the WHERE chatId and equals placeholder 1, so the key stays the same
        // and only text and timestamp change.
        statement.bindLong(4, entity.chatId.toLong())
      }
    }
  }

  public override suspend fun insert(data: DDraftMessage): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfDDraftMessage.insert(_connection, data)
  }

  public override suspend fun delete(data: DDraftMessage): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfDDraftMessage.handle(_connection, data)
  }

  public override suspend fun update(data: DDraftMessage): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfDDraftMessage.handle(_connection, data)
  }

  public override fun observeAll(): Flow<List<DDraftMessage>> {
    val _sql: String = "SELECT * FROM DDraftMessage"
    // The table-name array tells createFlow which table's changes should trigger a fresh run of
    // the block and a new emitted list.
    return createFlow(__db, false, arrayOf("DDraftMessage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up once per run, and a missing column throws instead of
        // reading the wrong field.
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        // An empty table yields an empty list, not null.
        val _result: MutableList<DDraftMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: DDraftMessage
          val _tmpChatId: Int
          // chatId comes back as a Long and is narrowed to Int, which mirrors how insert widened
          // it.
          _tmpChatId = _stmt.getLong(_columnIndexOfChatId).toInt()
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          // The constructor order is chatId, text, timestamp, which matches the column order the
          // insert binds.
          _item = DDraftMessage(_tmpChatId, _tmpText, _tmpTimestamp)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        // Closing in finally frees the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  public override fun observeByChatId(chatId: Int): Flow<List<DDraftMessage>> {
    val _sql: String = "SELECT * FROM DDraftMessage WHERE chatId =?"
    return createFlow(__db, false, arrayOf("DDraftMessage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholders are numbered from 1, so the chat id fills the only ? in the query.
        _stmt.bindLong(_argIndex, chatId.toLong())
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<DDraftMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: DDraftMessage
          val _tmpChatId: Int
          _tmpChatId = _stmt.getLong(_columnIndexOfChatId).toInt()
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item = DDraftMessage(_tmpChatId, _tmpText, _tmpTimestamp)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByChatId(chatId: Int): DDraftMessage? {
    val _sql: String = "SELECT * FROM DDraftMessage WHERE chatId =?"
    // Runs read-only and outside a transaction, unlike the writes above.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, chatId.toLong())
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        // Only the first row is read, and any further matching rows are skipped.
        val _result: DDraftMessage?
        if (_stmt.step()) {
          val _tmpChatId: Int
          _tmpChatId = _stmt.getLong(_columnIndexOfChatId).toInt()
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _result = DDraftMessage(_tmpChatId, _tmpText, _tmpTimestamp)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
