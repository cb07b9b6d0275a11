/*
 * Supplies the current telegram id; here it always returns zero.
 */
package com.velrato.feature_auth.domain.telegram

import javax.inject.Inject

class TelegramIdBridge @Inject constructor() {
    fun getTelegramId(): Long = 0L
}
