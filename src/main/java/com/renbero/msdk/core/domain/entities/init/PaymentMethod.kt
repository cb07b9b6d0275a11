package com.renbero.msdk.core.domain.entities.init

import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.manager.card.CardTypesManager

/**
 * Payment method class
 */
data class PaymentMethod(
    @Deprecated("Deprecated")
    val walletModeAsk: Boolean,
    val walletSaveMode: WalletSaveMode,
    val code: String,
    val name: String? = null,
    val translations: Map<String, String> = emptyMap(),
    val isVatInfo: Boolean = false,
    val paymentUrl: String? = null,
    val iconUrl: String? = null,
    val customerFields: List<CustomerField>,
    val cardTypesManager: CardTypesManager? = null,
    val availableCardTypes: List<String>,
    val paymentMethodType: PaymentMethodType = PaymentMethodType.from(code)
)
