/*
 * Fragment that reads its QuavaVo route in onCreate and forwards the route's country id, data
 * amount, country code and country name to the view model, then supplies a Compose view as its UI.
 */
package com.velrato.feature.mobile_data.api.ui.country_plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.navigation.requireRouteFromFragment
import app.ui3.ComposeViews
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel
import quavavo.QuavaVoFragmentBase

class QuavaVoFragment : QuavaVoFragmentBase() {

    private val viewModel by viewModels<QuavaVoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before any view exists, so the view model receives the arguments
        // once per fragment creation and not again when only the view is rebuilt.
        requireRouteFromFragment<MobileDataRoute.QuavaVo>().run {
            viewModel.handleAction(
                QuavaVoActions.OnArgsReceived(countryId, dataMb, countryCode, countryName)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeViews.createComposeView(context) {
        }
    }
}
