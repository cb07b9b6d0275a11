/*
 * Picks one of five behaviours from kind and applies it to captured and the argument. These are
 * updating an immutable snapshot or UI state copy, looking up a second_phone_names row over an
 * SQLite connection, passing a plan-type entry to a callback, or handing off to GistModalActivity.
 * Each branch casts captured and arg to the types it needs, so a mismatch with kind fails with
 * ClassCastException.
 */
package app.functions

import app.db.schema.ColumnIndexLookup
import app.model3.UserStatusEntry
import app.phone.ui.UiState
import app.profile.SecondPhoneNameEntity
import com.velrato.feature.mobile_data.internal.ui.plan_type_select.ui.PlanTypeIndices
import com.velrato.feature.second_phone.internal.ui.state.SecondPhoneStatesViewModel
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import io.customer.messaginginapp.gist.presentation.GistModalActivity
import io.customer.messaginginapp.state.ModalMessageState

// Holds several small lambdas; [kind] selects which one runs on [captured].
class MultiActionFunction(val captured: Any?, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 to 3 are matched explicitly; every other value, negatives included, falls
        // through to the else branch.
        when (this.kind) {
            0 -> {
                val entry = captured as UserStatusEntry
                // copy keeps every other snapshot field and replaces only userStatus.
                return (arg as RenewNumberSnapshot).copy(userStatus = entry)
            }

            1 -> {
                val viewModel = captured as SecondPhoneStatesViewModel
                // Clears the loading flag and takes the message text from the view model's
                // resource provider.
                return (arg as UiState).copy(
                    isLoading = false,
                    message = viewModel.resProvider.getString(2131886289)
                )
            }

            2 -> {
                val phone = captured as String
                val connection = arg as SQLiteConnection
                val stmt: SQLiteStatement = connection.prepare("SELECT * FROM second_phone_names WHERE phone=?")
                try {
                    // The single ? placeholder is parameter index 1, so phone is bound as a value
                    // rather than spliced into the SQL.
                    stmt.bindText(1, phone)
                    // Indices are looked up by name, so reads do not depend on the column order
                    // that SELECT * returns.
                    val columnIndexOf = ColumnIndexLookup.columnIndex(stmt, "phone")
                    val columnIndexOf2 = ColumnIndexLookup.columnIndex(stmt, "title")
                    // Only the first matching row is read; with no match the branch returns null.
                    return if (stmt.step()) {
                        val columnText = stmt.getText(columnIndexOf)
                        val columnText2 = stmt.getText(columnIndexOf2)
                        SecondPhoneNameEntity(columnText, columnText2)
                    } else null
                } finally {
                    // Runs on both return paths and on a thrown exception, so the statement is
                    // always released.
                    stmt.close()
                }
            }

            3 -> {
                val callback = captured as (Any?) -> Any?
                val index = arg as Int
                // An index outside planTypes throws before the callback runs; the callback's own
                // result is discarded.
                callback.invoke(PlanTypeIndices.planTypes[index])
                return Unit
            }

            else -> return GistModalActivity.E(
                captured as GistModalActivity,
                arg as ModalMessageState
            )
        }
    }
}
