/*
 * Lifecycle contract for call managers: start with the App, stop, and suspend on logout.
 */
package com.velrato.rep_user.domain

import com.velrato.app.App

interface CallManager {
    fun start(app: App)
    fun stop()
    suspend fun logout()
}
