/*
 * Hosts the blocked numbers screen in a fragment, draws it inside ThemeHost with a Hilt-provided
 * view model, and passes popup results back into that view model.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.ui.BlockedNumbersScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.esim.theme.ThemeHost
import kotlinx.coroutines.launch

class BlockedNumbersFragment : Hilt_BlockedNumbersFragment() {

	private val viewModel by viewModels<BlockedNumbersViewModel>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		lifecycleScope.launch {
			// Collection runs only while the fragment is at least STARTED and starts again after
			// each stop. The key must match the requestKey the view model sends with its unblock
			// popup.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.navigator.observeResult("blocked_numbers_unblock").collect(
					UnblockResultHandler<Any?>(viewModel)
				)
			}
		}
	}

	@Composable
	override fun ComposeContent() {
		ThemeHost.ThemedContent(true) {
			BlockedNumbersScreen(
				viewModel = viewModel,
				modifier = Modifier
			)
		}
	}

}
