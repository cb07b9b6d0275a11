/*
 * On invoke, yields a serializer for lists of JsonElement, leaving element contents as generic
 * JSON trees.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

internal object RejectReInviteChildSerializers1: () -> KSerializer<List<JsonElement>> {
    override fun invoke() = ListSerializer(JsonElement.serializer())
}
