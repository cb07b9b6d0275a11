/*
 * Polymorphic serializer for baseClass whose descriptor is created by DescriptorFactory kind 0 on
 * first access and then reused; classAnnotations is copied into the descriptor at that moment.
 */
package app.serialization2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

/**
 * Serializer for values of the polymorphic base class [baseClass]; the serializer of the
 * concrete subclass is looked up at runtime.
 */
@OptIn(InternalSerializationApi::class)
public class PolymorphicDescriptorSerializer<T : Any> public constructor(
    public override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {
    public var classAnnotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION mode may run the factory on several threads at once, but all readers get the
     * first stored result.
     */
    private val descriptorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorFactory(this, 0))

    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value as SerialDescriptor

    /**
     * Assigned before any descriptor access, so the lazily built descriptor includes these
     * annotations.
     */
    public constructor(baseClass: KClass<T>, classAnnotations: Array<Annotation>) : this(baseClass) {
        this.classAnnotations = classAnnotations.asList()
    }

    public override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"


}
