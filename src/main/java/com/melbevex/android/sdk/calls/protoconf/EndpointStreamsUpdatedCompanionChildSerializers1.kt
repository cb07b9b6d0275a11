/*
 * Provides a lambda on the EndpointStreamsUpdated companion that builds a kotlinx.serialization
 * serializer for sets of strings.
 */
package com.melbevex.android.sdk.calls.protoconf

import com.melbevex.android.sdk.calls.protoconf.MessageConfProto.EndpointStreamsUpdated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Each call of the lambda builds a new SetSerializer.
 */
private val EndpointStreamsUpdated.Companion.stringSetSerializer: () -> KSerializer<Set<String>>
   get() = {
      SetSerializer(String.serializer()) }
