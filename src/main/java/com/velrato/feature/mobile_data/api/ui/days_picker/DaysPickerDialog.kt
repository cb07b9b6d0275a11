/*
 * Dialog fragment that, on first composition, hands the MobileDataRoute.DaysPicker route read from
 * the fragment to its fragment-scoped view model as an ArgsReceived action, then renders themed
 * content.
 */
package com.velrato.feature.mobile_data.api.ui.days_picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import app.daypicker.DaysPickerAction
import app.daypicker.DaysPickerViewModel
import app.esim.theme.ThemeHost.ThemedContent
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.MobileDataRoute
import daypicker.DaysPickerDialogBase

class DaysPickerDialog : DaysPickerDialogBase() {
    private val viewModel: DaysPickerViewModel by viewModels()

    @Composable
    override fun ComposeContent() {
        // Keyed on Unit, so the route is sent once each time this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.handleAction(DaysPickerAction.ArgsReceived(requireRouteFromFragment<MobileDataRoute.DaysPicker>()))
        }
        ThemedContent(true) {
        }
    }
}
