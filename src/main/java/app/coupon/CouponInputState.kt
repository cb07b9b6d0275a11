package app.coupon

data class CouponInputUiState(
    val isOpened: Boolean = false,
    val code: String = "",
    val isLoading: Boolean = false,
    val errorText: String? = null,
    val applied: AppliedCouponUiState? = null,
) {
    /**
     * Computed on each read; code itself keeps the user's spaces.
     */
    val trimmedCode: String
        get() = code.trim()
}

fun CouponInputUiState.toggleOpened(): CouponInputUiState {
    return copy(isOpened = !isOpened)
}

fun CouponInputUiState.withCode(code: String): CouponInputUiState {
    // Any edit clears the previous error message.
    return copy(code = code, errorText = null)
}

fun CouponInputUiState.withLoading(): CouponInputUiState {
    return copy(isLoading = true, errorText = null)
}

fun CouponInputUiState.withError(errorText: String): CouponInputUiState {
    // An error also ends the loading state.
    return copy(isLoading = false, errorText = errorText)
}
