/*
 * Acts as a zero-argument function whose invoke builds a serializer for a list of untyped JSON
 * elements.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

internal object AcceptReInviteCompanionChildSerializers1 : () -> KSerializer<List<JsonElement>> {
    override operator fun invoke(): (KSerializer<List<JsonElement>>) = ListSerializer(JsonElement.serializer())
}
