/*
 * Maps an untyped argument by kind, mostly into a copy of a UI state with its loading, dialog or
 * query fields changed, or into a semantics property set on the given scope. Kinds 0 and 5
 * delegate to library calls, and any kind above 6 or below 0 clears the country-search query.
 */
package app.di

import androidx.compose.ui.semantics.SemanticsProperties
import com.renbero.msdk.core.di.CommonInjector
import io.customer.messaginginapp.gist.presentation.GistModalActivity
import io.customer.messaginginapp.state.InAppMessagingState
import org.kodein.di.DI
import app.phone.ui.UiState as PhoneUiState
import app.secondphone.choose.ChooseByUiState
import app.talnenix.PlanListUiState
import app.countrysearch.CountrySearchUiState
import app.lambdas.SemanticsScope

// Runs one of several small mappings, chosen by [kind].
class InjectorFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CommonInjector.C(p1 as DI.b_2)
        1 -> { val a = p1 as PhoneUiState; a.copy(
            isLoading = true,
            errorMessage = null
        ) }
        // Opening the filter dialog seeds the draft with the applied filter, so editing starts
        // from what is in force.
        2 -> { val c = p1 as ChooseByUiState; c.copy(
            isFilterDialogVisible = true,
            draftVerificationFilter = c.verificationFilter
        ) }
        3 -> (p1 as PlanListUiState).copy(isLoading = false)
        4 -> { val z = p1 as SemanticsScope; z.set(SemanticsProperties.m, true); Unit }
        5 -> GistModalActivity.A(p1 as InAppMessagingState)
        6 -> { val z = p1 as SemanticsScope; z.set(SemanticsProperties.h, Unit); Unit }
        else -> { val a = p1 as CountrySearchUiState; a.copy(searchQuery = "") }
    }
}
