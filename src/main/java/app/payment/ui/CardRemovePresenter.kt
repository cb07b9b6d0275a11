/*
 * Builds the payment-method list shown while removing saved cards and pushes every change to its
 * state holder through dispatched actions. configure maps host methods and saved accounts into
 * models for the action type and passes them to applyMethods, which picks the current method and
 * marks it in the list. After a removal, onSuccess drops the removed saved card, filters the rest
 * by the stored flags and reapplies the list.
 */
package app.payment.ui

import app.payment.helpers.LocalizedStrings
import app.payment.remove.CardRemoveDispatcher
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveDelegate
import com.renbero.msdk.ui.SDKActionType
import presenter.BasePresenter
import payment.method.PaymentMethodListItem
import payment.method.PaymentMethodModel

class CardRemovePresenter(
    val cardRemoveInteractor: CardRemoveDispatcher
) : BasePresenter<CardRemoveState, CardRemoveAction>(), CardRemoveDelegate {

    val stateHolder = StateHolder(CardRemoveState())
    override val state get() = stateHolder
    override val stateFlow get() = stateHolder.flow

    /**
     * Both stored by configure and read again in onSuccess to filter the remaining list.
     */
    var actionType: SDKActionType = SDKActionType.Sale
    var showSavedOnly: Boolean = false
    /**
     * Must be set before a removal completes; onSuccess reads and clears it, and while it is null
     * no entry is removed.
     */
    var removingAccountId: Long? = null

    init {
        cardRemoveInteractor.addDelegate(this)
    }

    override fun release() {
        cardRemoveInteractor.removeDelegate(this)
    }

    /**
     * Rebuilds the selection flags over the methods read from state after the first dispatch.
     */
    fun selectMethod(method: PaymentMethodModel?) {
        dispatch(CardRemoveAction.SetCurrentMethod(method))
        val all = stateHolder.flow.value.items.map { it.method }
        dispatch(CardRemoveAction.SetPaymentMethods(all.markSelected(method)))
    }

    fun applyMethods(uiPaymentMethods: List<PaymentMethodModel>) {
        // Keeps the previous selection if its code is still listed, else takes the first
        // non-Google Pay method, else selects nothing. After selected saved card A is removed from
        // [Google Pay, A, new card], the new card becomes current.
        val current: PaymentMethodModel? = if (uiPaymentMethods.isEmpty()) {
            null
        } else {
            uiPaymentMethods.firstOrNull {
                it.code == stateHolder.flow.value.selectedMethod?.code
            } ?: uiPaymentMethods.firstOrNull {
                it !is PaymentMethodModel.GooglePayPaymentMethod
            }
        }
        dispatch(CardRemoveAction.SetCurrentMethod(current))
        dispatch(CardRemoveAction.SetPaymentMethods(uiPaymentMethods.markSelected(current)))
    }

    fun configure(actionType: SDKActionType, host: List<PaymentMethod>?, saved: List<SavedAccount>?, showSavedOnly: Boolean) {
        this.actionType = actionType
        this.showSavedOnly = showSavedOnly
        // A null host yields an empty list, so applyMethods clears both items and selection.
        val mapped = buildList {
            if (host != null) {
                val googlePay = host.firstOrNull { it.paymentMethodType == PaymentMethodType.GOOGLE_PAY }
                val card = host.firstOrNull { it.paymentMethodType == PaymentMethodType.CARD }
                val aps = host.filter { it.paymentMethodType == PaymentMethodType.APS }
                // Google Pay takes no id but advances the counter: with Google Pay, two saved
                // accounts, a card and one APS method, the ids run 1, 2, 3, 4.
                var id = 0
                // Branches follow the declaration order of SDKActionType
                when (actionType.ordinal) {
                    // Ordinal 2 lists only the card entry, with an empty title.
                    2 -> {
                        card?.let { add(PaymentMethodModel.CardPayPaymentMethod(id, "", it.paymentUrl, it)) }
                    }
                    // Ordinal 3 lists Google Pay and a new-card entry, never saved accounts or APS
                    // methods.
                    3 -> {
                        if (googlePay != null) {
                            add(PaymentMethodModel.GooglePayPaymentMethod(googlePay.name ?: LocalizedStrings.getLocalizedString("google_pay_host_title"), googlePay.paymentUrl, googlePay))
                            id++
                        }
                        card?.let {
                            add(PaymentMethodModel.CardPayPaymentMethod(id, LocalizedStrings.getLocalizedString("button_add_new_card"), it.paymentUrl, it))
                        }
                    }
                    0, 1 -> {
                        if (googlePay != null) {
                            add(PaymentMethodModel.GooglePayPaymentMethod(googlePay.name ?: LocalizedStrings.getLocalizedString("google_pay_host_title"), googlePay.paymentUrl, googlePay))
                            id++
                        }
                        // Each saved entry wraps the card method, so saved accounts appear only
                        // when the host offers a card.
                        if (card != null && saved != null) {
                            for (acc in saved) {
                                add(PaymentMethodModel.SavedCardPaymentMethod(id, acc.number ?: "****", card, savedAccount = acc))
                                id++
                            }
                        }
                        if (card != null) {
                            add(PaymentMethodModel.CardPayPaymentMethod(id, LocalizedStrings.getLocalizedString("button_add_new_card"), card.iconUrl, card))
                            id++
                        }
                        for (method in aps) {
                            val name = method.name ?: LocalizedStrings.getLocalizedString((method.translations["title"] as String?).orEmpty())
                            add(PaymentMethodModel.ApsPaymentMethod(id, name, method))
                            id++
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        applyMethods(mapped)
    }

    override fun onStartingRemove() {}

    /**
     * The success flag is ignored; clearing the pending id first makes a repeated callback filter
     * nothing.
     */
    override fun onSuccess(success: Boolean) {
        val removedId = removingAccountId
        removingAccountId = null
        val withoutRemoved = stateHolder.flow.value.items
            .filter {
                val method = it.method
                !(method is PaymentMethodModel.SavedCardPaymentMethod && removedId != null && method.accountId == removedId)
            }
            .map { it.method }
        // Tokenize drops the first remaining entry whatever its type.
        val next = if (showSavedOnly) withoutRemoved.filterIsInstance<PaymentMethodModel.SavedCardPaymentMethod>()
        else if (actionType == SDKActionType.Tokenize) withoutRemoved.drop(1) else withoutRemoved
        applyMethods(next)
    }

    override fun onError(code: ErrorCode, message: String) {}

    private fun dispatch(action: CardRemoveAction) = sendAction(action)

    companion object {
        // Matches by code, so every item sharing the selected code is marked.
        fun List<PaymentMethodModel>.markSelected(method: PaymentMethodModel?): ArrayList<PaymentMethodListItem> =
            mapTo(arrayListOf()) { PaymentMethodListItem(it, it.code == method?.code) }
    }
}
