/*
 * Extension that copies a ConfirmUiState, changing only its cooldown seconds.
 */
@file:JvmName("ConfirmUiStateKt")

package app.auth.verification

internal fun ConfirmUiState.copyWithCooldown(seconds: Int): ConfirmUiState = copy(cooldownSeconds = seconds)
