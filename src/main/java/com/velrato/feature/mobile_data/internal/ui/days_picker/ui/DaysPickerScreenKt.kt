/*
 * Screen entry point that collects the view model's state flow with lifecycle awareness and hands
 * the current state and the view model's action handler to the stateless content composable.
 */
@file:JvmName("DaysPickerScreenKt")

package com.velrato.feature.mobile_data.internal.ui.days_picker.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.daypicker.DaysPickerViewModel
import dayspicker.DaysPickerContent

@Composable
fun DaysPickerScreen(
    viewModel: DaysPickerViewModel,
    modifier: Modifier = Modifier,
) {
    // Collection runs only while the lifecycle is at least started; each new emitted state
    // recomposes the content below.
    val state by viewModel.state.collectAsStateWithLifecycle()

    DaysPickerContent(
        state = state,
        onAction = viewModel::handleAction,
        modifier = modifier,
    )
}
