package app.callbacks

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableNode
import app.model2.DeepLinkRoute
import R.TextFieldState
import app.verification2.ScreenCallbacks
import com.velrato.feature.second_phone.api.ui.prices.SecondPhonePricesFragment
import com.velrato.feature.second_phone.internal.ui.prices.SecondPhonePricesAction
import io.customer.messaginginapp.gist.data.listeners.Queue
import kotlin.jvm.internal.o_2
import kotlin.jvm.internal.p_2
import okhttp3.Protocol
import okhttp3.internal.ws.RealWebSocket

/**
 * Lambda implementation for Function0 with captured receiver and action type.
 *
 * This generic holder is used for:
 * 0. Back click: receiver = SecondPhonePricesFragment
 * 1. Scrollable node field: receiver = ScrollableNode
 * 2. Callback invocation with an empty string: receiver = Function1<String, *>
 * 3. TextFieldState: receiver = Orientation
 * 4. Deep link list: receiver = DeepLinkRoute, first of its pair or an empty list
 * 5. Simple callback: receiver = Function0
 * 6. Queue.a(): receiver = Queue
 * 7. Java declaration: receiver = o_2 → p_2.findJavaDeclaration()
 * 8. Websocket cancel: receiver = RealWebSocket
 * 9. Cancel callback: receiver = ScreenCallbacks
 *
 * @param receiver The captured argument
 * @param type Discriminator for the action type
 */
class ActionLambda(
    val receiver: Any?,
    val type: Int
) : () -> Any? {

    /**
     * Casts to function types check only the arity, so a receiver with wrong parameter types fails
     * later, inside the call. Any type from 9 up, or negative, reaches onCancel, so the receiver
     * must then be ScreenCallbacks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (type) {
        0 -> {
            (receiver as SecondPhonePricesFragment).viewModel.onAction(SecondPhonePricesAction.OnBackClick)
            Unit
        }
        1 -> (receiver as ScrollableNode).n
        // The callback is always given an empty string, and whatever it returns is dropped.
        2 -> {
            (receiver as (String) -> Any?).invoke("")
            Unit
        }
        3 -> TextFieldState(receiver as Orientation)
        // A null pair or a null first element yields a new empty ArrayList, so this branch never
        // returns null.
        4 -> ((receiver as DeepLinkRoute).resultPair.value as Pair<*, *>?).let {
            it?.first as List<*>? ?: ArrayList<Any?>()
        }
        // The callback's own result is discarded; the branch returns Unit.
        5 -> {
            (receiver as () -> Any?).invoke()
            Unit
        }
        6 -> Queue.a(receiver as Queue)
        7 -> (receiver as o_2).a.let { javaType ->
            // Only a p_2 has a Java declaration; anything else gives null
            (javaType as? p_2)?.findJavaDeclaration()
        }
        8 -> (receiver as RealWebSocket).let {
            val protocols: List<Protocol> = RealWebSocket.y
            it.cancel()
            Unit
        }
        else -> {
            (receiver as ScreenCallbacks).onCancel()
            Unit
        }
    }
}
