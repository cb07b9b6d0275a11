/*
 * Dispatches on kind, with value as the captured object and p1 as the call argument. Branches
 * forward to CommonInjector, copy an animated number into a MutableFloat, gate a callback on a
 * boolean, derive the bonus flag, pass a tab state to a handler, or push a coroutine payload into
 * the onboarding repository.
 */
package app.di

import androidx.compose.animation.core.Animatable
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.core.ui.compose.control.RulerHeight
import com.renbero.msdk.core.di.CommonInjector
import app.client.HttpClientConfig
import app.model3.BonusArrivalEntry
import app.onboarding.OnboardingRepository
import app.onboarding.toUpdate
import app.phone.validation.MainUiState
import app.state.CoroutineState
import app.state.MutableFloat

class ActionHandler(val value: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CommonInjector.V(value as CommonInjector, p1 as HttpClientConfig<*>)
        1 -> {
            // The Animatable's number is narrowed to Float before being stored in the
            // MutableFloat.
            val animatedValue = ((p1 as Animatable<*, *>).d() as Number).toFloat()
            val rulerHeight = RulerHeight
            (value as MutableFloat).floatValue = animatedValue
            Unit
        }
        2 -> {
            // The callback runs only when p1 is true; false returns Unit without calling it.
            if (p1 as Boolean) (value as () -> Unit).invoke()
            Unit
        }
        // showBonusArrival is true exactly when a bonus entry is present.
        3 -> with(p1 as MainUiState) {
            val currentBonus = value as BonusArrivalEntry?
            copy(showBonusArrival = currentBonus != null)
        }
        4 -> (value as (ActiveExpiredTabUiState) -> Unit).invoke(p1 as ActiveExpiredTabUiState)
        else -> (value as OnboardingRepository).update(toUpdate((p1 as CoroutineState).payload))
    }
}
