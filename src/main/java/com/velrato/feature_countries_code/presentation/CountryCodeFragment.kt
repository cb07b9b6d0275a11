package com.velrato.feature_countries_code.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost
import app.locale.KeyboardUtils
import app.ui3.ComposeViews
import com.velrato.feature_countries_code.presentation.ui.CountryCodeScreen

/**
 * The country-code picker: the compose screen is fed from the feature CountryCodeViewModel (the one the component
 * provides); a picked country is handed over by the view model, whose dismissEvent closes the screen.
 */
class CountryCodeFragment : Hilt_CountryCodeFragment(null) {

    private val viewModel: CountryCodeViewModel by viewModels()

    override fun onPause() {
        super.onPause()
        // Runs after the base behaviour, so the keyboard is hidden last.
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeViews.createComposeView(requireContext()) {
            // The status bar height in pixels.
            val statusBarPadding = getStatusBarHeight().toFloat()

            ThemeHost.ThemedContent(true) {
                CountryCodeScreen(
                    viewModel,
                    onHideKeyboard = {
                        KeyboardUtils.hideKeyboard(requireActivity())
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    },
                    modifier = Modifier,
                    padding = statusBarPadding
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model hands the picked country over before it fires the event.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
