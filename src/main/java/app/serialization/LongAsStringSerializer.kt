package app.serialization

import kotlinx.serialization.KSerializer as j_2
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as f
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder as h_2

public object LongAsStringSerializer  : j_2<Long>{
    override val descriptor: f = PrimitiveSerialDescriptor(
        "kotlinx.serialization.LongAsStringSerializer", PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): Long {
        // toLong throws NumberFormatException on non-digits, blanks or values outside the Long
        // range. No trimming is done.
        return decoder.decodeString().toLong()
    }

    public fun encodeLongAsString(encoder: h_2, value: Long) {
        // Written as decimal text, for example 123 becomes "123".
        encoder.encodeString(value.toString())
    }

    override fun serialize(encoder: h_2, value: Long) {
        encodeLongAsString(encoder, value)
    }
}
