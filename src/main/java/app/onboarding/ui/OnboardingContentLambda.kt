/*
 * Renders the list of duration options inside a parent scope. It passes K.c_2.a a modifier derived
 * from the scope, an arrangement and a content builder. The builder is an
 * OptionsListContentBuilder held in the remembered slot. It is recreated only when the empty-state
 * flag, items, selection or listener changes, so the list content keeps its identity across
 * unchanged recompositions.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.AdaptiveDuration
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import kotlin.jvm.functions.Function3
class OnboardingContentLambda(
    val showEmptyState: Boolean,
    val items: List<AdaptiveDuration>,
    val selection: CoverageSelection.DataAmount.DataAmountItem?,
    val viewModel: AdaptiveOnboardingListener,
) : Function3<I.A_2, Composer, Int, Unit> {
    override fun invoke(
        scope: I.A_2,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the caller left the scope bits unset, the scope itself is compared. For example,
        // changed = 0 becomes 4 if the scope changed, or 2 if not.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Example: changed = 16 with an unchanged scope gives dirty = 18, and 18 and 0x13 = 18, so
        // the body may be skipped.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val modifier = I.x0_2.j(scope.b(1.0f, Modifier, true), 0.0f, 0.0f, 0.0f, 16.0f, 7)
            val verticalArrangement = I.c_2.g(4.0f)
            val invalid = composer.changed(showEmptyState) or
                    composer.changedInstance(items) or
                    composer.changed(selection) or
                    composer.changedInstance(viewModel)
            // Rebuild the list content only when one of its inputs changed
            var content: Any? = composer.rememberedValue()
            if (invalid || content === Composer.Empty) {
                content = OptionsListContentBuilder(
                    showEmptyState,
                    items,
                    selection,
                    viewModel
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
