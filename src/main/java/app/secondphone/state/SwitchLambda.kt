/*
 * Bundles composable bodies and one scroll callback into a Function2, selected by kind, with two
 * captured values in first and second. Kind 0 renders the states screen with seven callbacks, each
 * built from an action class in this package bound to the same fragment with kind 0 and remembered
 * in the composition. Kind 1 applies scroll deltas, kind 2 draws a suggestion card, and other
 * kinds render a preview from two strings. For the composable kinds the invoke arguments are a
 * Composer and an Int of changed flags; for kind 1 both are Floats.
 */
package app.secondphone.state

import androidx.compose.runtime.Composer
import androidx.compose.ui.tooling.PreviewActivity
import app.phone.ui.UiState
import app.reactivate.SuggestionUiState
import app.states.StatesScreen
import app.ui.compose3.LayoutDefaults
import app.ui.plan.PlanComponents
import com.velrato.feature.second_phone.api.ui.state.SecondPhoneStatesFragment
import kotlin.jvm.internal.Ref
import preview.PreviewInvoker
import app.runtime.ChangedFlags
import scroll.ScrollHost
import state.StateHolder

class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) :
    Function2<Any?, Any?, Unit> {

    /**
     * Builds a kind 2 instance that draws card with onClick.
     */
    constructor(card: SuggestionUiState, onClick: Function0<*>, marker: Int) : this(2, card, onClick)

    override fun invoke(composer: Any?, flags: Any?) {
        when (kind) {
            0 -> {
                val fragment = first as SecondPhoneStatesFragment
                val uiState = second as StateHolder
                composer as Composer; flags as Int
                // The body runs when the low two flag bits differ from 2 or bit 0 is set;
                // otherwise the composer may skip it and end the group.
                if (composer.shouldExecute((flags and 3) != 2, 1 and flags)) {
                    val layoutSpec = LayoutDefaults.standard
                    val s0 = uiState.value as UiState
                    val empty = Composer.Empty
                    // Each callback is cached in the composition and rebuilt when the fragment changes
                    var changed = composer.changedInstance(fragment)
                    // Remembered slots are read by position, so adding, removing or reordering
                    // these seven blocks changes which cached value each read returns.
                    var remembered = composer.rememberedValue()
                    // Rebuilt when the fragment differs from the last composition, or on first
                    // composition when the slot still holds Empty.
                    if (changed || remembered === empty) {
                        remembered = DeferredAction(fragment, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val s1 = remembered as Function0<Unit>
                    changed = composer.changedInstance(fragment)
                    remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = DispatchAction(fragment, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val s2 = remembered as Function0<Unit>
                    changed = composer.changedInstance(fragment)
                    remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        // UnaryAction kind 0 sends each search text change to the fragment's view
                        // model as OnSearchQueryChange.
                        remembered = UnaryAction(fragment, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val s3 = remembered as Function1<String, Unit>
                    changed = composer.changedInstance(fragment)
                    remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = CallableAction(fragment, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val s4 = remembered as Function0<Unit>
                    changed = composer.changedInstance(fragment)
                    remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = SupplierAction(fragment, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val s5 = remembered as Function0<Unit>
                    changed = composer.changedInstance(fragment)
                    remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ConsumerAction(fragment, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val s6 = remembered as Function1<String, Unit>
                    changed = composer.changedInstance(fragment)
                    remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = TriggerAction(fragment, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val s7 = remembered as Function0<Unit>
                    val bits = 100663296
                    // s0 is the current state value and s1 to s7 the callbacks in the order built
                    // above; the trailing Int goes in as the changed-flags argument.
                    StatesScreen(s0, s1, s2, s3, s4, s5, s6, s7, layoutSpec, composer, bits)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val ref = first as Ref.FloatRef
                val host = second as ScrollHost
                val incoming = composer as Float
                flags as Float
                // ref holds the position already applied. If ref is 10 and 25 arrives, delta is
                // 15; if the scope consumes 12, ref becomes 22, and the next call also retries the
                // 3 left over.
                val delta = incoming - ref.element
                val step = host.scope.consume(delta)
                ref.element += step
            }
            2 -> {
                val card = first as SuggestionUiState
                @Suppress("UNCHECKED_CAST")
                val onClick = second as Function0<Unit>
                composer as Composer
                flags as Int
                // The captured card and onClick are drawn, with ChangedFlags.updateChangedFlags(1)
                // passed as the card's flags.
                PlanComponents.SuggestionCard(card, onClick, composer, ChangedFlags.updateChangedFlags(1))
            }
            else -> {
                val buildVersion = first as String
                val buildFlavor = second as String
                composer as Composer; flags as Int
                PreviewActivity.b
                // Uses the same skip check as kind 0 before rendering the preview from the
                // captured version and flavor strings.
                if (composer.shouldExecute((flags and 3) != 2, 1 and flags)) {
                    PreviewInvoker.render(buildVersion, buildFlavor, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
