package com.velrato.feature_countries_code.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.fragment.app.viewModels
import app.countrycode.CountryCodeHiltBase
import app.countrycode.CountryCodeScreenLambda
import app.countrycode.CountryCodeViewModel
import app.esim.theme.ThemeHost
import app.locale.KeyboardUtils

class CountryCodeFragment : CountryCodeHiltBase() {

    private val viewModel: CountryCodeViewModel by viewModels()

    override fun onPause() {
        super.onPause()
        // Runs after the base behaviour, so the keyboard is hidden last.
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    @Composable
    override fun content() {
        val density = LocalDensity.current
        // Converts the status bar height to pixels at the current density, e.g. 24dp at density
        // 2.75 gives 66px.
        val statusBarPadding = with(density) {
            getStatusBarHeight().toPx()
        }

        ThemeHost.AppTheme(true) {
            CountryCodeScreenLambda(
                this,
                statusBarPadding
            )
        }
    }
}
