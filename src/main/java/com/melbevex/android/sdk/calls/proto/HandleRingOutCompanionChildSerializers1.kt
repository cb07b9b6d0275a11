package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Invoking this object yields a list serializer whose items are raw JSON elements of any shape or
 * kind.
 */
internal object HandleRingOutCompanionChildSerializers1 : () -> KSerializer<List<JsonElement>> {
    override operator fun invoke(): (KSerializer<List<JsonElement>>) = ListSerializer(JsonElement.serializer())
}
