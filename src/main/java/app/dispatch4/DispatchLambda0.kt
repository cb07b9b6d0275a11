/*
 * Seven no-argument callbacks share one class. kind picks the branch, with any unlisted kind
 * taking the last one, and captured is cast to whatever that branch needs, so a mismatched pair
 * throws ClassCastException. Kind 1 returns a Boolean, kind 2 a list and kind 3 a Float; the
 * others return Unit.
 */
package app.dispatch4

import R.e1_2
import S2.u_2
import app.main.MainActivityActions
import com.velrato.app.MainActivity
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import l0.R0_2
import l0.U0_2
import l0.Y0_2

/** A no-argument callback whose behaviour is selected by [kind]. */
class DispatchLambda0(val captured: Any?, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> Unit.also { (captured as BalanceDialogFragment).onClose?.invoke() }
        1 -> { val s = captured as e1_2; (s.a as R0_2).d() < (s.b as R0_2).d() }
        2 -> ((captured as Y0_2).value as List<*>).filter { (it as u_2).b.a == "composable" }
        3 -> { val s = captured as androidx.compose.material.c_2
            val start = s.e().d((s.g as U0_2).value)
            val distance = s.e().d(s.i.value) - start
            val absDistance = java.lang.Math.abs(distance)
            // Returns 1f when the mapped start and end give NaN or lie within 1e-6 of each other.
            // Otherwise it returns (current − start) / distance, snapped to 0f or 1f within 1e-6
            // of either end. Example: start 0, end 100 and current 25 give 0.25.
            if (absDistance.isNaN() || absDistance <= 1e-06f) 1f
            else { val fraction = (s.g() - start) / distance; when {
                fraction < 1e-06f -> 0f; fraction > 0.999999f -> 1f; else -> fraction } } }
        4 -> Unit.also { (captured as () -> Any?).invoke() }
        5 -> Unit.also { (captured as MobileDataMainViewModel).handleAction(MobileDataAction.OnBonusArrivalDismissed) }
        else -> Unit.also { MainActivityActions.perform(captured as MainActivity) }
    }
}
