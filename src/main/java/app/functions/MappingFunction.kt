/*
 * Maps one argument to one result by id, casting p1 to whatever type the chosen branch expects, so
 * a mismatched id and argument fails with a ClassCastException. Most branches return a copy of a
 * UI state with loading, error or search fields changed. Others pull out a single field, rebuild a
 * saved pair, or read a database table. Id 5 is the only branch that does I/O: it queries the
 * given connection, returns a list of contact entities and closes its own statement.
 */
package app.functions

import app.country.CountryCodeRowUiState
import app.db.schema.ColumnIndexLookup
import app.items.UnitPair
import app.phone.ui.SearchUiState
import app.profile.ContactDaoImpl
import app.profile.SpContactEntity
import app.profile.StringListConverter
import app.talnenix.PlanListUiState
import app.savers.SaverInput
import app.savers.Savers
import app.secondphone.choose.ChooseByUiState
import app.selection.SelectionModel
import app.ui.quavavo.UiState
import app.units.UnitValue
import app.verification.VerificationUiState
import com.renbero.msdk.core.di.CommonInjector
import androidx.sqlite.SQLiteConnection
import org.kodein.di.DI
import unnamed.Identifiable

/** Bundled mappings, selected by [id]; id 5 loads all second phone contacts. */
class MappingFunction(
    val id: Int,
) : Function1<Any?, Any?> {
    constructor(contactDao: ContactDaoImpl) : this(5)

    override fun invoke(p1: Any?): Any? =
        when (id) {
            // Marks the payment as pending and clears the delay flag, which the renew screen
            // mapping treats as a renewal in progress rather than a delayed payment.
            0 -> (p1 as RenewNumberSnapshot).copy(isPaymentPending = true, isPaymentDelayed = false)
            1 -> CommonInjector.k(p1 as DI.b_2)
            2 -> (p1 as VerificationUiState).copy(isLoading = false)
            // Clears only the query and keeps the rest of the search state.
            3 -> (p1 as SearchUiState).copy(searchQuery = "")
            4 -> (p1 as UiState).copy(isLoading = false, isError = true)
            5 -> {
                val connection = p1 as SQLiteConnection
                // Rows arrive sorted by first_name, so the returned list keeps that order, and an
                // empty table gives an empty list.
                val statement = connection.prepare("SELECT * FROM second_phone_contacts ORDER BY first_name")
                try {
                    // Column positions are looked up by name once, before stepping, and reused for
                    // every row.
                    val idIndex = ColumnIndexLookup.columnIndex(statement, "id")
                    val firstNameIndex = ColumnIndexLookup.columnIndex(statement, "first_name")
                    val lastNameIndex = ColumnIndexLookup.columnIndex(statement, "last_name")
                    val phoneNumbersIndex = ColumnIndexLookup.columnIndex(statement, "phone_numbers")
                    val results = ArrayList<SpContactEntity>()
                    while (statement.step()) {
                        // The id column is read as a Long and narrowed to Int for the entity.
                        val contactId = statement.getLong(idIndex).let { index -> index.toInt() }
                        // Both name columns may be NULL and then map to null rather than text.
                        val firstName = statement.isNull(firstNameIndex).let { isNull -> if (isNull) null else statement.getText(firstNameIndex) }
                        val lastName = if (statement.isNull(lastNameIndex)) null else statement.getText(lastNameIndex)
                        // phone_numbers is read without a null check, and
                        // StringListConverter.parseStringList turns that text into the entity's
                        // list.
                        val phoneNumbers = statement.getText(phoneNumbersIndex)

                        results.add(SpContactEntity(contactId, firstName, lastName, StringListConverter.parseStringList(phoneNumbers)))
                    }
                    results
                } finally {
                    // Closing in finally releases the statement even when a step or a parse
                    // throws.
                    statement.close()
                }
            }
            6 -> (p1 as SelectionModel.Entry).value
            7 -> (p1 as ChooseByUiState).copy(searchText = "")
            8 -> (p1 as Identifiable).getId()
            9 -> (p1 as PlanListUiState).copy(isLoading = true)
            10 -> {
                p1 as SaverInput
                Unit
            }
            11 -> {
                val list = p1 as List<Any?>
                val restore = Savers.unitSaver.restore
                // Expects at least two saved elements, each restored through Savers.unitSaver; a
                // null element makes !! throw, so both halves must be present.
                val firstValue = list[0]?.let { restore(it) as UnitValue }!!
                val secondValue = list[1]?.let { restore(it) as UnitValue }!!
                UnitPair(firstValue, secondValue)
            }
            else ->
                (p1 as CountryCodeRowUiState)
                    .countryIso
        }
}
