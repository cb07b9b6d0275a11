/*
 * Maps by kind: CommonInjector binding, marking a resend, restoring an OffsetMath from a saved
 * pair, or clearing loading.
 */
package app.di

import com.renbero.msdk.core.di.CommonInjector
import kodein.support.ContextBinding
import app.auth.verification.ConfirmUiState
import app.offset.OffsetMath
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState

class FloatPairMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> CommonInjector.P(value as ContextBinding<*>)
        1 -> with(value as ConfirmUiState) {
            copy(isResending = true)
        }
        // A saved false restores to the fixed OffsetMath value instead of reading coordinates.
        2 -> if (value == false) {
            OffsetMath(9205357640488583168L)
        } else {
            // Both must be non-null; masking y stops its sign extension overwriting x, e.g. x=1f
            // (0x3F800000), y=2f (0x40000000) packs to 0x3F80000040000000.
            val (x, y) = value as List<Float?>
            // x's raw bits go into the high half, y's into the low half
            OffsetMath((x!!.toRawBits().toLong() shl 32) or (y!!.toRawBits().toLong() and 0xffffffffL))
        }
        else -> (value as UiState).copy(isLoading = false)
    }
}
