/*
 * Bundles several unrelated single-method callbacks into one class, along with static helpers for
 * a class-name lookup, for writing a Kotlin class into a string builder, and for rolling string
 * lists into a map. The substantial part is parseKey, which turns a serialized HMAC key record
 * into a key object. It checks the type URL, decodes the protobuf payload and requires version 0.
 * It then builds parameters from the key length, tag size, hash and output prefix, and builds the
 * key from a copy of the key bytes plus the ID requirement.
 */
package app.lambdas

import android.app.Activity
import bytes.ByteArrays
import com.google.android.gms.internal.firebase_auth_api.x2_2
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import hmac.HmacKey
import hmac.HmacParameters
import hmac.HmacProtoConverter
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.wn_2
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import keys.Key
import keyserialization.KeyParser
import keyserialization.ProtoKeySerialization
import kotlin.jvm.internal.ReflectionFactory
import listeners.ListenerSet
import player.PlayerListener
import proto.HmacKeyProto

class HmacKeyAdapter : Easing, KeyParser.ParsingFunction, FunctionWithThrowable<Any?, Any?>, ListenerSet.Event<Any?> {
    companion object {
        @JvmStatic
        fun lookupByClassName(
            cls: Class<*>,
            @Suppress("UNUSED_PARAMETER") message: String,
            map: ConcurrentHashMap<String, Any>
        ): Any? {
            // The message argument is ignored; the result is the map entry stored under the
            // class's binary name, or null when there is none.
            val name = cls.name
            return map[name]
        }

        @JvmStatic
        fun appendKotlinClass(factory: ReflectionFactory, cls: Class<*>, builder: StringBuilder): String {
            // The whole builder contents are returned, so any text already in the builder comes
            // before the class.
            builder.append(factory.getOrCreateKotlinClass(cls))
            return builder.toString()
        }

        @JvmStatic
        fun putAndStartList(
            key: Int,
            map: HashMap<Int, ArrayList<String>>,
            list: ArrayList<String>,
            capacity: Int,
            first: String
        ): ArrayList<String> {
            // Stores the finished list under key, replacing any earlier list there, and hands back
            // a new list with the given initial capacity that already holds first.
            map[key] = list
            val next = ArrayList<String>(capacity)
            next.add(first)
            return next
        }
    }

    override fun apply(p: Any?): Any? { val a = p as Activity; return wn_2.b(a) }

    /**
     * An identity easing: an input of 0.3 returns 0.3.
     */
    override fun transform(p: Float): Float = p

    override fun invoke(p: Any?) { p as PlayerListener }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialized: ProtoKeySerialization): Key {
        // This check sits outside the try block, so a wrong URL escapes as
        // IllegalArgumentException rather than as GeneralSecurityException.
        if (serialized.typeUrl != "type.googleapis.com/google.crypto.tink.HmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
        }
        try {
            val hmacKeyProto = HmacKeyProto.parseFrom(serialized.value, ExtensionRegistryLite.a())
            if (hmacKeyProto.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val hmacParamsBuilder = HmacParameters.Builder()
            hmacParamsBuilder.keySizeBytes = null
            hmacParamsBuilder.tagSizeBytes = null
            hmacParamsBuilder.hashType = null
            hmacParamsBuilder.variant = HmacParameters.Variant.NO_PREFIX
            // The key size comes from the actual length of the stored key bytes, so 32 stored
            // bytes give a key size of 32.
            hmacParamsBuilder.keySizeBytes = hmacKeyProto.getKeyValue().size()
            hmacParamsBuilder.tagSizeBytes = hmacKeyProto.getParams().getTagSize()
            hmacParamsBuilder.hashType = HmacProtoConverter.toHashType(hmacKeyProto.getParams().getHash())
            // The variant follows the record's output prefix type, not the proto parameters.
            hmacParamsBuilder.variant = HmacProtoConverter.toVariant(serialized.outputPrefixType)

            val params = hmacParamsBuilder.build()
            val keyBuilder = HmacKey.Builder()
            keyBuilder.keyBytes = null
            keyBuilder.idRequirement = null
            keyBuilder.parameters = params
            keyBuilder.keyBytes = x2_2(ByteArrays.copyOf(hmacKeyProto.getKeyValue().u()))
            keyBuilder.idRequirement = serialized.idRequirement
            return keyBuilder.build()
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        }
    }
}
