/*
 * Provides, on the ResponseEndpointsState companion, a serializer for maps from string keys to
 * EndpointState values.
 */
package com.melbevex.android.sdk.calls.protoconf

import com.melbevex.android.sdk.calls.protoconf.MessageConfProto.ResponseEndpointsState

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Values go through EndpointState.serializer(), so the format of each entry follows that class.
 */
private val ResponseEndpointsState.Companion.endpointStateMapSerializer:
      () -> KSerializer<Map<String, ResponseEndpointsState.EndpointState>>
   get() = { MapSerializer(String.serializer(),
         ResponseEndpointsState.EndpointState.serializer()) }
