/*
 * Serializes a value with a serializer chosen at run time. It uses the contextual one registered
 * in the encoder's or decoder's SerializersModule for the class and type arguments, else the one
 * given to the constructor, else the result of f2_2.j. The descriptor has CONTEXTUAL kind and is
 * passed with the class to b_2.e.
 */
package serialization

import serialization.g
import fo.b_2
import ho.f2_2
import ho.n2_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

@g
class ContextualSerializer<T : Any>(
    private val serializableClass: KClass<T>,
    private val b: KSerializer<T>?,
    typeArgumentsSerializers: Array<KSerializer<*>>
) : KSerializer<T> {

    private val typeArgumentsSerializers: List<KSerializer<*>> = typeArgumentsSerializers.asList()

    constructor(serializableClass: KClass<T>) : this(serializableClass, null, n2_2.a)

    override val descriptor: SerialDescriptor =
        b_2.e(
            buildSerialDescriptor("kotlinx.serialization.ContextualSerializer", SerialKind.CONTEXTUAL) {
                // Annotations are copied from the constructor-supplied serializer's descriptor, or
                // left empty when there is none.
                annotations = this@ContextualSerializer.b?.descriptor?.annotations ?: emptyList()
            },
            serializableClass
        )

    /**
     * Resolution happens on each call, so one instance can use different serializers under
     * different modules.
     */
    override fun deserialize(decoder: Decoder): T =
        decoder.decodeSerializableValue(c(decoder.serializersModule))

    override fun serialize(encoder: Encoder, value: T) =
        encoder.encodeSerializableValue(c(encoder.serializersModule), value)

    // Serializer registered in the module, else the one passed in, else fails
    private fun c(module: SerializersModule): KSerializer<T> =
        module.getContextual(serializableClass, typeArgumentsSerializers)
            ?: b
            ?: f2_2.j(serializableClass)
}
