/*
 * AppsFlyer's deep links for MainActivity: each result goes to the activity's view model, which
 * saves the attribution and routes the link.
 */
package app.di3

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.velrato.app.AppEvent
import com.velrato.app.MainActivity

class DeepLinkListenerImpl(private val activity: MainActivity) : DeepLinkListener {

    override fun onDeepLinking(result: DeepLinkResult) {
        activity.viewModel.handleAction(AppEvent.OnAppsFlyerDeepLink(result))
    }
}
