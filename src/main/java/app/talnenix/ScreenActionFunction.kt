/*
 * Packs four unrelated one-argument callbacks into one Function1, choosing the body by kind and
 * casting both captures per branch. Kind 0 and the else branch are state reducers that return a
 * copy of the state. Kind 1 attaches a back handler and returns a DetachOnDispose for later
 * detaching. Kind 2 fills a content slot.
 */
package app.talnenix

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import app.lambdas.DetachOnDispose
import app.onboarding.ui.OnboardingLambdas5
import app.onboarding.ui.SelectedCodeItemLambda
import app.compose.lazy.ContentSlot
import app.secondphone.state2.NumberScreenUiState
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.WwExtraCountryCodes
import androidx.activity.compose.ComposePredictiveBackHandler
import app.backpress.BackDispatcherBinding

// One class for several captured lambdas; kind selects which body runs.
class ScreenActionFunction(

    val kind: Int,

    val capturedA: Any?,

    val capturedB: Any?

) : Function1<Any?, Any?> {

 /**
  * Kind 0 takes capturedA as the title when it is non-null, else capturedB, and clears loading.
  * Kind 2 adds one header item, then one item per WwExtraCountryCodes entry in enum order. The
  * else branch applies both filters, sets the drafts to match, and hides the filter sheet.
  */
 override fun invoke(p1: Any?): Any?{ when (kind) { 0 ->{ val b = capturedA as String?; val c1 = capturedB as String; return (p1 as PlanListUiState).copy(title = b ?: c1, isLoading = false); }1 ->{ val b = capturedA as BackDispatcherBinding; val c1 = capturedB as ComposePredictiveBackHandler; b.attach(c1); return DetachOnDispose(1, b, c1); }2 ->{ val b = capturedA as CoverageSelection.CoverageSelected; val c1 = capturedB as AdaptiveOnboardingListener; val scope = p1 as ContentSlot; scope.content(contents = OnboardingLambdas5.lambda); for (codes in WwExtraCountryCodes.entries) { scope.content(contents = SelectedCodeItemLambda(b, codes, c1)); }; return Unit; }else ->{ val b = capturedA as NumberTypeFilterUiState; val c1 = capturedB as VerificationFilterEntry; val d = p1 as NumberScreenUiState; return d.copy(typeFilter = b, verificationFilter = c1, isFilterSheetVisible = false, typeDraft = b, verificationDraft = c1); } } }

}
