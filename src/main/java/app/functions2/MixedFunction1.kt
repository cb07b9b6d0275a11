/*
 * Maps one argument to a result through a branch fixed at construction by selector, so each
 * instance always behaves the same way. Every branch first casts the argument to the type that
 * branch expects, and a wrong type fails with ClassCastException rather than falling back.
 * Selector values 0 to 7 have their own branches, and any other value, including a negative one,
 * takes the last branch. Results range from rebuilt state objects to plain Booleans, so a caller
 * must know which selector it built.
 */
package app.functions2

import A.E_2
import A.H0_2
import A.h_2
import A.u_2
import android.content.Context
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.lazy.LazyListState
import app.auth.signup.SignUpState
import app.coupon.CouponState
import app.discount.model.SecondPhonePurchaseData
import app.ui.search.SwitchedContentLambda
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhonePurchaseViewModel
import com.renbero.msdk.core.network.networkConfiguration.b
import l1.y_2
import nl.g_2
import z.D_2
import z.e_2
import z.j_2
import z.n_2
import z.p_2
import z.w_2
import z.z_2
import kotlin.collections.Q_2
import kotlin.collections.r_2

internal class MixedFunction1(private val selector: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        val trueValue = true
        when (selector) {
            0 -> return b(value as g_2)
            1 -> {
                val windowMetricsCalculator = value as J3.b_2
                return windowMetricsCalculator
            }
            2 -> {
                val list = value as List<*>
                // Rebuilds a LazyListState from a saved two-element list: element 0 becomes the
                // first visible item index and element 1 the scroll offset, so [3, 40] restores
                // item 3 scrolled by 40. Reading through Number accepts Int or Long entries, and a
                // list shorter than two throws.
                return LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            3 -> {
                val scope = value as e_2
                val booleanValue = scope.b() as Boolean
                val easing: u_2 = E_2.a
                val enterTween: H0_2 = h_2.e(250, 0, easing, 2)
                val exitTween: H0_2 = h_2.e(250, 0, easing, 2)
                val contentLambda = SwitchedContentLambda(enterTween, 0)
                val animationVersion = androidx.compose.animation.a_2.b
                val sizeTransform = z_2(false, contentLambda)
                val origin = F9.h_2.a(1.0F, 0.5F)
                // The flag from scope.b() only decides which side gets the extra step: true chains
                // n_2(...) onto the first argument of j_2, false chains p_2(...) onto the second.
                // Both sides otherwise share the same timing values, sizeTransform and origin.
                return if (booleanValue) {
                    j_2(
                        EnterExitTransitionKt.b(exitTween, 2).b(
                            n_2(D_2(null, null, null, w_2(0.6F, origin, exitTween), null, 119))
                        ),
                        EnterExitTransitionKt.c(exitTween, 2),
                        sizeTransform,
                        4
                    )
                } else {
                    j_2(
                        EnterExitTransitionKt.b(exitTween, 2),
                        EnterExitTransitionKt.c(exitTween, 2).b(
                            p_2(D_2(null, null, null, w_2(0.6F, origin, exitTween), null, 119))
                        ),
                        sizeTransform,
                        4
                    )
                }
            }
            4 -> {
                val context = value as Context
                return r_2.c(androidx.datastore.preferences.b_2.a(context, Q_2.b("PREF_ASKED_ABOUT_CONTACTS_PERMISSION"), "common_prefs"))
            }
            // Returns a copy with only btnEnabled forced off; every other field is kept.
            5 -> return (value as SignUpState).copy(btnEnabled = false)
            6 -> return !((value as l1.b_2.a_2) is y_2)
            7 -> {
                val charValue = value as Char
                // Only 'T' or 't' yields true; any other character, such as 'Y' or '1', yields
                // false.
                return if (charValue != 'T' && charValue != 't') false else trueValue
            }
            else -> {
                val purchaseData = value as SecondPhonePurchaseData
                val set: Set<String> = SecondPhonePurchaseViewModel.KEY_SET
                // Keeps all purchase data but swaps in a fresh CouponState, dropping whatever
                // coupon state was there before.
                return purchaseData.copy(couponState = CouponState())
            }
        }
    }
}
