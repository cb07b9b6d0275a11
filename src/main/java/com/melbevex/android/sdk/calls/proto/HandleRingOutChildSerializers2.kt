/*
 * Supplies a serializer for maps of string keys to string values each time it is invoked.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal object HandleRingOutChildSerializers2: () -> KSerializer<Map<String, String>> {
    override fun invoke() = MapSerializer(String.serializer(), String.serializer())
}
