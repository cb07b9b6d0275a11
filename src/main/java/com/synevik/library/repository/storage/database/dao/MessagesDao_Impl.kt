/*
 * Stores outgoing chat messages (DMessageOutModel) in one SQLite table through Room, implementing
 * MessagesDao. Three statement adapters, built once in init, bind an entity's fields as parameters
 * for insert, delete and update. Each query method prepares its own statement on a connection from
 * the RoomDatabase, maps columns by name and closes the statement in finally. The flagCreateChat
 * column splits the rows into two groups: queries for ordinary messages filter with IS NOT 1, and
 * the new-chat queries filter with IS 1. Reads run read-only outside a transaction and writes run
 * inside one, while two methods run MessagesDao's own default bodies inside a single transaction.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel

/**
 * Every method gets its connections from the database passed in here. The adapters are created
 * once in init and reused on every call, which is why they are fields rather than locals.
 */
public class MessagesDao_Impl(
  __db: RoomDatabase,
) : MessagesDao {
  private val __db: RoomDatabase

  /**
   * Writes all 19 columns with INSERT OR REPLACE. An entity that collides with an existing row on
   * a unique constraint therefore replaces that row instead of failing the insert.
   */
  private val __insertAdapterOfDMessageOutModel: EntityInsertAdapter<DMessageOutModel>

  /**
   * Deletes rows by cid alone; every other field of the passed entity is ignored.
   */
  private val __deleteAdapterOfDMessageOutModel: EntityDeleteOrUpdateAdapter<DMessageOutModel>

  /**
   * Rewrites every column of the row whose cid matches the entity's cid. UPDATE OR ABORT makes a
   * constraint violation abort the statement rather than replace some other row.
   */
  private val __updateAdapterOfDMessageOutModel: EntityDeleteOrUpdateAdapter<DMessageOutModel>

  init {
    // The database is stored first. The adapters below hold only SQL and binding logic and receive
    // a connection on each call.
    this.__db = __db
    this.__insertAdapterOfDMessageOutModel = object : EntityInsertAdapter<DMessageOutModel>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DMessageOutModel` (`cid`,`id`,`emailSubject`,`contentParts`,`type`,`from`,`time`,`files`,`department`,`article`,`botAnswer`,`timeMilliseconds`,`agentId`,`chatId`,`flagCreateChat`,`flagBotAnswer`,`isBroadcastChat`,`isPrivate`,`customerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 19 follow the column list in createQuery, and reordering one
      // without the other would store values under the wrong columns. Ints are widened with toLong
      // because SQLiteStatement binds integers only as Long.
      protected override fun bind(statement: SQLiteStatement, entity: DMessageOutModel) {
        statement.bindText(1, entity.cid)
        statement.bindLong(2, entity.id.toLong())
        // Nullable text needs an explicit bindNull because bindText takes a non-null String;
        // emailSubject, files, department, article and botAnswer are all handled this way.
        val _tmpEmailSubject: String? = entity.emailSubject
        if (_tmpEmailSubject == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmailSubject)
        }
        statement.bindText(4, entity.contentParts)
        statement.bindText(5, entity.type)
        statement.bindText(6, entity.from)
        statement.bindText(7, entity.time)
        val _tmpFiles: String? = entity.files
        if (_tmpFiles == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFiles)
        }
        val _tmpDepartment: String? = entity.department
        if (_tmpDepartment == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDepartment)
        }
        val _tmpArticle: String? = entity.article
        if (_tmpArticle == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpArticle)
        }
        val _tmpBotAnswer: String? = entity.botAnswer
        if (_tmpBotAnswer == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpBotAnswer)
        }
        statement.bindLong(12, entity.timeMilliseconds)
        statement.bindLong(13, entity.agentId.toLong())
        statement.bindLong(14, entity.chatId.toLong())
        // Booleans are stored as 1 or 0. For example, flagCreateChat = true binds 1, which is the
        // value the IS 1 and IS NOT 1 filters in the queries below test.
        val _tmp: Int = if (entity.flagCreateChat) 1 else 0
        statement.bindLong(15, _tmp.toLong())
        val _tmp_1: Int = if (entity.flagBotAnswer) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isBroadcastChat) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isPrivate) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        // customerId is the only nullable integer, so it gets the same null branch as the nullable
        // text fields but binds with bindLong.
        val _tmpCustomerId: Int? = entity.customerId
        if (_tmpCustomerId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpCustomerId.toLong())
        }
      }
    }
    this.__deleteAdapterOfDMessageOutModel = object : EntityDeleteOrUpdateAdapter<DMessageOutModel>()
        {
      // Only cid is bound, so two entities that share a cid delete the same row.
      protected override fun createQuery(): String = "DELETE FROM `DMessageOutModel` WHERE `cid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DMessageOutModel) {
        statement.bindText(1, entity.cid)
      }
    }
    this.__updateAdapterOfDMessageOutModel = object : EntityDeleteOrUpdateAdapter<DMessageOutModel>()
        {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DMessageOutModel` SET `cid` = ?,`id` = ?,`emailSubject` = ?,`contentParts` = ?,`type` = ?,`from` = ?,`time` = ?,`files` = ?,`department` = ?,`article` = ?,`botAnswer` = ?,`timeMilliseconds` = ?,`agentId` = ?,`chatId` = ?,`flagCreateChat` = ?,`flagBotAnswer` = ?,`isBroadcastChat` = ?,`isPrivate` = ?,`customerId` = ? WHERE `cid` = ?"

      // Parameters 1 to 19 mirror the insert binding exactly, and parameter 20 binds cid again for
      // the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: DMessageOutModel) {
        statement.bindText(1, entity.cid)
        statement.bindLong(2, entity.id.toLong())
        val _tmpEmailSubject: String? = entity.emailSubject
        if (_tmpEmailSubject == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmailSubject)
        }
        statement.bindText(4, entity.contentParts)
        statement.bindText(5, entity.type)
        statement.bindText(6, entity.from)
        statement.bindText(7, entity.time)
        val _tmpFiles: String? = entity.files
        if (_tmpFiles == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFiles)
        }
        val _tmpDepartment: String? = entity.department
        if (_tmpDepartment == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDepartment)
        }
        val _tmpArticle: String? = entity.article
        if (_tmpArticle == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpArticle)
        }
        val _tmpBotAnswer: String? = entity.botAnswer
        if (_tmpBotAnswer == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpBotAnswer)
        }
        statement.bindLong(12, entity.timeMilliseconds)
        statement.bindLong(13, entity.agentId.toLong())
        statement.bindLong(14, entity.chatId.toLong())
        val _tmp: Int = if (entity.flagCreateChat) 1 else 0
        statement.bindLong(15, _tmp.toLong())
        val _tmp_1: Int = if (entity.flagBotAnswer) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isBroadcastChat) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isPrivate) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmpCustomerId: Int? = entity.customerId
        if (_tmpCustomerId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpCustomerId.toLong())
        }
        // SET writes the same cid value that WHERE matches, so this update never changes a row's
        // cid. Moving a message to a new cid takes a delete followed by an insert.
        statement.bindText(20, entity.cid)
      }
    }
  }

  /**
   * Returns the first row SQLite yields among messages whose flagCreateChat is not 1, or null when
   * there are none. With no ORDER BY, which row comes first depends on SQLite's scan order. The
   * row is only read here; nothing is deleted.
   */
  public override suspend fun popRandomMessage(): DMessageOutModel? {
    // IS NOT 1 also matches NULL, unlike != 1. A row with flagCreateChat 0 or NULL qualifies, and
    // a row with 1 does not.
    val _sql: String = "SELECT * FROM DMessageOutModel WHERE (flagCreateChat IS NOT 1) LIMIT 1"
    // The arguments are (database, read-only = true, in-transaction = false), so the read runs on
    // a read connection without opening a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name rather than assumed from SELECT * order. A missing column
        // throws here, before any row is read.
        val _columnIndexOfCid: Int = getColumnIndexOrThrow(_stmt, "cid")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEmailSubject: Int = getColumnIndexOrThrow(_stmt, "emailSubject")
        val _columnIndexOfContentParts: Int = getColumnIndexOrThrow(_stmt, "contentParts")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfBotAnswer: Int = getColumnIndexOrThrow(_stmt, "botAnswer")
        val _columnIndexOfTimeMilliseconds: Int = getColumnIndexOrThrow(_stmt, "timeMilliseconds")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agentId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfFlagCreateChat: Int = getColumnIndexOrThrow(_stmt, "flagCreateChat")
        val _columnIndexOfFlagBotAnswer: Int = getColumnIndexOrThrow(_stmt, "flagBotAnswer")
        val _columnIndexOfIsBroadcastChat: Int = getColumnIndexOrThrow(_stmt, "isBroadcastChat")
        val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        // Stays null when step finds no row, so an empty table and a table holding only new-chat
        // rows both give null.
        val _result: DMessageOutModel?
        if (_stmt.step()) {
          // Constructor arguments are positional and must stay in the entity's field order.
          // Nullable columns are checked with isNull first. Integer columns are read as Long and
          // narrowed with toInt. Flags decode any nonzero value as true, so a stored 2 reads back
          // as true.
          _result = DMessageOutModel(_stmt.getText(_columnIndexOfCid), _stmt.getLong(_columnIndexOfId).toInt(), if (_stmt.isNull(_columnIndexOfEmailSubject)) null else _stmt.getText(_columnIndexOfEmailSubject), _stmt.getText(_columnIndexOfContentParts), _stmt.getText(_columnIndexOfType), _stmt.getText(_columnIndexOfFrom), _stmt.getText(_columnIndexOfTime), if (_stmt.isNull(_columnIndexOfFiles)) null else _stmt.getText(_columnIndexOfFiles), if (_stmt.isNull(_columnIndexOfDepartment)) null else _stmt.getText(_columnIndexOfDepartment), if (_stmt.isNull(_columnIndexOfArticle)) null else _stmt.getText(_columnIndexOfArticle), if (_stmt.isNull(_columnIndexOfBotAnswer)) null else _stmt.getText(_columnIndexOfBotAnswer), _stmt.getLong(_columnIndexOfTimeMilliseconds), _stmt.getLong(_columnIndexOfAgentId).toInt(), _stmt.getLong(_columnIndexOfChatId).toInt(), _stmt.getLong(_columnIndexOfFlagCreateChat) != 0L, _stmt.getLong(_columnIndexOfFlagBotAnswer) != 0L, _stmt.getLong(_columnIndexOfIsBroadcastChat) != 0L, _stmt.getLong(_columnIndexOfIsPrivate) != 0L, if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getLong(_columnIndexOfCustomerId).toInt())
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in finally releases the statement even when a column lookup, step or mapping
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row whose flagCreateChat is exactly 1, the complement of clearMessages, so
   * running both empties the table. The arguments ask for a writable connection inside a
   * transaction.
   */
  public override suspend fun clearNewChatMessages(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM DMessageOutModel WHERE (flagCreateChat IS 1)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step runs the DELETE to completion. It yields no rows, so its result is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Does the same insert as addNewChatMessage but through performBlocking, which holds the calling
   * thread until the write finishes. Callers on a thread that must not block need the suspending
   * variant.
   */
  public override fun insertMessage(data: DMessageOutModel) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDMessageOutModel.insert(_connection, data)
    }
  }

  /**
   * Writes through the shared insert adapter inside a write transaction. Whether the row counts as
   * a new-chat message depends only on the flagCreateChat value the caller set on data.
   */
  public override suspend fun addNewChatMessage(`data`: DMessageOutModel): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDMessageOutModel.insert(_connection, data)
  }

  /**
   * Applies the same filter as popRandomMessage, narrowed to one chatId, with the Int bound as a
   * Long. It returns the first matching row or null, and only reads.
   */
  public override suspend fun popMessageById(id: Int): DMessageOutModel? {
    // chatId IS ? behaves like = for the non-null value bound here. Among rows sharing that
    // chatId, only those with flagCreateChat 0 or NULL can match.
    val _sql: String = "SELECT * FROM DMessageOutModel WHERE (flagCreateChat IS NOT 1) AND chatId IS ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfCid: Int = getColumnIndexOrThrow(_stmt, "cid")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEmailSubject: Int = getColumnIndexOrThrow(_stmt, "emailSubject")
        val _columnIndexOfContentParts: Int = getColumnIndexOrThrow(_stmt, "contentParts")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfBotAnswer: Int = getColumnIndexOrThrow(_stmt, "botAnswer")
        val _columnIndexOfTimeMilliseconds: Int = getColumnIndexOrThrow(_stmt, "timeMilliseconds")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agentId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfFlagCreateChat: Int = getColumnIndexOrThrow(_stmt, "flagCreateChat")
        val _columnIndexOfFlagBotAnswer: Int = getColumnIndexOrThrow(_stmt, "flagBotAnswer")
        val _columnIndexOfIsBroadcastChat: Int = getColumnIndexOrThrow(_stmt, "isBroadcastChat")
        val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _result: DMessageOutModel?
        if (_stmt.step()) {
          _result = DMessageOutModel(_stmt.getText(_columnIndexOfCid), _stmt.getLong(_columnIndexOfId).toInt(), if (_stmt.isNull(_columnIndexOfEmailSubject)) null else _stmt.getText(_columnIndexOfEmailSubject), _stmt.getText(_columnIndexOfContentParts), _stmt.getText(_columnIndexOfType), _stmt.getText(_columnIndexOfFrom), _stmt.getText(_columnIndexOfTime), if (_stmt.isNull(_columnIndexOfFiles)) null else _stmt.getText(_columnIndexOfFiles), if (_stmt.isNull(_columnIndexOfDepartment)) null else _stmt.getText(_columnIndexOfDepartment), if (_stmt.isNull(_columnIndexOfArticle)) null else _stmt.getText(_columnIndexOfArticle), if (_stmt.isNull(_columnIndexOfBotAnswer)) null else _stmt.getText(_columnIndexOfBotAnswer), _stmt.getLong(_columnIndexOfTimeMilliseconds), _stmt.getLong(_columnIndexOfAgentId).toInt(), _stmt.getLong(_columnIndexOfChatId).toInt(), _stmt.getLong(_columnIndexOfFlagCreateChat) != 0L, _stmt.getLong(_columnIndexOfFlagBotAnswer) != 0L, _stmt.getLong(_columnIndexOfIsBroadcastChat) != 0L, _stmt.getLong(_columnIndexOfIsPrivate) != 0L, if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getLong(_columnIndexOfCustomerId).toInt())
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs MessagesDao's default body for this method inside one transaction. Every DAO call that
   * body makes commits together, or rolls back together if it throws.
   */
  public override suspend fun popAllNewChatMessages(): List<DMessageOutModel> = performInTransactionSuspending(__db) {
    super@MessagesDao_Impl.popAllNewChatMessages()
  }

  /**
   * Uses the same SQL and row mapping as popMessageById, with the chat id given as a String and
   * bound as text.
   */
  public override suspend fun popMessageByChatId(chatId: String): DMessageOutModel? {
    val _sql: String = "SELECT * FROM DMessageOutModel WHERE (flagCreateChat IS NOT 1) AND chatId IS ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        val _columnIndexOfCid: Int = getColumnIndexOrThrow(_stmt, "cid")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEmailSubject: Int = getColumnIndexOrThrow(_stmt, "emailSubject")
        val _columnIndexOfContentParts: Int = getColumnIndexOrThrow(_stmt, "contentParts")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfBotAnswer: Int = getColumnIndexOrThrow(_stmt, "botAnswer")
        val _columnIndexOfTimeMilliseconds: Int = getColumnIndexOrThrow(_stmt, "timeMilliseconds")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agentId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfFlagCreateChat: Int = getColumnIndexOrThrow(_stmt, "flagCreateChat")
        val _columnIndexOfFlagBotAnswer: Int = getColumnIndexOrThrow(_stmt, "flagBotAnswer")
        val _columnIndexOfIsBroadcastChat: Int = getColumnIndexOrThrow(_stmt, "isBroadcastChat")
        val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _result: DMessageOutModel?
        if (_stmt.step()) {
          _result = DMessageOutModel(_stmt.getText(_columnIndexOfCid), _stmt.getLong(_columnIndexOfId).toInt(), if (_stmt.isNull(_columnIndexOfEmailSubject)) null else _stmt.getText(_columnIndexOfEmailSubject), _stmt.getText(_columnIndexOfContentParts), _stmt.getText(_columnIndexOfType), _stmt.getText(_columnIndexOfFrom), _stmt.getText(_columnIndexOfTime), if (_stmt.isNull(_columnIndexOfFiles)) null else _stmt.getText(_columnIndexOfFiles), if (_stmt.isNull(_columnIndexOfDepartment)) null else _stmt.getText(_columnIndexOfDepartment), if (_stmt.isNull(_columnIndexOfArticle)) null else _stmt.getText(_columnIndexOfArticle), if (_stmt.isNull(_columnIndexOfBotAnswer)) null else _stmt.getText(_columnIndexOfBotAnswer), _stmt.getLong(_columnIndexOfTimeMilliseconds), _stmt.getLong(_columnIndexOfAgentId).toInt(), _stmt.getLong(_columnIndexOfChatId).toInt(), _stmt.getLong(_columnIndexOfFlagCreateChat) != 0L, _stmt.getLong(_columnIndexOfFlagBotAnswer) != 0L, _stmt.getLong(_columnIndexOfIsBroadcastChat) != 0L, _stmt.getLong(_columnIndexOfIsPrivate) != 0L, if (_stmt.isNull(_columnIndexOfCustomerId)) null else _stmt.getLong(_columnIndexOfCustomerId).toInt())
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * As with popAllNewChatMessages, the interface's default body runs inside a single transaction.
   * The statements it issues for this cid therefore apply as one unit.
   */
  public override suspend fun popMessageByCid(cid: String): DMessageOutModel? = performInTransactionSuspending(__db) {
    super@MessagesDao_Impl.popMessageByCid(cid)
  }

  /**
   * Removes the ordinary messages of one chat while keeping its new-chat rows. For example, of two
   * rows with the same chatId, one with flag 0 and one with flag 1, only the first is deleted.
   */
  public override suspend fun deleteMessagesByChatId(chatId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM DMessageOutModel WHERE (flagCreateChat IS NOT 1) AND chatId IS ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, chatId)
      _argIndex++
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row whose flagCreateChat is 0 or NULL, leaving only the flag-1 rows that
   * clearNewChatMessages removes.
   */
  public override suspend fun clearMessages(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM DMessageOutModel WHERE (flagCreateChat IS NOT 1)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
