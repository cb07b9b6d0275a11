/*
 * Implements AgentsDao by writing DAgent rows through three prepared-statement adapters that the
 * constructor builds once. Each adapter pairs an SQL string with a bind step that fills its
 * placeholders from the entity. The public suspend methods pass the shared RoomDatabase and the
 * matching adapter to performSuspending, which supplies the connection the adapter runs on. Delete
 * and update find their row by id, and the three boolean flags are stored as integer 0 or 1.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.synevik.library.repository.storage.database.models.chat.agents.DAgent

public class AgentsDao_Impl(
  __db: RoomDatabase,
) : AgentsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDAgent: EntityInsertAdapter<DAgent>

  private val __deleteAdapterOfDAgent: EntityDeleteOrUpdateAdapter<DAgent>

  private val __updateAdapterOfDAgent: EntityDeleteOrUpdateAdapter<DAgent>

  init {
    this.__db = __db
    // INSERT OR REPLACE means that inserting an agent whose id already exists overwrites that row
    // instead of failing.
    this.__insertAdapterOfDAgent = object : EntityInsertAdapter<DAgent>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DAgent` (`id`,`avatar`,`role`,`fullName`,`locale`,`isOnline`,`isDisabled`,`isVisible`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DAgent) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.avatar)
        statement.bindText(3, entity.role)
        statement.bindText(4, entity.fullName)
        statement.bindText(5, entity.locale)
        // Booleans go into SQLite as 1 for true and 0 for false, so any reader has to map them
        // back the same way.
        val _tmp: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDisabled) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isVisible) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
      }
    }
    this.__deleteAdapterOfDAgent = object : EntityDeleteOrUpdateAdapter<DAgent>() {
      // Only the id is bound, so the other fields of the passed agent have no effect on which row
      // is removed.
      protected override fun createQuery(): String = "DELETE FROM `DAgent` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DAgent) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfDAgent = object : EntityDeleteOrUpdateAdapter<DAgent>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `DAgent` SET `id` = ?,`avatar` = ?,`role` = ?,`fullName` = ?,`locale` = ?,`isOnline` = ?,`isDisabled` = ?,`isVisible` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DAgent) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.avatar)
        statement.bindText(3, entity.role)
        statement.bindText(4, entity.fullName)
        statement.bindText(5, entity.locale)
        val _tmp: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDisabled) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isVisible) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        // The ninth placeholder is the WHERE id, so the row keyed by the agent's id has every
        // column rewritten, and its id is set to the same value.
        statement.bindLong(9, entity.id.toLong())
      }
    }
  }

  /**
   * Runs as a write, not read-only, inside a transaction on a connection taken from __db.
   */
  public override suspend fun insert(agent: DAgent): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfDAgent.insert(_connection, agent)
  }

  public override suspend fun delete(agent: DAgent): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfDAgent.handle(_connection, agent)
  }

  public override suspend fun update(agent: DAgent): Unit = performSuspending(__db, false, true) {
      _connection ->
    __updateAdapterOfDAgent.handle(_connection, agent)
  }

  public companion object
}
