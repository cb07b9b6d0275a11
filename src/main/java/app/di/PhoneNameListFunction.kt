/*
 * Maps an untyped argument by kind. The branches cover injector and input lookups, reading all
 * second_phone_names rows, resetting crypto and country-search states, building flag and animated
 * phone states, packing two ints into a range, and iterating an Iterable. Kind 2 only checks that
 * the argument is a List and returns null.
 */
package app.di

import app.animation.FloatConverters
import app.input.InputState
import app.crypto.UiState as CryptoUiState
import app.countrysearch.CountrySearchUiState
import androidx.sqlite.SQLiteConnection
import app.db.schema.ColumnIndexLookup
import app.di2.DIContext
import app.lambdas.PhoneState
import app.profile.SecondPhoneNameEntity
import app.text.PackedRange
import app.text.RangePacking
import app.toggle.FlagState
import com.renbero.msdk.core.di.CommonInjector
import androidx.compose.animation.core.Animatable

// Runs one of several small mappings, chosen by [kind].
class PhoneNameListFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CommonInjector.d(p1 as DIContext)
        1 -> (p1 as InputState).latest
        2 -> { p1 as List<*>; null }
        // Same query and by-name column lookup as DatabaseDigitsFunction kind 1; the statement is
        // closed in finally.
        3 -> { val connection = p1 as SQLiteConnection; val statement = connection.prepare("SELECT * FROM second_phone_names")
                    run { try { val phoneIndex = ColumnIndexLookup.columnIndexOf(statement, "phone"); val titleIndex = ColumnIndexLookup.columnIndexOf(statement, "title")
                    val result = mutableListOf<SecondPhoneNameEntity>()
                    while (statement.step()) { val phone = statement.getText(phoneIndex)
                        val title = statement.getText(titleIndex); result.add(SecondPhoneNameEntity(phone, title)) }
                    result } finally { statement.close() } } }
        4 -> { val a = p1 as CryptoUiState; a.copy(
            isLoadingMore = false
        ) }
        // The incoming flag is only type-checked; the result is a new FlagState set to true.
        5 -> { p1 as FlagState; FlagState(true) }
        6 -> { val f = p1 as Float; PhoneState(Animatable(f, FloatConverters.converter)) }
        // Both entries must be non-null Ints: a null throws NullPointerException, and a list
        // shorter than two throws IndexOutOfBoundsException.
        7 -> { val list = p1 as List<*>; val first = (list[0] as Int?)!!; val second = (list[1] as Int?)!!; PackedRange(RangePacking.pack(first, second)) }
        8 -> (p1 as Iterable<*>).iterator()
        else -> { val a = p1 as CountrySearchUiState; a.copy(isSearchActive = false, searchQuery = "") }
    }
}
