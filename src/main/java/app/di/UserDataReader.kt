/*
 * Holds several stateless mappings chosen by dispatchIndex, the largest of which reads the stored
 * user record. That branch prepares a query on the given SQLite connection and resolves every
 * column index by name. It steps once and builds a UserEntity from the row, or returns null when
 * the table is empty, closing the statement in every case. The other branches set a semantics
 * property, convert text to String, wrap an Int, negate a chained check, or mark a UI state as
 * loading.
 */
package app.di

import androidx.compose.ui.semantics.SemanticsProperties
import app.db.schema.ColumnIndexLookup
import app.items.IntWrapperTwo
import app.profile.UserEntity
import com.renbero.msdk.core.di.CommonInjector
import androidx.sqlite.SQLiteConnection
import esim.setup.state.UiState
import io.ktor.client.call.a_2
import io.ktor.client.plugins.b
import kodein.support.ContextBinding
import ui.semantics.SemanticsScope

class UserDataReader(@JvmField val dispatchIndex: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (dispatchIndex) {
        0 -> CommonInjector.A(receiver as ContextBinding)
        1 -> {
            val _connection = receiver as SQLiteConnection
            // LIMIT 1 means at most one row is read, so extra rows in user_data are never looked
            // at.
            val _stmt = _connection.prepare("SELECT * FROM user_data LIMIT 1")
            // The finally block closes the statement even when a read or the entity constructor
            // throws.
            try {
                // Indexes are looked up by column name before stepping, so the reads below do not
                // depend on the table's column order.
                val _columnIndexOfId = ColumnIndexLookup.getColumnIndex(_stmt, "id")
                val _columnIndexOfEmail = ColumnIndexLookup.getColumnIndex(_stmt, "email")
                val _columnIndexOfName = ColumnIndexLookup.getColumnIndex(_stmt, "name")
                val _columnIndexOfSurname = ColumnIndexLookup.getColumnIndex(_stmt, "surname")
                val _columnIndexOfPhotoUrl = ColumnIndexLookup.getColumnIndex(_stmt, "photoUrl")
                val _columnIndexOfBalance = ColumnIndexLookup.getColumnIndex(_stmt, "balance")
                val _columnIndexOfReferrerId = ColumnIndexLookup.getColumnIndex(_stmt, "referrerId")
                val _columnIndexOfCoinsBalance = ColumnIndexLookup.getColumnIndex(_stmt, "coinsBalance")
                val _columnIndexOfIsGlobalMuteOn = ColumnIndexLookup.getColumnIndex(_stmt, "isGlobalMuteOn")
                val _columnIndexOfActiveNumbers = ColumnIndexLookup.getColumnIndex(_stmt, "activeNumbers")
                val _columnIndexOfHasBinance = ColumnIndexLookup.getColumnIndex(_stmt, "hasBinance")
                val _columnIndexOfContactEmail = ColumnIndexLookup.getColumnIndex(_stmt, "contactEmail")
                // step() is true only when a row is available, so an empty table goes straight to
                // null.
                val _result: UserEntity? = if (_stmt.step()) {
                    val _tmpId: String
                    // Columns mapped to non-null properties are read directly, while nullable ones
                    // are first checked with isNull.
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
                        // The stored value is a 64-bit long narrowed with toInt(), which keeps
                        // only the low 32 bits; for example, 4294967297 becomes 1.
                        _tmpReferrerId = _stmt.getLong(_columnIndexOfReferrerId).toInt()
                    }
                    val _tmpCoinsBalance: Double
                    _tmpCoinsBalance = _stmt.getDouble(_columnIndexOfCoinsBalance)
                    val _tmpIsGlobalMuteOn: Boolean
                    val _tmp: Int
                    // Booleans are stored as integers, and any nonzero value reads as true, so 2
                    // gives true and 0 gives false.
                    _tmp = _stmt.getLong(_columnIndexOfIsGlobalMuteOn).toInt()
                    _tmpIsGlobalMuteOn = _tmp != 0
                    val _tmpActiveNumbers: Int
                    // activeNumbers is narrowed from long to Int in the same way as referrerId.
                    _tmpActiveNumbers = _stmt.getLong(_columnIndexOfActiveNumbers).toInt()
                    val _tmpHasBinance: Boolean
                    val _tmp_1: Int
                    // This second flag follows the same nonzero-is-true rule as isGlobalMuteOn.
                    _tmp_1 = _stmt.getLong(_columnIndexOfHasBinance).toInt()
                    _tmpHasBinance = _tmp_1 != 0
                    val _tmpContactEmail: String?
                    if (_stmt.isNull(_columnIndexOfContactEmail)) {
                        _tmpContactEmail = null
                    } else {
                        _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                    }
                    // Named arguments bind each read value to its property, so the order of the
                    // reads above does not matter.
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
                    // This null is what callers get when no user row is stored.
                    null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        2 -> {
            val scope = receiver as SemanticsScope
            // Sets the property with Unit as its value; the branch then returns Unit.
            scope.set(SemanticsProperties.e, Unit)
            Unit
        }
        // toString() gives a String snapshot, so later changes to a mutable receiver do not affect
        // the result.
        3 -> (receiver as CharSequence).toString()
        4 -> IntWrapperTwo(receiver as Int)
        5 -> !(receiver as a_2).e().b()
        else -> (receiver as UiState).copy(isLoading = true)
    }
}
