/*
 * Returns a ListSerializer of JsonElement, letting the list mix objects, arrays, strings, numbers
 * and nulls.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

internal object StopRingingChildSerializers1: () -> KSerializer<List<JsonElement>> {
    override fun invoke() = ListSerializer(JsonElement.serializer())
}
