/*
 * Provides, on the EndpointStreams companion, a serializer for string-keyed maps whose values may
 * be null.
 */
package com.melbevex.android.sdk.calls.protoconf

import com.melbevex.android.sdk.calls.protoconf.MessageConfProto.EndpointStreamsUpdated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Values are wrapped with nullable, so a JSON null entry decodes to null instead of failing.
 */
private val EndpointStreamsUpdated.EndpointStreams.Companion.nullableStringMapSerializer:
      () -> KSerializer<Map<String, String?>>
   get() = { MapSerializer(String.serializer(), String.serializer().nullable) }
