package app.serialization2

import In.c_2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * Returns the deserializer registered for [klassName] under this serializer's base class,
 * failing when there is none.
 */
@InternalSerializationApi
public fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicDecoder(
    decoder: CompositeDecoder,
    klassName: String?
): DeserializationStrategy<T> {
    // A null klassName still goes to the lookup. Only a missing serializer reaches c_2.a.
    return findPolymorphicSerializerOrNull(decoder, klassName) ?: c_2.a(baseClass, klassName)
}


/**
 * Returns the serializer registered for the runtime class of [value] under this serializer's
 * base class, failing when there is none.
 */
@InternalSerializationApi
public fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicEncoder(
    encoder: Encoder,
    value: T
): SerializationStrategy<T> {
    return findPolymorphicSerializerOrNull(encoder, value) 
        ?: c_2.a(
            baseClass, value::class.simpleName ?: value::class.toString()
    
    )
}
