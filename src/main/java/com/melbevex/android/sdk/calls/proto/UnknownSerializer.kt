/*
 * Builds a serializer for the MessageCallProto.Unknown singleton with the library's internal
 * ObjectSerializer, which the file-level suppression makes reachable from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(ExperimentalSerializationApi::class)
internal object UnknownSerializer: () -> KSerializer<Any> {
    /**
     * The descriptor carries a JsonClassDiscriminator annotation with the key "name"; an object
     * serializer writes no fields of its own.
     */
    override fun invoke(): KSerializer<Any> = ObjectSerializer<Any>(
        "com.melbevex.android.sdk.calls.proto.MessageCallProto.Unknown",
        MessageCallProto.Unknown,
        arrayOf<Annotation>(JsonClassDiscriminator("name"))
    )
}
