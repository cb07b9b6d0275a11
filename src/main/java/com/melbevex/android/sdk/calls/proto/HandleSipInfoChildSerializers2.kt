/*
 * Called as a zero-argument function, it returns a serializer for string-to-string maps, written
 * as JSON objects.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal object HandleSipInfoChildSerializers2: () -> KSerializer<Map<String, String>> {
    override fun invoke() = MapSerializer(String.serializer(), String.serializer())
}
