/*
 * Routes a single callback to one of three actions by kind: showing a success message for a
 * settings fragment, hiding the keyboard, or placing target at an offset worked out from scope.
 */
package app.ui.callbacks2

import R.ImeActionListener

import app.swipe.showSuccess

import androidx.compose.ui.layout.q_2
import androidx.compose.ui.unit.LayoutDirection

import com.velrato.feature.second_phone.api.ui.settings.SecondPhoneSettingsFragment

import app.input.KeyboardController

import app.units2.k_2

class CallbackAdapter(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                showSuccess(
                    target as SecondPhoneSettingsFragment,
                    arg as String
                )
            }
            1 -> {
                // The cast throws unless arg is an ImeActionListener, and a null target skips the
                // hide.
                arg as ImeActionListener
                (target as KeyboardController?)?.hide()
            }
            else -> {
                val placeable = target as q_2
                val scope = arg as q_2.a_2

                // The x offset is mirrored only when the direction is not Ltr and k() is nonzero:
                // with k() = 300 and placeable.a = 100, x becomes 200 and the packed value is 200
                // shl 32. In every other case the offset is 0.
                if (scope.g() != LayoutDirection.Ltr && scope.k() != 0) {
                    val dstX = scope.k() - placeable.a
                    val dstY = 0
                    q_2.a_2.b(scope, placeable)
                    // x in the high 32 bits, y in the low 32 bits
                    placeable.g0(k_2.d((dstY.toLong() and 0xffffffffL) or ((dstX - dstY).toLong() shl 32), placeable.e), 0f, null)
                } else {
                    q_2.a_2.b(scope, placeable)
                    placeable.g0(k_2.d(0L, placeable.e), 0f, null)
                }
            }
        }
    }
}
