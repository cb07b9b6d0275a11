/*
 * Renders one list cell holding an ActionRow with a fixed modifier and a click handler built from
 * the listener. The handler is an OnboardingActionLambda kept in the composer's remembered slot.
 * It is rebuilt only when the listener instance changes, so recompositions with the same listener
 * reuse one handler object.
 */
package app.onboarding.ui

import app.quavavo.OnboardingActionLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import app.ui.components.ActionRow
import kotlin.jvm.functions.Function3
class ActionButtonItemLambda(
    val viewModel: AdaptiveOnboardingListener,
) : Function3<K.d_2, Composer, Int, Unit> {
    override fun invoke(
        scope: K.d_2,
        composer: Composer,
        changed: Int
    ) {
        // The body runs only when shouldExecute agrees. For example, changed = 16 gives (16 and
        // 0x11) = 16, so the first argument is false, while changed = 0 gives true. When it
        // declines, the cell is skipped.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = I.x0_2.j(
                Modifier,
                0.0f,
                58.0f,
                0.0f,
                0.0f,
                13
            )
            // This check runs on every pass, before rememberedValue is read, so the composer's
            // slots are visited in the same order each time.
            val invalid = composer.changedInstance(viewModel)
            // Reuse the cached click handler unless the listener changed
            var onClick: Any? = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = OnboardingActionLambda(
                    viewModel,
                    1
                )
                composer.updateRememberedValue(onClick)
            }
            ActionRow(
                modifier,
                onClick as () -> Unit,
                composer,
                6,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
