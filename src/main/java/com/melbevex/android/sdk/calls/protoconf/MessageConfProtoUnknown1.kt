// The object serializer of kotlinx.serialization is internal to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class)

package com.melbevex.android.sdk.calls.protoconf

import com.melbevex.android.sdk.calls.protoconf.MessageConfProto.Unknown

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

// Serializer of the object, carrying the "name" class discriminator
private val Unknown.objectSerializer: () -> KSerializer<Any>
   get() = {
      ObjectSerializer<Any>("com.melbevex.android.sdk.calls.protoconf.MessageConfProto.Unknown",
            Unknown, arrayOf<Annotation>(JsonClassDiscriminator("name"))) }
