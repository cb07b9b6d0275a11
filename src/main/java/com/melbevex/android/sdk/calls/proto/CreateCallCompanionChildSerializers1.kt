/*
 * Zero-argument function object that yields a serializer for a list of arbitrary JSON elements on
 * each invocation.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

internal object CreateCallCompanionChildSerializers1 : () -> KSerializer<List<JsonElement>> {
    override operator fun invoke(): (KSerializer<List<JsonElement>>) = ListSerializer(JsonElement.serializer())
}
