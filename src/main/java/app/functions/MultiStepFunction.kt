/*
 * Maps a single argument to a result chosen by kind, with no captured state. The work includes
 * marking a renew snapshot as renewed, clearing loading flags, reading a subscription field, and
 * emptying second_phone_names. Each branch casts arg to the type it expects and throws
 * ClassCastException on a mismatch.
 */
package app.functions

import app.model2.SubscriptionInfo
import app.secondphone.choose.ChooseByUiState
import com.renbero.msdk.core.di.CommonInjector
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kodein.support.KodeinContext

// Holds several small lambdas without captured state; [kind] selects which one runs.
class MultiStepFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 to 5 are matched explicitly; any other value treats arg as a ChooseByUiState.
        when (this.kind) {
            0 -> {
                return (arg as RenewNumberSnapshot).copy(isRenewed = true)
            }

            1 -> {
                return CommonInjector.W(arg as KodeinContext)
            }

            2 -> {
                arg as Float
                return Unit
            }

            3 -> {
                val stmt: SQLiteStatement =
                    (arg as SQLiteConnection).prepare("DELETE FROM second_phone_names")
                try {
                    stmt.step()
                } finally {
                    // Closed in finally, so an exception from step still releases the statement.
                    stmt.close()
                }
                return Unit
            }

            4 -> {
                arg as androidx.compose.ui.layout.q_2.a_2
                return Unit
            }

            5 -> {
                return (arg as SubscriptionInfo).ntwkCrtfcsData
            }

            else -> {
                return (arg as ChooseByUiState).copy(isLoading = false)
            }
        }
    }
}
