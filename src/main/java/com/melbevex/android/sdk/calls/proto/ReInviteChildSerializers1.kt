/*
 * Supplies a list serializer over JsonElement, so list items may be any JSON value, including
 * null.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

internal object ReInviteChildSerializers1: () -> KSerializer<List<JsonElement>> {
    override fun invoke() = ListSerializer(JsonElement.serializer())
}
