/*
 * Outcome of applying a coupon: either the accepted preview with optional congratulation text, or
 * a failure with its error text.
 */
package app.coupon

import com.velrato.core.domain.entry.CouponPreviewEntry

sealed interface CouponState {
    data class Applied(
        val preview: CouponPreviewEntry,
        val congratText: String?,
    ) : CouponState

    data class Failed(
        val errorText: String,
    ) : CouponState
}
