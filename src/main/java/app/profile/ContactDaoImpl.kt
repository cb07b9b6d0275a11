/*
 * Implements ContactDao with prepared SQLite statements on the RoomDatabase passed in. Writes go
 * through two adapter objects held as fields. The insert adapter binds each SPContactEntity to an
 * INSERT OR REPLACE row and stores the phone list as Gson JSON, while the delete adapter binds
 * only the id. Reads run inside performSuspending or createFlow, find column indexes by name, and
 * rebuild entities row by row, with parseStringList turning the JSON text back into a list. The
 * only shared state is the database handle.
 */
package app.profile

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import com.google.gson.Gson
import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.SQLiteStatement

class ContactDaoImpl(
    private val database: RoomDatabase
) : ContactDao {
    private val __db: RoomDatabase get() = database

    /**
     * On each insert call this adapter binds one entity. With INSERT OR REPLACE, an existing row
     * with the same id is replaced, so an entity with a non-zero id such as 5 overwrites contact
     * 5.
     */
    private val __insertAdapterOfSPContactEntity: EntityInsertAdapter<SPContactEntity> = object :
        EntityInsertAdapter<SPContactEntity>() {
        // A zero id is bound as NULL so that the row id is generated.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `second_phone_contacts` (`id`,`first_name`,`last_name`,`phone_numbers`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SPContactEntity) {
            statement.bindLong(1, entity.id.toLong())
            val _tmpFirstName: String? = entity.firstName
            // A null name is bound as SQL NULL rather than as text, so the read side's isNull
            // check brings it back as null.
            if (_tmpFirstName == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpFirstName)
            }
            val _tmpLastName: String? = entity.lastName
            if (_tmpLastName == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpLastName)
            }
            val _tmp: List<String> = entity.phoneNumbers
            // A new Gson instance turns the list into JSON text, so listOf("123", "456") is stored
            // as ["123","456"]. This column is always given text here.
            val _tmp_1: String = Gson().toJson(_tmp)
            statement.bindText(4, _tmp_1)
        }
    }

    private val __deleteAdapterOfSPContactEntity: EntityDeleteOrUpdateAdapter<SPContactEntity> = object :
        EntityDeleteOrUpdateAdapter<SPContactEntity>() {
        // Only the primary key is matched, so the entity's other fields are ignored. An id with no
        // row deletes nothing.
        override fun createQuery(): String = "DELETE FROM `second_phone_contacts` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: SPContactEntity) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    public override suspend fun getContact(id: Int): SPContactEntity? {
        val _sql: String = "SELECT * FROM second_phone_contacts WHERE id LIKE ? LIMIT 1"
        // The query runs read-only and outside a transaction. A single step reads at most one row,
        // which LIMIT 1 also caps.
        return performSuspending(__db, true, false) { _connection ->
                _connection.prepare(_sql).use { _stmt ->
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id.toLong())
                    // Indexes are resolved by column name and throw when a column is absent, so a
                    // renamed entity column has to be renamed in these lookups too.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
                    val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
                    val _columnIndexOfPhoneNumbers: Int = getColumnIndexOrThrow(_stmt, "phone_numbers")
                    // When there is no matching row, step() returns false and the method returns
                    // null instead of throwing.
                    val _result: SPContactEntity? = if (_stmt.step()) {
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpFirstName: String?
                        if (_stmt.isNull(_columnIndexOfFirstName)) {
                            _tmpFirstName = null
                        } else {
                            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                        }
                        val _tmpLastName: String?
                        if (_stmt.isNull(_columnIndexOfLastName)) {
                            _tmpLastName = null
                        } else {
                            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                        }
                        val _tmpPhoneNumbers: List<String>
                        val _tmp: String
                        // phone_numbers is read as text with no isNull check and relies on the
                        // insert adapter, which always writes JSON into it.
                        _tmp = _stmt.getText(_columnIndexOfPhoneNumbers)
                        _tmpPhoneNumbers = _tmp.parseStringList()
                        SPContactEntity(_tmpId, _tmpFirstName, _tmpLastName, _tmpPhoneNumbers)
                    } else {
                        null
                    }
                    _result
                }
            }
        }

    public override fun observeContacts(): Flow<List<SPContactEntity>> {
        val _sql: String = "SELECT * FROM second_phone_contacts"
        // createFlow re-runs this block each time second_phone_contacts changes, so every insert
        // or delete makes the Flow emit a new full list. An empty table emits an empty list.
        return createFlow(__db, false, arrayOf("second_phone_contacts")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
                val _columnIndexOfPhoneNumbers: Int = getColumnIndexOrThrow(_stmt, "phone_numbers")
                val _result: MutableList<SPContactEntity> = ArrayList<SPContactEntity>()
                // Rows arrive in whatever order SQLite returns them, because the query has no
                // ORDER BY.
                while (_stmt.step()) {
                    val _item: SPContactEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpFirstName: String?
                    if (_stmt.isNull(_columnIndexOfFirstName)) {
                        _tmpFirstName = null
                    } else {
                        _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    }
                    val _tmpLastName: String?
                    if (_stmt.isNull(_columnIndexOfLastName)) {
                        _tmpLastName = null
                    } else {
                        _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    }
                    val _tmpPhoneNumbers: List<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfPhoneNumbers)
                    _tmpPhoneNumbers = _tmp.parseStringList()
                    _item = SPContactEntity(_tmpId, _tmpFirstName, _tmpLastName, _tmpPhoneNumbers)
                    _result.add(_item)
                }
                _result
            }
        }
    }

    public override suspend fun insertContact(contact: SPContactEntity) {
        // The write runs as not read-only and inside a transaction, so the replace is applied as
        // one unit.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfSPContactEntity.insert(_connection, contact)
        }
    }

    public override suspend fun deleteContact(contact: SPContactEntity) {
        // The count that handle returns is dropped, so callers cannot tell whether a row was
        // removed.
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfSPContactEntity.handle(_connection, contact)
        }
    }
}
