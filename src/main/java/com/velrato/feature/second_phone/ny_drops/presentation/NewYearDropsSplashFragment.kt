/*
 * The New Year drops splash: shows the drop coupon over the splash art. Closing reports the
 * source it was opened from, copying puts the coupon on the clipboard, and continuing opens the
 * user's latest number. Errors from loading that number are shown as toasts.
 */
package com.velrato.feature.second_phone.ny_drops.presentation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.esim.theme.ThemeHost.ThemedContent
import com.velrato.feature.second_phone.ny_drops.presentation.ui.SplashScreen
import com.velrato.lib_android_base.copyToClipboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Marks the fragment for Hilt injection; Hilt requires it to extend the matching Hilt_ base class,
 * as it does here.
 */
@AndroidEntryPoint
class NewYearDropsSplashFragment : Hilt_NewYearDropsSplashFragment() {

    /**
     * Scoped to the fragment, so the view model and the source set on it outlive view recreation;
     * the event flows collected below come from it.
     */
    private val viewModel: NewYearDropViewModel by viewModels()
    private val args: NewYearDropsSplashFragmentArgs by navArgs()

    private val screenEvents = object : NewYearDropSplashScreenEvents {
        override fun onBackClicked() = viewModel.onBackClicked()
        override fun onCouponCopyClicked() = viewModel.onCouponCopyClicked()
        override fun onContinueClicked() = viewModel.onContinueClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on each fragment creation, before onViewCreated starts collecting, so the view
        // model already knows the opening source when the first back click arrives.
        viewModel.setSource(args.source)
    }

    override fun onViewCreated(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to it, so no navigation, clipboard write or toast happens in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each back event pops one destination off the navigation stack.
                launch { viewModel.backClicks.collect { findNavController().navigateUp() } }
                launch { viewModel.couponCopies.collect { requireContext().copyToClipboard(it) } }
                launch {
                    viewModel.errorMessages.collect {
                        // Each message gets its own short toast, so two quick errors show two
                        // toasts.
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        // observeAsState yields null until the LiveData holds a value, so the first frame draws a
        // default ViewState.
        val state = viewModel.state.observeAsState().value ?: NewYearDropViewModel.ViewState()
        ThemedContent(true) {
            SplashScreen(state, screenEvents)
        }
    }
}
