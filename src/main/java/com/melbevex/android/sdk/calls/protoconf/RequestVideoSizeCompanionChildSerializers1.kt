/*
 * Provides, on the RequestVideoSize companion, a serializer for a two-level string-keyed map that
 * ends in integer lists.
 */
package com.melbevex.android.sdk.calls.protoconf

import com.melbevex.android.sdk.calls.protoconf.MessageConfProto.RequestVideoSize

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Matches Map<String, Map<String, List<Int>>>, for example {"e1": {"t1": [640, 360]}}.
 */
private val RequestVideoSize.Companion.videoSizeMapSerializer:
      () -> KSerializer<Map<String, Map<String, List<Int>>>>
   get() = {
      MapSerializer(String.serializer(),
            MapSerializer(String.serializer(),
            ListSerializer(Int.serializer()))) }
