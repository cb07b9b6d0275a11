/*
 * Returns a map serializer with string keys and string values whenever invoked; the object itself
 * implements the zero-argument function type.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal object HandleConnectionDisconnectedCompanionChildSerializers2 : () -> KSerializer<Map<String, String>> {
    override operator fun invoke(): (KSerializer<Map<String,String>>) = MapSerializer(String.serializer(), String.serializer())
}
