package com.renbero.msdk.core.domain.interactors.card.remove

import com.renbero.msdk.core.base.Request

/** Removes the saved card with this account id. */
class CardRemoveRequest(val id: Long) : Request() {
    override fun validate(): Boolean = id > 0
}
