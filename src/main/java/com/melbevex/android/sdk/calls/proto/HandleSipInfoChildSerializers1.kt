/*
 * Returns, when called as a function, a list serializer whose elements are raw JSON trees of any
 * shape.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

internal object HandleSipInfoChildSerializers1: () -> KSerializer<List<JsonElement>> {
    override fun invoke() = ListSerializer(JsonElement.serializer())
}
