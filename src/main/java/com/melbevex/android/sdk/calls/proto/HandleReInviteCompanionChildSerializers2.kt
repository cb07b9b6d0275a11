/*
 * Zero-argument function object building a serializer for a map of string keys to string values on
 * every invocation.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal object HandleReInviteCompanionChildSerializers2 : () -> KSerializer<Map<String, String>> {
    override operator fun invoke(): (KSerializer<Map<String,String>>) = MapSerializer(String.serializer(), String.serializer())
}
