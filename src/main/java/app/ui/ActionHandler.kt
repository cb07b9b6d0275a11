/*
 * Routes one argument to one of six behaviours chosen by kind, casting target and arg to that
 * behaviour's types, so a mismatched pairing throws ClassCastException when invoked. Kinds 0, 2
 * and the fallback forward input to a fragment or view model and return Unit; kind 1 returns
 * applySelection's result, kind 3 returns a Boolean, and kind 4 draws into a c_2 scope.
 */
package app.ui

import J0.E_2
import J0.N_2
import J0.c0_2
import L0.c_2
import R.i1_2
import Z.f_2
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.fragment.app.Fragment
import app.plan.details.PlanScreenUiState
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsViewModel
import com.velrato.feature_auth.presentation.signin.SignInEvent
import com.velrato.feature_auth.presentation.signin.SignInViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_settings.presentation.SettingsFragment
import kotlin.math.roundToInt

// Single-argument callback whose behaviour is selected by kind; target is the captured receiver.
class ActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment: Fragment = target as SettingsFragment
                val url = arg as String
                val activity: Activity = fragment.requireActivity()
                // Opens the link in an external app; silently ignored when nothing can handle it
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    // Only ActivityNotFoundException is caught, so any other exception thrown by
                    // startActivity propagates to the caller of invoke.
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                Unit
            }
            1 -> {
                val viewModel = target as PlanDetailsViewModel
                val state = arg as PlanScreenUiState
                // The state's own selectedPlan and selectedOption are passed back with it, and
                // whatever applySelection returns becomes this callback's result.
                viewModel.applySelection(state, state.selectedPlan, state.selectedOption)
            }
            2 -> {
                val viewModel = target as SignInViewModel
                val value = arg as String
                viewModel.onEvent(SignInEvent.InputChanged(value))
                Unit
            }
            3 -> {
                val textState = target as f_2
                @Suppress("UNCHECKED_CAST")
                val results = arg as MutableList<Any?>
                // Reports the current text layout, if one exists
                if (textState.s.d() != null) {
                    val layout: i1_2 = textState.s.d()!!
                    // When d() is non-null, the caller's list receives layout.a and true is
                    // returned; otherwise the list is left unchanged and false is returned.
                    results.add(layout.a)
                    true
                } else {
                    false
                }
            }
            4 -> {
                val drawable = target as Drawable?
                val scope = arg as c_2
                scope.S1()
                val canvas: c0_2 = scope.w1().a()
                val paint = N_2()
                paint.g(6)
                // The rectangle spans from the origin to the size packed in scope.c(), with the
                // width taken from the high 32 bits and the height from the low 32 bits, each
                // reinterpreted as float bits.
                canvas.e(
                    I0.f_2(
                        0.0f,
                        0.0f,
                        Float.fromBits((scope.c() shr 32).toInt()),
                        Float.fromBits((scope.c() and 0xffffffffL).toInt())
                    ),
                    paint
                )
                if (drawable != null) {
                    // The bounds reuse that width and height rounded to the nearest integer, so a
                    // width of 99.6f gives 100 and 99.4f gives 99.
                    drawable.setBounds(
                        0,
                        0,
                        Float.fromBits((scope.c() shr 32).toInt()).roundToInt(),
                        Float.fromBits((scope.c() and 0xffffffffL).toInt()).roundToInt()
                    )
                }
                if (drawable != null) {
                    drawable.draw(E_2.a(canvas))
                }
                // i() runs after e() on every path through this branch, whether or not a drawable
                // was drawn.
                canvas.i()
                Unit
            }
            else -> {
                val viewModel = target as MobileDataMainViewModel
                val value = arg as Int
                // This branch is reached for any kind outside 0 to 4, including negative values.
                viewModel.onAction(MobileDataAction.IndexSelected(value))
                Unit
            }
        }
    }
}
