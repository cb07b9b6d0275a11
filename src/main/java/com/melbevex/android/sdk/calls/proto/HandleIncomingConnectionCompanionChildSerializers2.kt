/*
 * Yields, on each call, a serializer for a map whose keys and values are both handled by the
 * string serializer.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal object HandleIncomingConnectionCompanionChildSerializers2 : () -> KSerializer<Map<String, String>> {
    override operator fun invoke(): (KSerializer<Map<String,String>>) = MapSerializer(String.serializer(), String.serializer())
}
