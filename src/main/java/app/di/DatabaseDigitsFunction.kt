/*
 * Dispatches one untyped argument to one of six behaviours picked by kind, casting it to the type
 * that branch needs, so a mismatched argument throws ClassCastException. The branches read the
 * second_phone_names table, reset a crypto list state for loading, or strip a string down to its
 * digits.
 */
package app.di

import androidx.compose.ui.semantics.b_2
import com.renbero.msdk.core.di.CommonInjector
import app.di2.DIContext
import app.db.schema.ColumnIndexLookup
import androidx.sqlite.SQLiteConnection
import app.profile.SecondPhoneNameEntity
import app.crypto.UiState as CryptoUiState
import app.country.AvailableNumberRowUiState
import app.lambdas.SemanticsScope

// Runs one of several small mappings, chosen by [kind].
class DatabaseDigitsFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CommonInjector.e(p1 as DIContext)
        // Columns are looked up by name, and the finally block closes the statement even if a step
        // or lookup throws.
        1 -> { val connection = p1 as SQLiteConnection; val statement = connection.prepare("SELECT * FROM second_phone_names")
                    run { try { val phoneIndex = ColumnIndexLookup.columnIndexOf(statement, "phone"); val titleIndex = ColumnIndexLookup.columnIndexOf(statement, "title")
                    val result = mutableListOf<SecondPhoneNameEntity>()
                    while (statement.step()) { val phone = statement.getText(phoneIndex)
                        val title = statement.getText(titleIndex); result.add(SecondPhoneNameEntity(phone, title)) }
                    result } finally { statement.close() } } }
        2 -> { val a = p1 as CryptoUiState; a.copy(
            isLoading = true,
            isEndReached = false,
            error = null
        ) }
        3 -> (p1 as AvailableNumberRowUiState).countryCode
        4 -> { val z = p1 as SemanticsScope; b_2.c(z); Unit }
        else -> { val s = p1 as String;
            // Keeps only characters passing isDigit, so "+1 (55) 0" becomes "1550".
            buildString { for (ch in s) { if (ch.isDigit()) append(ch) } }
            }
    }
}
