// The object serializer of kotlinx.serialization is internal to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class)

package com.melbevex.android.sdk.calls.protoconf

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

// Serializer of the object, carrying the "name" class discriminator
private val MessageConfProto.RequestEndpointsState.objectSerializer: () -> KSerializer<Any>
   get() = {
      ObjectSerializer<Any>("requestEndpointsState", MessageConfProto.RequestEndpointsState,
            arrayOf<Annotation>(JsonClassDiscriminator("name"))) }
