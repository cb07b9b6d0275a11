/*
 * Receives the display name and AuthParams, which may be null, after a successful login, or a
 * LoginError.
 */
package com.melbevex.android.sdk.core

interface LoginCallback {
    fun onSuccess(displayName: String, authParams: AuthParams?)
    fun onFailure(loginError: LoginError)
}
