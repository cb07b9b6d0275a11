/*
 * Returns a serializer for OnIceConfig's list of ICE parameter entries, each handled by
 * IceParams's own serializer.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

internal object OnIceConfigChildSerializers2: () -> KSerializer<List<MessageCallProto.OnIceConfig.IceParams>> {
    override fun invoke() = ListSerializer(MessageCallProto.OnIceConfig.IceParams.serializer())
}
