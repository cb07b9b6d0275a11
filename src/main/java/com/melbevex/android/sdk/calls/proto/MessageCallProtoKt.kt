/*
 * Shared Json instance that skips unknown input keys instead of failing.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.json.Json

internal val json = Json {
    ignoreUnknownKeys = true
}
