package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.esim.theme.ThemeHost
import blockednumbers.ComposeFragment
import kotlinx.coroutines.launch

class BlockedNumbersFragment : ComposeFragment() {

	private val viewModel by viewModels<BlockedNumbersViewModel>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		lifecycleScope.launch {
			// Collection is cancelled on stop and restarted on each start, so popup results are
			// handled only while the fragment is visible.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// This key must match the resultKey the view model passes when it opens the
				// unblock popup.
				viewModel.navigator.observeResult("blocked_numbers_unblock").collect(
					UnblockResultHandler(viewModel)
				)
			}
		}
	}

	@Composable
	override fun Content() {
		ThemeHost(oledDark = true) {
			BlockedNumbersScreen(
				viewModel = viewModel
			)
		}
	}

}
