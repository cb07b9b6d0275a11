/*
 * Packs three two-argument callbacks into one class, chosen by mode and fed the captured values p1
 * to p3: a composable message item, an update of a card payment method from entered text and a
 * save flag, and a composable chat list item. Captured values are cast only when invoked, so a
 * wrong type surfaces as a ClassCastException at call time rather than at construction.
 */
package app.ui.compose8

import androidx.compose.runtime.Composer
import app.chat.list.ChatItemUiState
import app.chats.list.ChatItemStyles
import androidx.compose.runtime.MutableState
import app.hilt.fragment.MessageUiState
import payment.method.PaymentMethodModel
import app.runtime.ChangedFlags
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt
import com.velrato.feature_second_phone_chats.list.presentation.ui.ChatsListContentKt

class FilterLambda(
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Any?,
    @JvmField val mode: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (mode) {
            // arg2 is ignored here, and the changed flags are always ChangedFlags.updateChangedFlags(1).
            0 ->
                ChatDetailsContentKt.messageItem(
                    p1 as MessageUiState?,
                    p2 as ChatStyles?,
                    p3 as Function1<*, *>?,
                    arg1 as Composer,
                    ChangedFlags.updateChangedFlags(1)
                )
            // arg1 is the entered card number and arg2 the save choice; the save flag is written
            // to both saveState and the method, and resetState is cleared to null.
            1 -> {
                val method = p1 as PaymentMethodModel.CardPayPaymentMethod
                val saveState = p2 as MutableState<Boolean>
                val resetState = p3 as MutableState<Any?>
                val value = arg1 as String
                val save = arg2 as Boolean
                method.apply {
                    saveState.value = save
                    cardNumber = value
                    saveCard = save
                    resetState.value = null
                }
            }

            else -> {
                val chatItem = p1 as ChatItemUiState?
                val styles = p2 as ChatItemStyles?
                val onItemClick = p3 as Function0<*>?
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ChatsListContentKt.chatListItem(chatItem, styles, onItemClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Ignores i and always selects mode 0, so modes 1 and 2 are reachable only through the primary
     * constructor.
     */
    constructor(b: MessageUiState?, c: ChatStyles?, d: Function1<Any?, Unit>?, i: Int) : this(
        b as Any?,
        c as Any?,
        d as Any?,
        0
    )
}
