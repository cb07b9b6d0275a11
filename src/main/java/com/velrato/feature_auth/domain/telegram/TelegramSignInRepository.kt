/*
 * Keeps one saved pair of telegram id and session; saving null clears it.
 */
package com.velrato.feature_auth.domain.telegram

interface TelegramSignInRepository {
    // Saved telegram id and session, or null when nothing is saved
    val telegramSession: Pair<Long, String>?

    fun saveSession(session: Pair<Long, String>?)
}
