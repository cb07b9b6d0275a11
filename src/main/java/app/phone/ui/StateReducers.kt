/*
 * Picks one of five lambdas by kind: clearing the phone search query, resetting ChooseByUiState's
 * search text and setting its filter to All, passing a SemanticsScope on and returning Unit,
 * switching country search on, or mapping any country row to one fixed key.
 */
package app.phone.ui

import androidx.compose.ui.semantics.b_2
import app.country.CountryCodeRowUiState
import app.countrysearch.CountrySearchUiState
import app.secondphone.choose.ChooseByUiState
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import semantics.SemanticsScope

class StateReducers(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (p1 as UiState).copy(searchQuery = "")
            1 -> (p1 as ChooseByUiState).copy(searchText = "", verificationFilter = VerificationFilterEntry.All)
            2 -> {
                b_2.c(p1 as SemanticsScope)
                Unit
            }
            3 -> (p1 as CountrySearchUiState).copy(isSearchActive = true)
            else -> {
                // Every row shares the same key.
                p1 as CountryCodeRowUiState
                "country"
            }
        }
}
