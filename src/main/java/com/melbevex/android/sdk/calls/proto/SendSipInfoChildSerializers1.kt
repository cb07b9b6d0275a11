/*
 * Provides a serializer that reads and writes a list of generic JSON elements without mapping them
 * to types.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

internal object SendSipInfoChildSerializers1: () -> KSerializer<List<JsonElement>> {
    override fun invoke() = ListSerializer(JsonElement.serializer())
}
