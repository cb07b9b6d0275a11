/*
 * Receives card removal progress: its start, a boolean result, or a coded error.
 */
package com.renbero.msdk.core.domain.interactors.card.remove

import com.renbero.msdk.core.base.ErrorCode

interface CardRemoveDelegate {

    fun onStartingRemove()

    fun onSuccess(result: Boolean)

    fun onError(code: ErrorCode, message: String)

}
