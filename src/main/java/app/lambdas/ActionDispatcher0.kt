/*
 * Implements several zero-argument callbacks in one class: invoke switches on kind and casts
 * target to the type that branch needs, so a target that does not match its kind fails with a
 * ClassCastException only when invoked. Kinds 0 to 5 act for their side effect and return Unit.
 * Every other kind returns a Boolean, so callers using those kinds get a value rather than Unit.
 */
package app.lambdas

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.AbstractClickableNode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.callbacks2.IndicationFactory
import app.callbacks2.IndicationLocals
import app.callbacks2.IndicationValue
import app.onboarding2.OnboardingActions
import com.velrato.feature_splash.presentation.SplashFragment
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountAction
import errors.ErrorHelpers
import render.LocalValues

/**
 * Merged zero-argument lambda bodies; [kind] selects which one runs on [target].
 */
class ActionDispatcher0(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val self = target as SeekableTransitionState<*>
                val transition = self.e
                // Copies the numeric value of `e.l` into `f` as a Long, or sets `f` to 0 when `e`
                // is null.
                self.f = if (transition != null) (transition.l.value as Number).toLong() else 0L
                Unit
            }
            1 -> {
                val node = target as AbstractClickableNode
                val newIndication = LocalValues.current(node, IndicationLocals.key) as IndicationValue?
                if (newIndication !is IndicationFactory) {
                    // A null lookup result is not an IndicationFactory either, so a missing
                    // indication also lands here.
                    ErrorHelpers.fail(
                        "clickable only supports IndicationNodeFactory instances " +
                            "provided to LocalIndication, but Indication was " +
                            "provided instead. Either migrate the Indication " +
                            "implementation to implement IndicationNodeFactory, " +
                            "or use the other clickable overload that takes an " +
                            "Indication parameter, and explicitly pass " +
                            "LocalIndication.current there. The Indication " +
                            "instance provided here was: $newIndication",
                    )
                }
                // The previous factory is read before `y` is overwritten so the two can be
                // compared below. When it was null, the new factory is only stored and nothing is
                // dropped.
                val oldIndication = node.y
                val typedIndication = newIndication as IndicationFactory?
                node.y = typedIndication
                // A changed factory drops the node created from the old one.
                if (oldIndication != null && typedIndication != oldIndication) {
                    val oldInstance = node.B
                    if (oldInstance != null || !node.I) {
                        if (oldInstance != null) {
                            node.i2(oldInstance)
                        }
                        node.B = null
                        node.s2()
                    }
                }
                Unit
            }
            2 -> {
                val activity = (target as SplashFragment).l()
                // The safe calls make this a no-op when `l()` returns null.
                activity?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }
            3 -> {
                (target as OnboardingActions).onHidden()
                Unit
            }
            // The target's own result is discarded, and this branch always returns Unit.
            4 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            5 -> {
                (target as Function1<Any?, Any?>)
                    .invoke(TopUpAmountAction.BuyClick)
                Unit
            }
            else -> (target as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
    }
}
