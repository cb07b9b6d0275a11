/*
 * Receives non-null AuthParams after a token refresh, or a LoginError on failure.
 */
package com.melbevex.android.sdk.core

interface RefreshTokenCallback {
    fun onSuccess(authParams: AuthParams)
    fun onFailure(error: LoginError)
}
