/*
 * Holds the coupon entry form's state as an immutable value, which extension functions advance by
 * each returning a changed copy.
 */
package app.coupon

data class CouponInputState(
    val isOpened: Boolean = false,
    val code: String = "",
    val isLoading: Boolean = false,
    val errorText: String? = null,
    val applied: AppliedCouponUiState? = null,
) {
    val trimmedCode: String
        get() = code.trim()
}

fun CouponInputState.toggleOpened(): CouponInputState {
    return copy(isOpened = !isOpened)
}

fun CouponInputState.withCode(code: String): CouponInputState {
    // Editing the code clears any shown error but leaves isLoading as it was.
    return copy(code = code, errorText = null)
}

fun CouponInputState.withLoading(): CouponInputState {
    return copy(isLoading = true, errorText = null)
}

fun CouponInputState.withError(errorText: String): CouponInputState {
    return copy(isLoading = false, errorText = errorText)
}
