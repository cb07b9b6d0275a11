/*
 * Reads and writes phone titles in the second_phone_names table through Room's connection API.
 * observeAll wraps readAll in a flow that Room runs again whenever the table changes, and listAll
 * runs the same read once. update, delete and clear run as writing transactions, so the flow of
 * observeAll emits again after each one.
 */
package app.profile

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Implements SecondPhoneNameDao by hand on the two-column second_phone_names table (phone, title), as
 * the other DAO implementations of this package do.
 */
class SecondPhoneNameDaoImpl(
    private val database: RoomDatabase
) : SecondPhoneNameDao {
    private val __db: RoomDatabase get() = database

    /**
     * INSERT OR REPLACE turns update into an upsert: a row that conflicts on a unique key is
     * replaced instead of the write failing.
     */
    private val __insertAdapterOfSecondPhoneNameEntity: EntityInsertAdapter<SecondPhoneNameEntity> =
        object : EntityInsertAdapter<SecondPhoneNameEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `second_phone_names` (`phone`,`title`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: SecondPhoneNameEntity) {
            // The placeholders are 1-based and follow the column order in createQuery.
            statement.bindText(1, entity.phone)
            statement.bindText(2, entity.title)
        }
    }

    override fun observeAll(): Flow<List<SecondPhoneNameEntity>> =
        createFlow(__db, false, arrayOf("second_phone_names")) { _connection -> readAll(_connection) }

    /**
     * This uses a read-only connection and no transaction, and runs readAll once.
     */
    override suspend fun listAll(): List<SecondPhoneNameEntity> =
        performSuspending(__db, true, false) { _connection -> readAll(_connection) }

    override suspend fun update(phoneName: SecondPhoneNameEntity) {
        // The arguments mean not read-only and inside a transaction.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfSecondPhoneNameEntity.insert(_connection, phoneName)
        }
    }

    override suspend fun delete(phone: String) {
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM second_phone_names WHERE phone = ?").use { _stmt ->
                _stmt.bindText(1, phone)
                // step runs the DELETE. A phone with no row deletes nothing and raises no error.
                _stmt.step()
            }
        }
    }

    override suspend fun getByPhone(phone: String): SecondPhoneNameEntity? =
        performSuspending(__db, true, false) { _connection ->
            _connection.prepare("SELECT * FROM second_phone_names WHERE phone = ?").use { _stmt ->
                _stmt.bindText(1, phone)
                // step returns false when no row matches, which gives null. Only the first
                // matching row is read.
                if (_stmt.step()) {
                    SecondPhoneNameEntity(
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "phone")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "title"))
                    )
                } else {
                    null
                }
            }
        }

    override suspend fun clear() {
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM second_phone_names").use { _stmt -> _stmt.step() }
        }
    }

    private fun readAll(_connection: SQLiteConnection): List<SecondPhoneNameEntity> =
        _connection.prepare("SELECT * FROM second_phone_names").use { _stmt ->
            val _columnIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws if
            // a column is missing.
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _result = ArrayList<SecondPhoneNameEntity>()
            // Each step moves to the next row until it returns false, so an empty table yields an
            // empty list.
            while (_stmt.step()) {
                _result.add(SecondPhoneNameEntity(_stmt.getText(_columnIndexOfPhone), _stmt.getText(_columnIndexOfTitle)))
            }
            _result
        }
}
