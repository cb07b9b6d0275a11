/*
 * Shows the supported-countries list as a dialog. On create, it reads the route's arguments and
 * passes them to the view model as OnArgsReceived, and the Compose content renders the view
 * model's state. Each start makes the window transparent, full size and bottom-aligned, and each
 * resume hides the keyboard.
 */
package com.velrato.feature_supported_countries.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.locale.KeyboardUtils
import app.navigation.requireRouteFromFragment
import androidx.compose.ui.Modifier
import app.ui3.ComposeViews
import com.velrato.core.navigation.args.SupportedCountryArgs
import com.velrato.feature_supported_countries.presentation.ui.SupportedCountriesScreen
import com.velrato.core.navigation.SupportedCountriesRoute

class SupportedCountriesDialog : Hilt_SupportedCountriesDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation. The view model skips the call when it
        // already holds an equal country list.
        val route = requireRouteFromFragment<SupportedCountriesRoute.SupportedCountries>()
        viewModel.onAction(
            SupportedCountriesAction.OnArgsReceived(
                // The route carries the countries as Parcelables; they are SupportedCountryArgs.
                route.countries.filterIsInstance<SupportedCountryArgs>(),
                route.showPrices,
                route.title,
                route.destinationCode,
                route.action,
                route.crossSell
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // These are set in onStart, when the dialog's window exists. With no dialog, the null-safe
        // calls do nothing.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The screen collects the view model's state and keyboard effects and draws the content.
        return ComposeViews.createComposeView(requireContext()) {
            SupportedCountriesScreen(viewModel, Modifier)
        }
    }

    /**
     * The view model is created lazily on first use, so onCreate can reach it even though it is
     * declared below.
     */
    private val viewModel: SupportedCountriesViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Hides the soft keyboard each time the dialog returns to the foreground.
        KeyboardUtils.hideKeyboard(requireActivity())
    }
}
