/*
 * Hosts the step's list inside a parent scope. It builds a modifier from the scope, an arrangement
 * and a LazyColumnContentBuilder carrying every input the list needs, then passes them to K.c_2.a.
 * The builder is remembered and replaced only when one of its eight inputs changes. A
 * recomposition with identical state therefore reuses the same content object.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import app.country.ui.CountryCodeUi
import app.country.ui.SpCountryUi
import kotlin.jvm.functions.Function3
class OnboardingSearchScreenLambda(
    val step: AdaptiveOnboardingViewModel.Step,
    val viewModel: AdaptiveOnboardingListener,
    val selectedItem: CoverageSelection.OnboardingQuestion?,
    val query: String,
    val primaryItems: List<SpCountryUi>,
    val secondaryItems: List<CountryCodeUi>,
    val isLoading: Boolean,
    val showPlaceholder: Boolean,
) : Function3<I.A_2, Composer, Int, Unit> {
    override fun invoke(
        scope: I.A_2,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // If the caller did not report the scope's state, the scope is compared directly. 4 marks
        // it changed and 2 unchanged, and either value makes (dirty and 6) nonzero.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val modifier = I.x0_2.j(scope.b(1.0f, Modifier, true), 0.0f, 0.0f, 0.0f, 16.0f, 7)
            val verticalArrangement = I.c_2.g(4.0f)
            val invalid = composer.changed(isLoading) or
                    composer.changed(showPlaceholder) or
                    composer.changedInstance(viewModel) or
                    // The step is compared by its ordinal, so two steps with the same ordinal
                    // count as unchanged here.
                    composer.changed(step.ordinal) or
                    // The lists use changedInstance, which compares by identity. An equal but new
                    // list instance therefore still rebuilds the content, while query and
                    // selection use changed.
                    composer.changedInstance(primaryItems) or
                    composer.changedInstance(secondaryItems) or
                    composer.changed(query) or
                    composer.changed(selectedItem)
            // Rebuild the list content only when one of its inputs changed
            var content: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is stored in the slot yet, as on the first composition.
            if (invalid || content === Composer.Empty) {
                content = LazyColumnContentBuilder(
                    step,
                    viewModel,
                    selectedItem,
                    query,
                    primaryItems,
                    secondaryItems,
                    isLoading,
                    showPlaceholder
                )
                composer.updateRememberedValue(content)
            }
            K.c_2.a(
                24576,
                494,
                null,
                null,
                null,
                verticalArrangement,
                null,
                null,
                composer,
                modifier,
                content as Function1<K.A_2, Unit>,
                false,
                false
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
