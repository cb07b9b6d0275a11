/*
 * The constructor chosen sets the mode. The search-list mode returns a new
 * CountrySelectionUiState. The link-message mode passes a semantics scope and text to b_2.f and
 * returns Unit. Both modes cast their input without checks, so passing the wrong argument type
 * throws ClassCastException.
 */
package app.compose.holder

import androidx.compose.ui.semantics.b_2
import com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel
import com.renbero.msdk.core.domain.entities.init.translation.LinkMessage
import j1.SemanticsScope
import kotlin.jvm.functions.Function1

// kind 0 applies search results to the country list state; kind 1 sets the semantics text of a link message.
internal class CountryListUpdater private constructor(
    private val kind: Int,
    private val suffix: String,
    private val payload: Any,
) : Function1<Any, Any> {
    /**
     * Link-message mode: payload holds the LinkMessage, and suffix is appended to its message.
     */
    constructor(country: LinkMessage, suffix: String) : this(1, suffix, country)

    /**
     * Search-list mode: payload holds the items, and suffix decides whether the results title
     * shows.
     */
    constructor(suffix: String, countries: ArrayList<SupportedCountriesViewModel.CountryItem>) : this(0, suffix, countries)

    override fun invoke(value: Any): Any =
        if (kind == 0) {
            // An empty suffix hides the results title, and an empty list sets isNoResult.
            val countries = payload as ArrayList<SupportedCountriesViewModel.CountryItem>
            (value as CountrySelectionUiState).copy(
                isSearchResultsTitleVisible = suffix.isNotEmpty(),
                isNoResult = countries.isEmpty(),
                countries = countries.map { it.ui },
            )
        } else {
            // The message and suffix are joined by one space, so "Call" and "now" give "Call now".
            b_2.f(
                value as SemanticsScope,
                (payload as LinkMessage).message + " " + suffix,
            )
            // Unit is returned because invoke must return a non-null Any.
            Unit
        }
}
