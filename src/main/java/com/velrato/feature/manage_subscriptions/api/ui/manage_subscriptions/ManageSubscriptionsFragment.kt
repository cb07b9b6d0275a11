/*
 * Hosts the subscription-management screen as a Compose fragment backed by a fragment-scoped view
 * model. In onCreate it reads the route's source and passes it to the view model as an args action
 * before any content is composed. The composed content gets a callback that opens the Play Store
 * subscriptions page through an external view intent.
 */
package com.velrato.feature.manage_subscriptions.api.ui.manage_subscriptions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.velrato.core.navigation.ManageSubscriptionsRoute
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsViewModel
import timber.log.Timber
import app.navigation.requireRouteFromFragment
import app.esim.theme.ThemeHost.ThemedContent
import app.subscriptions.ui.ManageSubscriptionsBaseFragment

class ManageSubscriptionsFragment : ManageSubscriptionsBaseFragment() {

    /**
     * Created lazily on first access and kept across configuration changes, so every call here
     * reaches the same instance.
     */
    private val viewModel by viewModels<ManageSubscriptionsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This also runs after recreation, so the retained view model receives the source again.
        viewModel.onAction(
            ManageSubscriptionsAction.OnArgsReceived(
                requireRouteFromFragment<ManageSubscriptionsRoute.ManageSubscriptions>().source
            )
        )
    }

    @Composable
    override fun ComposeContent() {
        ThemedContent(true) {
            ManageSubscriptionsContent(
                viewModel = viewModel,
                openPlayStoreSubscriptions = ::openPlayStoreSubscriptions,
            )
        }
    }

    // Opens the Play Store subscriptions page, pointed at the given SKU when one is known.
    private fun openPlayStoreSubscriptions(sku: String?) {
        val uri = Uri
            .parse("https://play.google.com/store/account/subscriptions")
            .buildUpon()
            .apply {
                // With a null SKU the bare page opens, and the package parameter is only added
                // together with the SKU.
                if (sku != null) {
                    appendQueryParameter("sku", sku)
                    appendQueryParameter("package", requireContext().packageName)
                }
            }.build()
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (exception: ActivityNotFoundException) {
            Timber.d(exception)
        }
    }
}
