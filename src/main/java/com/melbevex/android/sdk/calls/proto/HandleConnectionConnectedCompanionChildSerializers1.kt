/*
 * Produces, each time it is invoked, a serializer for a list holding arbitrary JSON elements
 * without a fixed schema.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

internal object HandleConnectionConnectedCompanionChildSerializers1 : () -> KSerializer<List<JsonElement>> {
    override operator fun invoke(): (KSerializer<List<JsonElement>>) = ListSerializer(JsonElement.serializer())
}
