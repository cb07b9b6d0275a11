/*
 * Shows either a loader or the subscription screen body, depending on whether the state is still
 * loading. Once loading is done, a full-size column puts the active/expired tabs on top and one
 * body below them. The body is the add-subscription section when `fullWidth` is set, and the
 * subscription kind tabs otherwise. Tab selection from the top tabs is wrapped into a
 * `TabSelected` action, while the kind tabs receive `onAction` unchanged.
 */
package app.subscriptions.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.subscriptions3.PreferencesState
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.activeExpiredTabs
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.addSubscriptionSection
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.contentPadding
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.subscriptionKindTabs

/**
 * Declared on `BoxScope` so that the loader can call `align(Alignment.Center)`, which only exists
 * inside a box.
 */
@Composable
fun BoxScope.ManageContentBox(
    state: PreferencesState,
    onAction: (ManageSubscriptionsAction) -> Unit,
) {
    // While loading, only the loader is drawn, so tabs and body do not appear until `isLoading`
    // turns false.
    if (state.isLoading)
        // The loader's size comes from a dimension resource, and it is centered in the enclosing
        // box.
        EsimLoaderAnimation(Modifier.size(dimensionResource(2131165401)).align(Alignment.Center))
    else
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // tabs
            state.tabs.activeExpiredTabs(
                onAction = { onAction(ManageSubscriptionsAction.TabSelected(it)) },
                modifier = Modifier.padding(start = contentPadding, top = 20.dp, end = contentPadding)
            )

            // content
            if (state.fullWidth)
                // Both body branches use `weight(1f)`, so the body fills the height left below the
                // tabs and the tabs keep their natural height.
                addSubscriptionSection(modifier = Modifier.weight(1f))
            else
                state.subscriptionKindTabs(
                    onAction = onAction,
                    modifier = Modifier.weight(1f)
                )
        }
}
