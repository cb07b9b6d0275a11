package com.velrato.feature_second_phone_contacts.presentation.contact_details.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.contactdetails.ContactDetailsScreen as ContactDetailsContent
import com.velrato.feature_second_phone_contacts.R
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsEffect
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel

/**
 * The contact details screen of [viewModel]: its state drawn by the details content, its actions
 * sent back to the view model, and each error effect shown through [onShowError] (a general error
 * text when the effect carries none). Effects are collected only while the screen is started.
 */
@Composable
internal fun ContactDetailsScreen(
    viewModel: ContactDetailsViewModel,
    onShowError: (String) -> Unit,
    modifier: Modifier,
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val showError by rememberUpdatedState(onShowError)
    LaunchedEffect(lifecycleOwner, viewModel) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is ContactDetailsEffect.ShowError ->
                        showError(effect.message ?: context.getString(R.string.general_error))
                }
            }
        }
    }
    ContactDetailsContent(uiState, viewModel::onAction, modifier)
}
