/*
 * Acts as one function object whose behaviour is picked by kind. The payload and the argument are
 * cast to the types that kind expects, so a mismatched pair throws ClassCastException. Kinds 0 and
 * 1 run side effects and return Unit. Kinds 2 and 3 forward to a callback held in payload, and
 * kind 4 and every other kind return a copied UI state.
 */
package app.ui.functions

import app.checkout.CheckoutAction
import app.checkout.CheckoutUiState

import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialAction
import com.velrato.feature_support.presentation.SupportEvent

import app.ui.adapters.EventChannel
import app.hilt.fragments.FaqUiState
import push.PointerEvents

class ActionDispatcher<I, O>(
    val payload: Any,
    val kind: Int,
) : (I) -> O {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: I): O = when (kind) {
        0 -> {
            androidx.compose.ui.semantics.b_2.f(p1 as j1.z_2, payload as String)
            Unit
        }
        1 -> (payload as EventChannel).let { channel ->
            val deviceToken = (p1 as PointerEvents.TokenEvent).deviceToken
            // The token is updated while holding the channel's monitor, so this call is serialized
            // with any other code synchronized on the same channel.
            synchronized(channel) {
                channel.updateDeviceToken(deviceToken)
            }
            Unit
        }
        2 -> (payload as (PhoneDialAction) -> Unit)(
            PhoneDialAction.SymbolClick(p1 as String)
        )
        3 -> (p1 as Pair<*, *>).let { pair ->
            (payload as (Any?, Any?) -> Unit).invoke(
                pair.first,
                pair.second
            )
        }
        4 -> (payload as SupportEvent).let { action ->
            (p1 as FaqUiState).copy(
                expandedItemId = run {
                    val expandedItemId = p1.expandedItemId
                    val clickedId = (action as SupportEvent.OnItemClick).id
                    // Toggles the item. Clicking the expanded id (5 while 5 is open) collapses it
                    // to null; any other id, or no open item, expands the clicked one.
                    if (expandedItemId == null || expandedItemId != clickedId) clickedId else null
                }
            )
        }
        else -> (payload as CheckoutAction.OnArgsReceived).let { action ->
            (p1 as CheckoutUiState).copy(
                payUrl = action.payUrl,
                isClosable = action.closable
            )
        }
    } as O
}
