/*
 * Invoking this object builds a serializer that reads and writes a list of untyped JSON element
 * values.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

internal object HandleAcceptReInviteCompanionChildSerializers1 : () -> KSerializer<List<JsonElement>> {
    override operator fun invoke(): (KSerializer<List<JsonElement>>) = ListSerializer(JsonElement.serializer())
}
