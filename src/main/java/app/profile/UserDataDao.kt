package app.profile

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.actions.ActionReduceLambda
import app.common.ClearUserDataBlock
import app.di.UserDataReader

/**
 * Every call runs through performSuspending on the given Room database.
 */
class UserDataDao(val database: RoomDatabase) : RecordWriter {

    val insertAdapter = UserEntityInsertAdapter()

    /**
     * This is a read-only query outside a transaction.
     */
    override suspend fun nextRecord(): UserEntity? = performSuspending(
        db = database,
        isReadOnly = true,
        inTransaction = false,
        block = UserDataReader(1),
    )

    /**
     * Insert and clear are writes and run inside a transaction.
     */
    override suspend fun insert(entity: UserEntity) = performSuspending(
        db = database,
        isReadOnly = false,
        inTransaction = true,
        block = ActionReduceLambda(1, this, entity),
    )

    override suspend fun clear() = performSuspending(
        db = database,
        isReadOnly = false,
        inTransaction = true,
        block = ClearUserDataBlock(4),
    )

    class UserEntityInsertAdapter : EntityInsertAdapter<UserEntity>() {
        // OR REPLACE makes a row with an existing id overwrite that row instead of failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user_data` (`id`,`email`,`name`,`surname`,`photoUrl`,`balance`," +
                "`referrerId`,`coinsBalance`,`isGlobalMuteOn`,`activeNumbers`,`hasBinance`,`contactEmail`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        // Indices 1 to 12 must match the column order in createQuery. Null optional fields bind
        // SQL NULL.
        override fun bind(statement: SQLiteStatement, entity: UserEntity) {
            statement.bindText(1, entity.id)
            entity.email?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            statement.bindText(3, entity.name)
            statement.bindText(4, entity.surname)
            entity.photoUrl?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
            statement.bindDouble(6, entity.balance)
            entity.referrerId?.let { statement.bindLong(7, it.toLong()) } ?: statement.bindNull(7)
            statement.bindDouble(8, entity.coinsBalance)
            // Booleans are stored as 1 or 0.
            statement.bindLong(9, if (entity.isGlobalMuteOn) 1 else 0)
            statement.bindLong(10, entity.activeNumbers.toLong())
            statement.bindLong(11, if (entity.hasBinance) 1 else 0)
            entity.contactEmail?.let { statement.bindText(12, it) } ?: statement.bindNull(12)
        }
    }
}
