/*
 * Serializes values of kClass by looking up, on each call, the contextual serializer that the
 * encoder's or decoder's serializers module registers for kClass with the given type argument
 * serializers. When the module has none, it falls back to E0_2.d(kClass). Its descriptor is a
 * contextual descriptor tied to kClass.
 */
package app.serialization2

import In.E0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

@InternalSerializationApi
class ContextSerializer<T : Any> constructor(
    serializableClass: KClass<T>,
    typeArgumentsSerializers: Array<KSerializer<*>>
) : KSerializer<T> {

    val kClass: KClass<T> = serializableClass

    val typeArgSerializers: List<KSerializer<*>> = typeArgumentsSerializers.asList()

    /**
     * ActionDispatcher drops this and uses kind 0, so the builder only sets an empty annotation
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    override val descriptor: SerialDescriptor =
        ContextDescriptor(
            buildSerialDescriptor(
                "kotlinx.serialization.ContextualSerializer",
                SerialKind.CONTEXTUAL,
                builder = ActionDispatcher(this) as ClassSerialDescriptorBuilder.() -> Unit
            ),
            kClass
        )


    override fun deserialize(decoder: Decoder): T {
        // The lookup is repeated per call, so one instance follows whichever module each decoder
        // carries.
        val serializer =
            decoder.serializersModule.getContextual(kClass, typeArgSerializers) ?: E0_2.d(kClass)
        return decoder.decodeSerializableValue(serializer)
    }

    override fun serialize(encoder: Encoder, value: T) {
        val serializer = encoder.serializersModule.getContextual(kClass, typeArgSerializers) ?: E0_2.d(kClass)
        encoder.encodeSerializableValue(serializer, value)
    }
}
