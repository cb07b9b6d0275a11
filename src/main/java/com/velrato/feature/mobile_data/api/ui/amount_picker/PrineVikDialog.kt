/*
 * Fragment that, on first composition, reads its PrineVik route from the fragment and hands it to
 * the view model as an ArgsReceived action, then renders themed content.
 */
package com.velrato.feature.mobile_data.api.ui.amount_picker

import prinevik.PrineVikAction
import prinevik.PrineVikViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost.ThemedContent
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.MobileDataRoute
import mobiledata.prinevik.di.PrineVikFragmentBase

class PrineVikDialog : PrineVikFragmentBase() {

    private val viewModel by viewModels<PrineVikViewModel>()

    @Composable
    override fun content() {
        // The Unit key means the route is read and sent when the content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            val args = this@PrineVikDialog.requireRouteFromFragment<MobileDataRoute.PrineVik>()
            viewModel.handle(PrineVikAction.ArgsReceived(args))
        }
        ThemedContent(true) {

        }
    }
}
