/*
 * Four one-argument callbacks are chosen by kind. Kind 0 sends a social-click action, kinds 1 and
 * 2 set properties on the r0_2 argument, and the last branch checks an expiry string. Only the
 * last branch returns a value; the others return Unit.
 */
package app.settings.ui

import J0.r0_2
import com.velrato.core.ui.widgets.BottomMenuOffset
import com.velrato.feature_settings.presentation.SettingsAction
import com.velrato.feature_settings.presentation.SettingsContract.Social
import com.renbero.msdk.core.domain.entities.SdkExpiry
import l0.R0_2
import androidx.compose.runtime.MutableState

/** A one-argument callback whose behaviour is selected by [kind]. */
class MixedLambda1(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> (captured as (Any) -> Unit)(SettingsAction.OnSocialClick(o as Social))
            1 -> { val p = captured as () -> Number; val f = o as r0_2
                val progress = p().toFloat()
                val zoom = B1.d_2.b(0.2f, 1f, progress)
                f.setAlpha(progress); f.m(zoom); f.v(zoom)
                // Uses the low 32 bits of f.c(), read as a Float. When that value is not above
                // zero, 1f is used so there is no division. Example: 200 with an offset of 40
                // gives 1 − 40/200 = 0.8.
                f.u0(F9.h_2.a(0.5f, if (java.lang.Float.intBitsToFloat((f.c() and 4294967295L).toInt()) > 0f) 1f - f.q1(BottomMenuOffset) / java.lang.Float.intBitsToFloat((f.c() and 4294967295L).toInt()) else 1f))
            }
            2 -> { val s = captured as androidx.compose.material3.r_2; val f = o as r0_2; val start = (s.e.j as R0_2).d()
                // Negative differences are clamped to 0, which leaves the value passed to f.v at
                // 1f.
                val overscroll = (s.e.e().f() - start).let { if (it > 0f) it else 0f }
                // Example: an overscroll of 20 over a size of 100 gives 1.2.
                f.v(if (overscroll > 0f) (overscroll + java.lang.Float.intBitsToFloat((f.c() and 0xffffffffL).toInt())) / java.lang.Float.intBitsToFloat((f.c() and 0xffffffffL).toInt()) else 1f)
                f.u0(F9.h_2.a(0.5f, 0f))
            }
            else -> {
                val state = captured as MutableState<Any?>
                // The state becomes null for a valid expiry that is still in the future; otherwise
                // it holds the message_about_expiry text. That new value is also returned.
                state.value = SdkExpiry(o as String).let { if (it.isValid() && it.isMoreThanNow()) null else qj.d_2.a("message_about_expiry") }
                return state.value as String?
            }
        }
        return Unit
    }
}
