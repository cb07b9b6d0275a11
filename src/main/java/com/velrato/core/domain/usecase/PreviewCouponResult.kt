/*
 * Holds the outcome of a coupon preview. It is one of four cases: a success with its value, a
 * not-applicable case with an error code, a backend message and the preview, a network error, or a
 * general error with an optional message.
 */
package com.velrato.core.domain.usecase

import com.velrato.core.domain.entry.CouponPreviewEntry
import com.velrato.core.domain.entry.CouponPreviewErrorCode

sealed class PreviewCouponResult<out T> {
    data class ResultSuccess<T>(val result: T) : PreviewCouponResult<T>()
    data class NotApplicable(
        val code: CouponPreviewErrorCode,
        val backendMessage: String?,
        val preview: CouponPreviewEntry?
    ) : PreviewCouponResult<Nothing>()
    data object ResultNetworkError : PreviewCouponResult<Nothing>()
    data class ResultError(val error: String?) : PreviewCouponResult<Nothing>()
}
