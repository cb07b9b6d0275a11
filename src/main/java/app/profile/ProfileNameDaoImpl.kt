package app.profile

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.db.schema.ColumnIndexLookup
import h3.c_2
import data.sqlite.d_2

/**
 * Works on the two-column profile_names table, and every query reads both icc and title as
 * non-null strings.
 */
class ProfileNameDaoImpl(
    private val database: RoomDatabase
) : RecordStore {
    private val __db: RoomDatabase get() = database

    // Created with the DAO but not used by any of its queries.
    private val __insertAdapterOfProfileNameEntity: c_2<ProfileNameEntity> =
        object : c_2<ProfileNameEntity>() {
        override fun b(): String =
            "INSERT OR REPLACE INTO `profile_names` (`icc`,`title`) VALUES (?,?)"

        override fun a(statement: d_2, entity: ProfileNameEntity) {
            statement.E(1, entity.icc)
            statement.E(2, entity.title)
        }
    }

    /**
     * Removes all stored names inside a write transaction.
     */
    public override suspend fun clearAll() {
        val _sql: String = "DELETE FROM profile_names"
        performSuspending(__db, false, true) { _connection ->
            _connection.a1(_sql).use { _stmt ->
                _stmt.W0()
            }
        }
    }

    /**
     * There is no ORDER BY, so row order is whatever SQLite returns and may differ between calls.
     */
    public override suspend fun getAll(): List<ProfileNameEntity> {
        val _sql: String = "SELECT * FROM profile_names"
        return performSuspending(__db, true, false) { _connection ->
                _connection.a1(_sql).use { _stmt ->
                    buildList {
                    while (_stmt.W0()) {
                        val _item: ProfileNameEntity = ProfileNameEntity(_stmt.n(ColumnIndexLookup.c(_stmt, "icc")), _stmt.n(ColumnIndexLookup.c(_stmt, "title")))
                        add(_item)
                    }
                }
            }
        }
    }

    public override suspend fun findByName(icc: String): ProfileNameEntity? {
        val _sql: String = "SELECT * FROM profile_names WHERE icc=?"
        return performSuspending(__db, true, false) { _connection ->
                _connection.a1(_sql).use { _stmt ->
                    var _argIndex: Int = 1
                    _stmt.E(_argIndex, icc)
                    // Column indexes are resolved once, before stepping, and reused for the row.
                    val _columnIndexOfIcc: Int = ColumnIndexLookup.c(_stmt, "icc")
                    val _columnIndexOfTitle: Int = ColumnIndexLookup.c(_stmt, "title")
                    // Only the first matching row is read, and no match returns null.
                    val _result: ProfileNameEntity? = if (_stmt.W0()) {
                    val _tmpIcc: String
                    _tmpIcc = _stmt.n(_columnIndexOfIcc)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.n(_columnIndexOfTitle)
                    ProfileNameEntity(_tmpIcc, _tmpTitle)
                } else {
                    null
                }
                _result
            }
        }
    }

    /**
     * Deletes all rows with this icc. Deleting a missing icc does nothing.
     */
    public override suspend fun deleteByName(icc: String) {
        val _sql: String = "DELETE FROM profile_names WHERE icc=?"
        performSuspending(__db, false, true) { _connection ->
            _connection.a1(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.E(_argIndex, icc)
                _stmt.W0()
            }
        }
    }
}
