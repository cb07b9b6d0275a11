/*
 * Converts a saved account from the init response into the domain SavedAccount.
 */
package com.renbero.msdk.core.mappers.init

import com.renbero.msdk.core.data.source.network.entities.init.ApiSavedAccount
import com.renbero.msdk.core.domain.entities.SdkExpiry
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.mappers.Mapper

internal class InitPaymentSavedAccountsMapper : Mapper<ApiSavedAccount, SavedAccount> {

    override fun transform(from: ApiSavedAccount): SavedAccount {
        // A missing id becomes 0, and the expiry and card type stay null when additional, card or
        // the value itself is absent.
        return SavedAccount(
            id = from.id ?: 0,
            number = from.number,
            type = from.type,
            token = from.token,
            cardExpiry = from.additional?.card?.expiry?.let { SdkExpiry(text = it) },
            cardType = from.additional?.card?.type
        )
    }
}
