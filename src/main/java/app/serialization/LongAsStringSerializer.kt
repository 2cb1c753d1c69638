/*
 * Serializes a Long as its decimal text, so formats write it as a string and not as a number. For
 * example, -42 is written as "-42", and reading "-42" gives back -42L.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object LongAsStringSerializer  : KSerializer<Long>{
    /**
     * The STRING kind tells each format to treat the value as a string primitive.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "kotlinx.serialization.LongAsStringSerializer", PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): Long {
        // A string that is not a valid decimal Long, or that falls outside the Long range, makes
        // toLong throw NumberFormatException.
        return decoder.decodeString().toLong()
    }

    public fun encodeLongAsString(encoder: Encoder, value: Long) {
        encoder.encodeString(value.toString())
    }

    override fun serialize(encoder: Encoder, value: Long) {
        encodeLongAsString(encoder, value)
    }
}
