/*
 * Renders the app contacts tab: it collects the view model's state in a lifecycle-aware way and
 * hands that state and the view model's action handler to ContactsTabScreen.
 */
package com.velrato.feature_second_phone_contacts.presentation.app_contacts.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.contacts.ContactsTabScreen
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel

@Composable
fun AppContactsScreen(
	viewModel: AppContactsViewModel,
	modifier: Modifier = Modifier,
	padding: PaddingValues = PaddingValues()
) {
	val state by viewModel.state.collectAsStateWithLifecycle()
	
	// The null is passed by position, so it has to stay third.
	ContactsTabScreen(
		state = state,
		onAction = viewModel::onAction,
		null,
		paddingValues = padding
	)
}
