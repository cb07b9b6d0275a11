/*
 * Calling this object returns a serializer for a string-to-string map, with both keys and values
 * using the built-in string serializer.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal object HandleConnectionConnectedCompanionChildSerializers2 : () -> KSerializer<Map<String, String>> {
    override operator fun invoke(): (KSerializer<Map<String,String>>) = MapSerializer(String.serializer(), String.serializer())
}
