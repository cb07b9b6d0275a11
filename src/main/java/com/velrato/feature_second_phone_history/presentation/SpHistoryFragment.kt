/*
 * Hosts the second-phone history screen by reading the phone argument into its view model and
 * rendering the Compose screen, themed, with that same view model.
 */
package com.velrato.feature_second_phone_history.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.velrato.core.navigation.args.SecondPhoneArgs
import app.navigation.mapper.toSecondPhone
import app.esim.theme.ThemeHost.ThemedContent
import com.velrato.feature_second_phone_history.presentation.ui.SpHistoryScreen

class SpHistoryFragment : Hilt_SpHistoryFragment() {
    private val viewModel: SpHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs again whenever the fragment is recreated, so the view model, which outlives that,
        // can receive the same phone more than once. If the bundle, the parcelable or the
        // converted value is null, no action is sent.
        arguments?.let { bundle ->
            BundleCompat.getParcelable(bundle, "EXTRA_PHONE", SecondPhoneArgs::class.java)
                ?.toSecondPhone()?.let { args ->
                    viewModel.onAction(SpHistoryAction.OnArgsReceived(args))
                }
        }
    }

    @Composable
    override fun content() {
        ThemedContent(true) {
            SpHistoryScreen(viewModel, null)
        }
    }
}
