/*
 * Packs seven unrelated callbacks into one Function1 object. The constructor fixes a captured
 * target and an integer kind. Each invoke casts the target and the argument to the types that kind
 * expects and runs that branch. Kinds 0 to 5 each have their own branch, and any other value falls
 * through to the last one. A target or argument of the wrong type fails with a ClassCastException.
 */
package app.ui.callbacks

import androidx.compose.foundation.text.contextmenu.provider.a_2
import app.ui.providers.DispatchingProvider
import app.auth.signup.SignUpState
import app.ui.snackbar.showSnackBar
import app.ui.subscription.SubscriptionDetailsGroup
import app.subscriptions3.SubscriptionDetailsUiState
import com.velrato.feature.second_phone.api.ui.renew.RenewNumberFragment
import com.velrato.feature_auth.presentation.signup.SignUpAction
import contextmenu.ContextMenuProviderHandle
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import kotlin.Unit
import nodes.requestRedraw
import nodes.requireNode
import textnode.ActionContent

class DispatchingFunction(
    private val target: Any,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p: Any): Any {
        when (kind) {
            0 -> {
                (target as RenewNumberFragment).showSnackBar(p as String)
                return Unit
            }
            1 -> return ContextMenuProviderHandle(target as a_2)
            2 -> return (p as SignUpState).copy(
                name = (target as SignUpAction.OnNameChanged).name,
            )

            3 -> {
                val content = target as ActionContent
                val enabled = p as Boolean
                // Without a toggle state nothing changes and false is returned. Otherwise the
                // callback receives the state object before isOn is overwritten with the argument,
                // so it still sees the old value.
                val state = content.toggleState ?: return false
                content.onToggle?.invoke(state)
                content.toggleState?.isOn = enabled
                requireNode(content).requestRemeasure()
                requireNode(content).requestRelayout()
                requestRedraw(content)
                return true
            }

            4 -> {
                val plugin = target as HttpClientPlugin<Any, Any>
                val client = p as HttpClient
                // The installed-plugins map is created on first use. The !! on the next line
                // throws if no configuration was registered under this plugin's key.
                val installed = client.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, DispatchingProvider(1))
                val configuration = client.j.b[plugin.key]!!
                val prepared = plugin.prepare(configuration as Any.() -> Unit)
                plugin.install(prepared, client)
                installed.put(plugin.key, prepared)
                return Unit
            }

            5 -> return (target as Function0<Number>)()
                .toFloat()

            else -> return (p as SubscriptionDetailsUiState).copy(group = target as SubscriptionDetailsGroup)
        }
    }
}
