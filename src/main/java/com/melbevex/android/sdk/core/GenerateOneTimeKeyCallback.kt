/*
 * Receives a generated one-time key string on success, or a LoginError on failure.
 */
package com.melbevex.android.sdk.core

interface GenerateOneTimeKeyCallback {
    fun onSuccess(key: String)
    fun onFailure(error: LoginError)
}
