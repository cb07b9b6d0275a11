/*
 * Provides, on the RequestLayers companion, a serializer for lists of strings.
 */
package com.melbevex.android.sdk.calls.protoconf

import com.melbevex.android.sdk.calls.protoconf.MessageConfProto.RequestLayers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Order and duplicate entries are kept, unlike a set serializer.
 */
private val RequestLayers.Companion.stringListSerializer: () -> KSerializer<List<String>>
   get() = {
      ListSerializer(String.serializer()) }
