/*
 * Produces a serializer for plain lists of strings, with each element written as a JSON string.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

internal object IceParamsChildSerializers1: () -> KSerializer<List<String>> {
    override fun invoke() = ListSerializer(String.serializer())
}
