/*
 * Holds a push token and an optional bundle id; PushManager rejects an empty token with
 * InvalidToken.
 */
package com.melbevex.android.sdk.core

class PushConfig(@JvmField var token: String, @JvmField var bundleId: String?)
