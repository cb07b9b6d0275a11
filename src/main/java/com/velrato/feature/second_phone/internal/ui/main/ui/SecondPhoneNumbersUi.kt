/*
 * Suspending helper that reports the numbers as shown only when the show flag is set and the list
 * is collapsed.
 */
@file:JvmName("SecondPhoneNumbersUiKt")
@file:JvmMultifileClass

package com.velrato.feature.second_phone.internal.ui.main.ui

import androidx.compose.runtime.State

private suspend fun numbersShownEffect(
    showNumbersState: State<Boolean>,
    isExpanded: Boolean,
    onNumbersShown: () -> Unit
) {
    if (showNumbersState.value && !isExpanded) {
        onNumbersShown()
    }
}
