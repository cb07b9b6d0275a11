package app.auth.verification

/**
 * Only the cooldown changes; every other field keeps its current value.
 */
internal fun UiState.copyWithCooldown(seconds: Int): UiState = copy(cooldownSeconds = seconds)
