package com.velrato.feature_countries_code.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.countrycode.CountryCodeViewModel
import app.countrypicker.ui.CountryPickerContent
import app.elledor.CountryPickerHandler

@Composable
fun CountryCodeScreen(viewModel: CountryCodeViewModel, onHideKeyboard: () -> Unit, modifier: Modifier?, padding: Float) {

    val lifecycle = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current

    // Keyed on the lifecycle owner, so a new owner cancels and restarts this collection.
    LaunchedEffect(lifecycle) {
        // Effects are collected only while STARTED and resubscribed on each start, so keyboard
        // events never reach a stopped screen.
        lifecycle.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect(ScreenStateCollector(focusManager, keyboard))
        }
    }

    CountryPickerContent(
        viewModel.state.collectAsStateWithLifecycle().value,
        remember(focusManager, keyboard, onHideKeyboard, viewModel) {
            CountryPickerHandler(focusManager, keyboard, onHideKeyboard, viewModel, 1)
        }, modifier, padding
    )
}
