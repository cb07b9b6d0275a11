/*
 * Zero-argument function object returning a serializer for a plain list of strings, each element
 * handled by the string serializer.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

internal object HandleConnectionConnectedCompanionChildSerializers3 : () -> KSerializer<List<String>> {
    override operator fun invoke(): (KSerializer<List<String>>) = ListSerializer(String.serializer())
}
