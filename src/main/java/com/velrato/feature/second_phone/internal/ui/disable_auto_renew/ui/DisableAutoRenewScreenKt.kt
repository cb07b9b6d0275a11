/*
 * Binds DisableAutoRenewViewModel to AutoRenewContent: the model's state flows into the content,
 * and user actions flow back through handleAction.
 */
@file:JvmName("DisableAutoRenewScreenKt")

package com.velrato.feature.second_phone.internal.ui.disable_auto_renew.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.wrappers.AutoRenewContent
import renewal.DisableAutoRenewViewModel

@Composable
fun DisableAutoRenewScreen(
	viewModel: DisableAutoRenewViewModel,
	modifier: Modifier = Modifier
) {
	// Collection stops while the lifecycle is below STARTED and resumes on return, recomposing on
	// each new state.
	val state by viewModel.state.collectAsStateWithLifecycle()
	AutoRenewContent(state, viewModel::handleAction)
}
