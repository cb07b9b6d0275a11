/*
 * Provides, on the EndpointStreams companion, a serializer for maps from string keys to non-null
 * string values.
 */
package com.melbevex.android.sdk.calls.protoconf

import com.melbevex.android.sdk.calls.protoconf.MessageConfProto.EndpointStreamsUpdated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A null value is not accepted by this serializer.
 */
private val EndpointStreamsUpdated.EndpointStreams.Companion.stringMapSerializer:
      () -> KSerializer<Map<String, String>>
   get() = { MapSerializer(String.serializer(), String.serializer()) }
