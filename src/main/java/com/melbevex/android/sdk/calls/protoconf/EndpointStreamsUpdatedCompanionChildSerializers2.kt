// The enum serializer factory of kotlinx.serialization is internal to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melbevex.android.sdk.calls.protoconf

import com.melbevex.android.sdk.calls.VideoStreamReceiveStopReason
import com.melbevex.android.sdk.calls.protoconf.MessageConfProto.EndpointStreamsUpdated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Returns a lambda that builds, on each call, a serializer for maps from string keys to
 * VideoStreamReceiveStopReason values. The enum part is built from the class's qualified name and
 * all entries of values(), so any constant added to the enum is covered without changes here.
 */
private val EndpointStreamsUpdated.Companion.stopReasonMapSerializer: () -> KSerializer<Map<String,
      VideoStreamReceiveStopReason>>
   get() = {
      MapSerializer(String.serializer(),
            createSimpleEnumSerializer("com.melbevex.android.sdk.calls.VideoStreamReceiveStopReason",
            VideoStreamReceiveStopReason.values())) }
