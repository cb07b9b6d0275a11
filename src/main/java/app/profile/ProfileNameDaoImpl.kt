/*
 * Implements RecordStore over the profile_names table, where each row pairs an icc with a title.
 * One insert adapter writes rows with INSERT OR REPLACE, and every other method prepares a single
 * statement, matched on icc wherever it takes an argument. Reads run read-only without a
 * transaction, and writes run inside one.
 */
package app.profile

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class ProfileNameDaoImpl(
    private val database: RoomDatabase
) : RecordStore {
    private val __db: RoomDatabase get() = database

    private val __insertAdapterOfProfileNameEntity: EntityInsertAdapter<ProfileNameEntity> =
        object : EntityInsertAdapter<ProfileNameEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `profile_names` (`icc`,`title`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: ProfileNameEntity) {
            // Both values are bound with bindText and have no null branch, so icc and title are
            // never null here.
            statement.bindText(1, entity.icc)
            statement.bindText(2, entity.title)
        }
    }

    /**
     * Stores one name, replacing the row of the same icc.
     */
    public override suspend fun insert(entity: ProfileNameEntity) {
        // The write runs inside a transaction, so the replace is applied as one unit.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfProfileNameEntity.insert(_connection, entity)
        }
    }

    /**
     * Empties the whole table in one transaction.
     */
    public override suspend fun clearAll() {
        val _sql: String = "DELETE FROM profile_names"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
            }
        }
    }

    public override suspend fun getAll(): List<ProfileNameEntity> {
        // With no ORDER BY, the row order is whatever SQLite returns. An empty table gives an
        // empty list.
        val _sql: String = "SELECT * FROM profile_names"
        return performSuspending(__db, true, false) { _connection ->
                _connection.prepare(_sql).use { _stmt ->
                    buildList {
                    while (_stmt.step()) {
                        val _item: ProfileNameEntity = ProfileNameEntity(_stmt.getText(getColumnIndexOrThrow(_stmt, "icc")), _stmt.getText(getColumnIndexOrThrow(_stmt, "title")))
                        add(_item)
                    }
                }
            }
        }
    }

    /**
     * Matches on the icc column. Only the first row stepped is read, and no match returns null.
     */
    public override suspend fun findByName(icc: String): ProfileNameEntity? {
        val _sql: String = "SELECT * FROM profile_names WHERE icc=?"
        return performSuspending(__db, true, false) { _connection ->
                _connection.prepare(_sql).use { _stmt ->
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, icc)
                    val _columnIndexOfIcc: Int = getColumnIndexOrThrow(_stmt, "icc")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    // Both columns are read with getText and no isNull check.
                    val _result: ProfileNameEntity? = if (_stmt.step()) {
                    val _tmpIcc: String
                    _tmpIcc = _stmt.getText(_columnIndexOfIcc)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    ProfileNameEntity(_tmpIcc, _tmpTitle)
                } else {
                    null
                }
                _result
            }
        }
    }

    /**
     * Deletes every row with the given icc inside a transaction. An unknown icc removes nothing.
     */
    public override suspend fun deleteByName(icc: String) {
        val _sql: String = "DELETE FROM profile_names WHERE icc=?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, icc)
                _stmt.step()
            }
        }
    }
}
