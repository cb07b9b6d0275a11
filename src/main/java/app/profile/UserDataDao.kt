/*
 * Gives suspend access to the user_data table, which this code treats as holding one user. Reading
 * takes the first row, inserting replaces any row with the same id, and clearing deletes every
 * row. Each operation runs through Room's performSuspending on the given database: the read is
 * marked read-only and runs outside a transaction, while writes run inside one. The private
 * readUser maps a row column by column into a UserEntity, and the nested adapter supplies the SQL
 * and parameter binding that insert uses.
 */
package app.profile

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection

class UserDataDao(val database: RoomDatabase) : RecordWriter {

    /**
     * Created once per DAO and reused by every insert call; Room prepares the adapter's statement
     * from createQuery.
     */
    val insertAdapter = UserEntityInsertAdapter()

    /**
     * Returns null when the table is empty. If there are several rows, LIMIT 1 without ORDER BY
     * leaves SQLite to choose which row comes back.
     */
    override suspend fun nextRecord(): UserEntity? = performSuspending(
        db = database,
        isReadOnly = true,
        inTransaction = false,
        block = ::readUser,
    )

    /**
     * Because the query is INSERT OR REPLACE, inserting an entity whose id already exists
     * overwrites that row instead of failing on the primary key.
     */
    override suspend fun insert(entity: UserEntity) = performSuspending(
        db = database,
        isReadOnly = false,
        inTransaction = true,
        block = { insertAdapter.insert(it, entity) },
    )

    /**
     * The DELETE has no WHERE clause, so every row is removed. The use block closes the statement
     * even if step throws, and Unit is returned explicitly so that step's Boolean result is
     * discarded.
     */
    override suspend fun clear() = performSuspending(
        db = database,
        isReadOnly = false,
        inTransaction = true,
        block = { it.prepare("DELETE FROM user_data").use { statement -> statement.step() }; Unit },
    )

    /** Reads the first user_data row (the one user), or null. */
    private fun readUser(_connection: SQLiteConnection): UserEntity? {
        val _stmt = _connection.prepare("SELECT * FROM user_data LIMIT 1")
        return try {
            // Positions are resolved by name, so the reads below do not depend on the column order
            // that SELECT * returns.
            val _columnIndexOfId = getColumnIndex(_stmt, "id")
            val _columnIndexOfEmail = getColumnIndex(_stmt, "email")
            val _columnIndexOfName = getColumnIndex(_stmt, "name")
            val _columnIndexOfSurname = getColumnIndex(_stmt, "surname")
            val _columnIndexOfPhotoUrl = getColumnIndex(_stmt, "photoUrl")
            val _columnIndexOfBalance = getColumnIndex(_stmt, "balance")
            val _columnIndexOfReferrerId = getColumnIndex(_stmt, "referrerId")
            val _columnIndexOfCoinsBalance = getColumnIndex(_stmt, "coinsBalance")
            val _columnIndexOfIsGlobalMuteOn = getColumnIndex(_stmt, "isGlobalMuteOn")
            val _columnIndexOfActiveNumbers = getColumnIndex(_stmt, "activeNumbers")
            val _columnIndexOfHasBinance = getColumnIndex(_stmt, "hasBinance")
            val _columnIndexOfContactEmail = getColumnIndex(_stmt, "contactEmail")
            // step returns false on an empty table, which makes the result null; at most one row
            // is consumed.
            val _result: UserEntity? = if (_stmt.step()) {
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpEmail: String?
                if (_stmt.isNull(_columnIndexOfEmail)) {
                    _tmpEmail = null
                } else {
                    _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                }
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpSurname: String
                _tmpSurname = _stmt.getText(_columnIndexOfSurname)
                val _tmpPhotoUrl: String?
                if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null
                } else {
                    _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
                }
                val _tmpBalance: Double
                _tmpBalance = _stmt.getDouble(_columnIndexOfBalance)
                val _tmpReferrerId: Int?
                if (_stmt.isNull(_columnIndexOfReferrerId)) {
                    _tmpReferrerId = null
                } else {
                    // The referrer id is read as a 64-bit integer and narrowed to Int.
                    _tmpReferrerId = _stmt.getLong(_columnIndexOfReferrerId).toInt()
                }
                val _tmpCoinsBalance: Double
                _tmpCoinsBalance = _stmt.getDouble(_columnIndexOfCoinsBalance)
                val _tmpIsGlobalMuteOn: Boolean
                val _tmp: Int
                // Stored as an integer; any nonzero value reads as true, matching the 1 or 0 that
                // the adapter writes.
                _tmp = _stmt.getLong(_columnIndexOfIsGlobalMuteOn).toInt()
                _tmpIsGlobalMuteOn = _tmp != 0
                val _tmpActiveNumbers: Int
                _tmpActiveNumbers = _stmt.getLong(_columnIndexOfActiveNumbers).toInt()
                val _tmpHasBinance: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfHasBinance).toInt()
                _tmpHasBinance = _tmp_1 != 0
                val _tmpContactEmail: String?
                if (_stmt.isNull(_columnIndexOfContactEmail)) {
                    _tmpContactEmail = null
                } else {
                    _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                }
                UserEntity(
                    id = _tmpId,
                    email = _tmpEmail,
                    name = _tmpName,
                    surname = _tmpSurname,
                    photoUrl = _tmpPhotoUrl,
                    balance = _tmpBalance,
                    referrerId = _tmpReferrerId,
                    coinsBalance = _tmpCoinsBalance,
                    isGlobalMuteOn = _tmpIsGlobalMuteOn,
                    activeNumbers = _tmpActiveNumbers,
                    hasBinance = _tmpHasBinance,
                    contactEmail = _tmpContactEmail
                )
            } else {
                null
            }
            _result
        } finally {
            // Runs on every path, including when a read throws, so the statement is always
            // released.
            _stmt.close()
        }
    }

    /**
     * Supplies the INSERT statement and binds an entity's fields into it; the parameter numbers 1
     * to 12 follow the column order in createQuery, so any change to one must be made to the
     * other.
     */
    class UserEntityInsertAdapter : EntityInsertAdapter<UserEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user_data` (`id`,`email`,`name`,`surname`,`photoUrl`,`balance`," +
                "`referrerId`,`coinsBalance`,`isGlobalMuteOn`,`activeNumbers`,`hasBinance`,`contactEmail`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: UserEntity) {
            statement.bindText(1, entity.id)
            // Nullable fields bind NULL when absent, and readUser's isNull checks turn that NULL
            // back into null. For example, a user without an email writes NULL to parameter 2 and
            // is read back with email = null.
            entity.email?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            statement.bindText(3, entity.name)
            statement.bindText(4, entity.surname)
            entity.photoUrl?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
            statement.bindDouble(6, entity.balance)
            entity.referrerId?.let { statement.bindLong(7, it.toLong()) } ?: statement.bindNull(7)
            statement.bindDouble(8, entity.coinsBalance)
            // Booleans are written as 1 or 0, which readUser's nonzero test maps back to true or
            // false.
            statement.bindLong(9, if (entity.isGlobalMuteOn) 1 else 0)
            statement.bindLong(10, entity.activeNumbers.toLong())
            statement.bindLong(11, if (entity.hasBinance) 1 else 0)
            entity.contactEmail?.let { statement.bindText(12, it) } ?: statement.bindNull(12)
        }
    }
}
